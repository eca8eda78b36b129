/*
 * Shows one user's details: a round cover image and five text fields filled from the UserModel
 * held in the view model's userObs field. The binding watches two things: the UserDetailVm in slot
 * 1 and its userObs field in slot 0. Each change only sets a bit and requests a rebind.
 * executeBindings then re-reads the whole chain, from view model to field to model, and rewrites
 * every view together, so a null link anywhere leaves the texts and the image URL null.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalvovel.presentation.modules.user.models.UserModel;
import com.dalvovel.presentation.modules.user.vms.UserDetailVm;

public class ContentUserDetailBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    // views
    public final com.dalvovel.presentation.common.views.CircleImageView ivCover;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvClassroom;
    public final android.widget.TextView tvFullname;
    public final android.widget.TextView tvSchool;
    public final android.widget.TextView tvStuNumber;
    public final android.widget.TextView tvTeacher;
    // variables
    private com.dalvovel.presentation.modules.user.vms.UserDetailVm mUserDetailVm;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ContentUserDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for userObs and 1 for the view model.
        super(bindingComponent, root, 2);
        // Collects 7 bound views: the root at 0, the image at 1, then fullname, school, student
        // number, classroom and teacher at 2 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivCover = (com.dalvovel.presentation.common.views.CircleImageView) bindings[1];
        this.ivCover.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClassroom = (android.widget.TextView) bindings[5];
        this.tvClassroom.setTag(null);
        this.tvFullname = (android.widget.TextView) bindings[2];
        this.tvFullname.setTag(null);
        this.tvSchool = (android.widget.TextView) bindings[3];
        this.tvSchool.setTag(null);
        this.tvStuNumber = (android.widget.TextView) bindings[4];
        this.tvStuNumber.setTag(null);
        this.tvTeacher = (android.widget.TextView) bindings[6];
        this.tvTeacher.setTag(null);
        setRootTag(root);
        // The constructor's invalidateAll makes the first pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x7 mask, so the next pass rewrites every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, since it has no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 24 is accepted; other ids return false so the caller knows the
            // value was not taken.
            if (24 == variableId) {
                setUserDetailVm((UserDetailVm) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    public void setUserDetailVm(UserDetailVm UserDetailVm) {
        // Slot 1 moves to the new view model; the userObs slot is re-pointed only when
        // executeBindings next reads the new model's field.
        updateRegistration(1, UserDetailVm);
        this.mUserDetailVm = UserDetailVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public UserDetailVm getUserDetailVm() {
        return mUserDetailVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is userObs and slot 1 is the view model, the order used by updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeUserDetailVmUserObs((android.databinding.ObservableField<com.dalvovel.presentation.modules.user.models.UserModel>) object, fieldId);
            case 1 :
                return onChangeUserDetailVm((UserDetailVm) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported with fieldId 0 sets bit 0x1; other property ids return false.
     */
    private boolean onChangeUserDetailVmUserObs(android.databinding.ObservableField<com.dalvovel.presentation.modules.user.models.UserModel> UserDetailVmUserObs, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * fieldId 0 marks the view model dirty with the same 0x2 bit that setUserDetailVm uses.
     */
    private boolean onChangeUserDetailVm(UserDetailVm UserDetailVm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving during this pass stays
        // set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDetailVmUserObsCoverUrl = null;
        java.lang.String userDetailVmUserObsStudentNumber = null;
        java.lang.String userDetailVmUserObsClassroom = null;
        java.lang.String userDetailVmUserObsName = null;
        android.databinding.ObservableField<UserModel> userDetailVmUserObs = null;
        com.dalvovel.presentation.modules.user.vms.UserDetailVm userDetailVm = mUserDetailVm;
        java.lang.String userDetailVmUserObsSchool = null;
        java.lang.String userDetailVmUserObsTeacher = null;
        com.dalvovel.presentation.modules.user.models.UserModel userDetailVmUserObsGet = null;

        // Every bit lies in 0x7, so any change re-reads all six model fields together; there is no
        // per-view mask. Example: after setUserDetailVm, dirtyFlags is 0x2, and 0x2 & 0x7 is 2, so
        // every view is updated.
        if ((dirtyFlags & 0x7L) != 0) {



                if (userDetailVm != null) {
                    // read userDetailVm.userObs
                    userDetailVmUserObs = userDetailVm.userObs;
                }
                // This runs even for a null field, so the previous model's userObs stops reporting
                // into this binding.
                updateRegistration(0, userDetailVmUserObs);


                if (userDetailVmUserObs != null) {
                    // read userDetailVm.userObs.get()
                    userDetailVmUserObsGet = userDetailVmUserObs.get();
                }


                // A null model leaves all six strings null, and the views below then receive null.
                if (userDetailVmUserObsGet != null) {
                    // read userDetailVm.userObs.get().coverUrl
                    userDetailVmUserObsCoverUrl = userDetailVmUserObsGet.coverUrl;
                    // read userDetailVm.userObs.get().studentNumber
                    userDetailVmUserObsStudentNumber = userDetailVmUserObsGet.studentNumber;
                    // read userDetailVm.userObs.get().classroom
                    userDetailVmUserObsClassroom = userDetailVmUserObsGet.classroom;
                    // read userDetailVm.userObs.get().name
                    userDetailVmUserObsName = userDetailVmUserObsGet.name;
                    // read userDetailVm.userObs.get().school
                    userDetailVmUserObsSchool = userDetailVmUserObsGet.school;
                    // read userDetailVm.userObs.get().teacher
                    userDetailVmUserObsTeacher = userDetailVmUserObsGet.teacher;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The cover goes through the static UserDetailVm.loadImage with the image view and the
            // URL, which may be null.
            UserDetailVm.loadImage(this.ivCover, userDetailVmUserObsCoverUrl);
            this.tvClassroom.setText(userDetailVmUserObsClassroom);
            this.tvFullname.setText(userDetailVmUserObsName);
            this.tvSchool.setText(userDetailVmUserObsSchool);
            this.tvStuNumber.setText(userDetailVmUserObsStudentNumber);
            this.tvTeacher.setText(userDetailVmUserObsTeacher);
        }
    }
    public static ContentUserDetailBinding inflate(android.view.LayoutInflater inflater,
          android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentUserDetailBinding inflate(android.view.LayoutInflater inflater,
          android.view.ViewGroup root, boolean attachToRoot,
          android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ContentUserDetailBinding>inflate(inflater, com.dalvovel.presentation.R.layout.content_user_detail, root, attachToRoot, bindingComponent);
    }
    public static ContentUserDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentUserDetailBinding inflate(android.view.LayoutInflater inflater,
          android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent; bind then checks the root tag.
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.content_user_detail, null, false), bindingComponent);
    }
    public static ContentUserDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentUserDetailBinding bind(android.view.View view,
          android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, null included, throws RuntimeException.
        if (!"layout/content_user_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentUserDetailBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): userDetailVm.userObs
    flag 1 (0x2L): userDetailVm
    flag 2 (0x4L): invalidate all
flag mapping end*/
}
