/*
 * Shows a UserModel as one list row of three text views: name, school with classroom, and student
 * number. setUserModel, reached directly or through setVariable with id 25, marks dirty bit 0x1
 * and requests a rebind. executeBindings then copies and clears the flags and refreshes all three
 * texts when that bit or the full-rebind bit 0x2 is set. No view is looked up by id; all four come
 * from the layout's binding tags.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.user.models.UserModel;

/**
 * Binds one row of the user list to a UserModel: its name, its school and class, and its student
 * number.
 */
public class RowUserBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in row_user is either the root or carries an expression; mapBindings
     * still fills four slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView name;
    private final TextView schoolClass;
    private final TextView studentNumber;
    // variables
    private UserModel mUserModel;

    public RowUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.schoolClass = (TextView) bindings[2];
        this.schoolClass.setTag(null);
        this.studentNumber = (TextView) bindings[3];
        this.studentNumber.setTag(null);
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
            // 25 is the variable id for userModel; any other id returns false, so a caller can
            // tell the variable is not used by this layout.
            case 25 :
                setUserModel((UserModel) variable);
                return true;
        }
        return false;
    }

    public void setUserModel(UserModel userModel) {
        this.mUserModel = userModel;
        synchronized(this) {
            // OR keeps an already pending full rebind (0x2) alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public UserModel getUserModel() {
        return mUserModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so a setUserModel during the pass
            // leaves a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserModel userModel = mUserModel;
        String userModelName = null;
        String userModelSchoolClass = null;
        String userModelStudentNumber = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all three strings null, so the row's texts are reset rather than
            // keeping the previous user's values.
            if (userModel != null) {
                userModelName = userModel.name;
                // Joins with a single space, so school "North" and classroom "3" give "North 3"; a
                // null field appears as the text "null".
                userModelSchoolClass = userModel.school + " " + userModel.classroom;
                userModelStudentNumber = userModel.studentNumber;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, userModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.schoolClass, userModelSchoolClass);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.studentNumber, userModelStudentNumber);
        }
    }

    public static RowUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RowUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RowUserBinding) DataBindingUtil.inflate(inflater, R.layout.row_user, root, attachToRoot, bindingComponent);
    }
    public static RowUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not layout/row_user_0 by throwing RuntimeException.
        if (!"layout/row_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowUserBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModel
        flag 1 (0x2L): null
    flag mapping end*/
}
