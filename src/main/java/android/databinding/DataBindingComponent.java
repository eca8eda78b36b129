package android.databinding;

/**
 * The component the binding classes and DataBinderMapper take, as the data-binding compiler leaves
 * it when no binding adapter needs an instance: empty.
 */
public interface DataBindingComponent {
}
