/*
 * Binds a layout of a container, two buttons and two text views to a TestGsonVm. The user value
 * held in the vm's userObs fills the name and age texts, and each button calls a click handler on
 * the vm. Three things set a bit in mDirtyFlags and request a rebind: setting the vm, a change on
 * the vm, or a change on its userObs. executeBindings later reads and clears those bits and
 * updates only the views they call for. Every static inflate and bind path ends in the
 * constructor, which maps the views and marks everything dirty.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.demo.models.TestUserModel;
import com.dalvovel.presentation.modules.demo.vms.TestGsonVm;

public class ContentTestGsonBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout contentTestGson;
    private final Button schoolListButton;
    private final Button userEntityButton;
    private final TextView nameText;
    private final TextView ageText;
    private final View.OnClickListener schoolListClickListener;
    private final View.OnClickListener userEntityClickListener;
    private TestGsonVm mTestGsonVm;
    /**
     * Bit 0x1 marks the vm as set or changed, 0x2 a change on its userObs, and 0x4 a full rebind
     * that also attaches the click listeners; the initial -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ContentTestGsonBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed slots: slot 0 for the vm and slot 1 for its userObs,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 5 tagged views in the order the casts below expect: root container, school
        // list button, user entity button, name text, age text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentTestGson = ((LinearLayout) bindings[0]);
        this.contentTestGson.setTag(null);
        this.schoolListButton = ((Button) bindings[1]);
        this.schoolListButton.setTag(null);
        this.userEntityButton = ((Button) bindings[2]);
        this.userEntityButton.setTag(null);
        this.nameText = ((TextView) bindings[3]);
        this.nameText.setTag(null);
        this.ageText = ((TextView) bindings[4]);
        this.ageText.setTag(null);
        setRootTag(root);
        // listeners
        schoolListClickListener = new OnClickListener(this, 1);
        userEntityClickListener = new OnClickListener(this, 2);
        // Sets bit 0x4 so that the first pass attaches both listeners and fills both texts, even
        // before any vm is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone is enough: executeBindings treats it as
            // the listener bit and also as part of the 0x7 text mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 23 is accepted; any other id returns false so the caller knows this
            // binding has no such variable.
            case 23:
                setTestGsonVm((TestGsonVm) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTestGsonVm(TestGsonVm TestGsonVm) {
        // Moves the slot-0 listener to the new vm so that its later changes arrive in
        // onFieldChange.
        updateRegistration(0, TestGsonVm);
        this.mTestGsonVm = TestGsonVm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 23 to observers of this binding, then schedules the rebind that reads the
        // new vm.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public TestGsonVm getTestGsonVm() {
        return mTestGsonVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by listener slot: slot 0 is the vm and slot 1 is its userObs. The return
        // value says whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeTestGsonVm((TestGsonVm) object, fieldId);
            case 1:
                return onChangeTestGsonVmUserObs((ObservableField<TestUserModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTestGsonVm(TestGsonVm TestGsonVm, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole object, marks the texts dirty; any other
            // property id returns false and triggers no rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTestGsonVmUserObs(ObservableField<TestUserModel> UserObs, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 is separate from the vm bit but falls inside the same 0x7 mask, so a new
            // user value refreshes both texts.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives while the views
            // are being set leaves fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ageTextAge = null;
        TestUserModel userObsGet = null;
        int userObsGetAge = 0;
        String nameTextName = null;
        // Reads the vm once into a local, so a concurrent setTestGsonVm cannot swap it partway
        // through this pass.
        TestGsonVm testGsonVm = mTestGsonVm;
        ObservableField<TestUserModel> userObs = null;
        String userObsGetName = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (testGsonVm != null) {
                    // read testGsonVm.userObs
                    userObs = testGsonVm.userObs;
                }
                // Re-registers slot 1 on whichever userObs the current vm holds, on every pass, so
                // after a vm swap the listener follows the new observable.
                updateRegistration(1, userObs);

                if (userObs != null) {
                    // read testGsonVm.userObs.get()
                    userObsGet = userObs.get();
                }

                // With no vm, no userObs or no user value, age stays 0 and name stays null. The
                // concatenation below then yields the prefix plus 0, and the prefix plus the text
                // null.
                if (userObsGet != null) {
                    // read testGsonVm.userObs.get().age
                    userObsGetAge = userObsGet.age;
                    // read testGsonVm.userObs.get().name
                    userObsGetName = userObsGet.name;
                }

                // read ("年龄: ") + (testGsonVm.userObs.get().age)
                ageTextAge = ("年龄: ") + (userObsGetAge);
                // read ("名字: ") + (testGsonVm.userObs.get().name)
                nameTextName = ("名字: ") + (userObsGetName);
        }
        // Listeners are attached only on a full rebind (bit 0x4), since the listener objects never
        // change after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.schoolListButton.setOnClickListener(schoolListClickListener);
            this.userEntityButton.setOnClickListener(userEntityClickListener);
        }
        // Example: a user with age 20 gives the age view its fixed prefix followed by 20.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextName);
            TextViewBindingAdapter.setText(this.ageText, ageTextAge);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the school
        // list button, 2 for the user entity button.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                TestGsonVm testGsonVm = mTestGsonVm;
                boolean testGsonVmJavaLangObjectNull = false;

                testGsonVmJavaLangObjectNull = (testGsonVm) != (null);
                // A click before any vm is set does nothing.
                if (testGsonVmJavaLangObjectNull) {
                    testGsonVm.onGetSchoolListBtnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TestGsonVm testGsonVm = mTestGsonVm;
                boolean testGsonVmJavaLangObjectNull = false;

                testGsonVmJavaLangObjectNull = (testGsonVm) != (null);
                if (testGsonVmJavaLangObjectNull) {
                    testGsonVm.onGetUserEntityBtnClick();
                }
                break;
            }
        }
    }

    public static ContentTestGsonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContentTestGsonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ContentTestGsonBinding) DataBindingUtil.<ContentTestGsonBinding>inflate(inflater, R.layout.content_test_gson, root, attachToRoot, bindingComponent);
    }

    public static ContentTestGsonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContentTestGsonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(R.layout.content_test_gson, null, false), bindingComponent);
    }

    public static ContentTestGsonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentTestGsonBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout is rejected with a
        // RuntimeException before the constructor casts its children.
        if (!"layout/content_test_gson_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentTestGsonBinding(bindingComponent, view);
    }
}
