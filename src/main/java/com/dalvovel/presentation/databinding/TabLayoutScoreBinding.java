/*
 * Turns a SubjectType into the look of one score tab. setModel stores the model, sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags and, when bit 0x1 or 0x2 is set,
 * writes the subject name. From the same isCheck value it also picks the text colour and shows or
 * hides indicatorView. lineDivider is mapped by id and exposed but not touched here, and instances
 * come from inflate or bind, which check the layout's root tag.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.models.SubjectType;

/**
 * Binds a SubjectType to one subject tab: the text shows model.subjectName, and model.isCheck picks
 * the text colour and whether the underline is shown. The divider is set by the holder.
 */
public class TabLayoutScoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // line_divider is the only view without an expression, so it is found by id into slot 3;
        // slots 0 to 2 hold the root, textSubject and indicatorView.
        sViewsWithIds.put(R.id.line_divider, 3);
    }
    // views
    public final View lineDivider;
    private final LinearLayout mboundView0;
    public final TextView textSubject;
    /**
     * Kept private because its visibility is owned by executeBindings and would be overwritten on
     * the next pass anyway.
     */
    private final View indicatorView;
    // variables
    private SubjectType mModel;

    /**
     * Bit 0x1: model replaced, 0x2: full rebind.
     */
    private long mDirtyFlags = -1;

    public TabLayoutScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSubject = (TextView) bindings[1];
        this.textSubject.setTag(null);
        this.indicatorView = (View) bindings[2];
        this.indicatorView.setTag(null);
        this.lineDivider = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 18 is the id of the model variable
            case 18 :
                setModel((SubjectType) variable);
                return true;
        }
        return false;
    }

    public void setModel(SubjectType Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORed in so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Change listeners for id 18 fire right away; the views themselves change only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public SubjectType getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock lets a setModel racing with this pass
            // schedule its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubjectType model = mModel;
        String modelSubjectName = null;
        // false is the unselected default, used whenever no model is set.
        boolean modelIsCheck = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the name stays null and the false default applies, giving an
            // empty, grey, unselected tab.
            if (model != null) {
                // read model.subjectName
                modelSubjectName = model.subjectName;
                // read model.isCheck
                modelIsCheck = model.isCheck;
            }
            // read model.isCheck ? @color/colorPrimary : @color/gray_shallow
            int textColor = modelIsCheck ? getColorFromResource(textSubject, R.color.colorPrimary) : getColorFromResource(textSubject, R.color.gray_shallow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSubject, modelSubjectName);
            this.textSubject.setTextColor(textColor);
            // INVISIBLE rather than GONE keeps the indicator's space, so selecting a tab does not
            // change its height; isCheck true shows it with colorPrimary text, while false hides
            // it and uses gray_shallow.
            this.indicatorView.setVisibility(modelIsCheck ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static TabLayoutScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TabLayoutScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TabLayoutScoreBinding>inflate(inflater, R.layout.tab_layout_score, root, attachToRoot, bindingComponent);
    }
    public static TabLayoutScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TabLayoutScoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the root still carries its tag
        // for the check in bind.
        return bind(inflater.inflate(R.layout.tab_layout_score, null, false), bindingComponent);
    }
    public static TabLayoutScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TabLayoutScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag is not layout/tab_layout_score_0 throws RuntimeException instead
        // of being bound.
        if (!"layout/tab_layout_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabLayoutScoreBinding(bindingComponent, view);
    }
}
