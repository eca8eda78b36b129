/*
 * Holds direct references to the views of the activity_personal layout and wires ten of them to
 * click actions. Construction maps the inflated tree once into a 45-slot array: slots 0 to 10 hold
 * the tagged views, and slots 11 to 44 hold views found by id through sViewsWithIds. Two variables
 * feed the clicks: a PersonalHandler, which is only stored, and a PersonalVm, which is also
 * registered for change notifications. A bitmask of dirty flags records what changed, and every
 * access to it synchronizes on this binding. executeBindings attaches the listeners only on a full
 * invalidation, and each click reads the current variables when it fires, so replacing either
 * variable needs no listener rebinding.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.personal.handles.PersonalHandler;
import com.dalvovel.presentation.modules.personal.vms.PersonalVm;

/**
 * Implementing OnClickListener.Listener lets each of the ten listener objects route back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityPersonalBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings fills the array only from the tag scan and the id
     * table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. These are the views without a
        // binding tag, numbered after the tagged slots 0 to 10, and the highest slot, 44, is why
        // mapBindings is given a size of 45.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo, 11);
        sViewsWithIds.put(R.id.ll_name, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_school_account, 14);
        sViewsWithIds.put(R.id.text_account, 15);
        sViewsWithIds.put(R.id.text_student_no, 16);
        sViewsWithIds.put(R.id.iv_school, 17);
        sViewsWithIds.put(R.id.tv_school_hint, 18);
        sViewsWithIds.put(R.id.iv_5_school, 19);
        sViewsWithIds.put(R.id.tv_sex, 20);
        sViewsWithIds.put(R.id.line1, 21);
        sViewsWithIds.put(R.id.iv_stu_number, 22);
        sViewsWithIds.put(R.id.tv_stu_no, 23);
        sViewsWithIds.put(R.id.iv_4_iv_stu_number, 24);
        sViewsWithIds.put(R.id.tv_stu_number_1, 25);
        sViewsWithIds.put(R.id.line2, 26);
        sViewsWithIds.put(R.id.iv_nickname, 27);
        sViewsWithIds.put(R.id.tv_rl_nickname, 28);
        sViewsWithIds.put(R.id.iv_4_nickname, 29);
        sViewsWithIds.put(R.id.tv_nickname, 30);
        sViewsWithIds.put(R.id.iv_my_child, 31);
        sViewsWithIds.put(R.id.tv_my_child, 32);
        sViewsWithIds.put(R.id.iv_4_iv_my_child, 33);
        sViewsWithIds.put(R.id.rl_teacher, 34);
        sViewsWithIds.put(R.id.iv_teacher, 35);
        sViewsWithIds.put(R.id.tv_teacher_hint, 36);
        sViewsWithIds.put(R.id.tb_vibration, 37);
        sViewsWithIds.put(R.id.iv_classroom, 38);
        sViewsWithIds.put(R.id.iv_11, 39);
        sViewsWithIds.put(R.id.iv_update, 40);
        sViewsWithIds.put(R.id.iv_5, 41);
        sViewsWithIds.put(R.id.tv_settings, 42);
        sViewsWithIds.put(R.id.iv_2, 43);
        sViewsWithIds.put(R.id.tv_check_update, 44);
    }
    // views
    public final android.widget.FrameLayout flPhoto;
    public final android.widget.ImageView iv11;
    public final android.widget.ImageView iv2;
    public final android.widget.ImageView iv4IvMyChild;
    public final android.widget.ImageView iv4IvStuNumber;
    public final android.widget.ImageView iv4Nickname;
    public final android.widget.ImageView iv5;
    public final android.widget.ImageView iv5School;
    public final android.widget.ImageView ivClassroom;
    public final android.widget.ImageView ivMyChild;
    public final android.widget.ImageView ivNickname;
    public final android.widget.ImageView ivSchool;
    public final android.widget.ImageView ivStuNumber;
    public final android.widget.ImageView ivTeacher;
    public final android.widget.ImageView ivUpdate;
    public final android.view.View line1;
    public final android.view.View line2;
    public final android.widget.RelativeLayout llName;
    /**
     * The root view is at slot 0 and is used here only to clear its tag.
     */
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 10 is the only tagged view without a public field; it carries the source id 10 click.
     */
    private final android.widget.RelativeLayout mboundView10;
    public final widget.CircleImageView photo;
    public final android.widget.RelativeLayout rlCheckUpdate;
    public final android.widget.RelativeLayout rlClassroom;
    public final android.widget.RelativeLayout rlMyChild;
    public final android.widget.RelativeLayout rlNickname;
    public final android.widget.RelativeLayout rlPhone;
    public final android.widget.RelativeLayout rlSettings;
    public final android.widget.RelativeLayout rlSex;
    public final android.widget.RelativeLayout rlTeacher;
    public final android.widget.RelativeLayout rlUpdate;
    public final widget.togglebutton.ToggleButton tbVibration;
    public final android.widget.TextView textAccount;
    public final android.widget.TextView textStudentNo;
    public final android.widget.TextView tvCheckUpdate;
    public final android.widget.TextView tvMyChild;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNickname;
    public final android.widget.TextView tvRlNickname;
    public final android.widget.TextView tvSchoolAccount;
    public final android.widget.TextView tvSchoolHint;
    public final android.widget.TextView tvSettings;
    public final android.widget.TextView tvSex;
    public final android.widget.TextView tvStuNo;
    public final android.widget.TextView tvStuNumber1;
    public final android.widget.TextView tvTeacherHint;
    // variables
    private PersonalVm mPersonalVm;
    /**
     * This field is not registered with updateRegistration, so it matters only when a click reads
     * it.
     */
    private PersonalHandler mPersonalHandle;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each clickable view has one listener with a fixed source id from 1 to 10. The number in the
     * field name is not the source id: mCallback43, for example, carries id 5.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public ActivityPersonalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local fields; slot 0 is the PersonalVm in setPersonalVm
        // and onFieldChange.
        super(bindingComponent, root, 1);
        // Returns the views indexed by the tagged slots and sViewsWithIds. Every cast below relies
        // on the layout keeping each view at that slot and with that type.
        final Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
        this.flPhoto = (android.widget.FrameLayout) bindings[1];
        // Views taken from tagged slots 0 to 10 have their tag reset to null here; views found
        // only by id, such as iv11, keep theirs.
        this.flPhoto.setTag(null);
        this.iv11 = (android.widget.ImageView) bindings[39];
        this.iv2 = (android.widget.ImageView) bindings[43];
        this.iv4IvMyChild = (android.widget.ImageView) bindings[33];
        this.iv4IvStuNumber = (android.widget.ImageView) bindings[24];
        this.iv4Nickname = (android.widget.ImageView) bindings[29];
        this.iv5 = (android.widget.ImageView) bindings[41];
        this.iv5School = (android.widget.ImageView) bindings[19];
        this.ivClassroom = (android.widget.ImageView) bindings[38];
        this.ivMyChild = (android.widget.ImageView) bindings[31];
        this.ivNickname = (android.widget.ImageView) bindings[27];
        this.ivSchool = (android.widget.ImageView) bindings[17];
        this.ivStuNumber = (android.widget.ImageView) bindings[22];
        this.ivTeacher = (android.widget.ImageView) bindings[35];
        this.ivUpdate = (android.widget.ImageView) bindings[40];
        this.line1 = (android.view.View) bindings[21];
        this.line2 = (android.view.View) bindings[26];
        this.llName = (android.widget.RelativeLayout) bindings[12];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.photo = (widget.CircleImageView) bindings[11];
        this.rlCheckUpdate = (android.widget.RelativeLayout) bindings[9];
        this.rlCheckUpdate.setTag(null);
        this.rlClassroom = (android.widget.RelativeLayout) bindings[6];
        this.rlClassroom.setTag(null);
        this.rlMyChild = (android.widget.RelativeLayout) bindings[5];
        this.rlMyChild.setTag(null);
        this.rlNickname = (android.widget.RelativeLayout) bindings[4];
        this.rlNickname.setTag(null);
        this.rlPhone = (android.widget.RelativeLayout) bindings[3];
        this.rlPhone.setTag(null);
        this.rlSettings = (android.widget.RelativeLayout) bindings[8];
        this.rlSettings.setTag(null);
        this.rlSex = (android.widget.RelativeLayout) bindings[2];
        this.rlSex.setTag(null);
        this.rlTeacher = (android.widget.RelativeLayout) bindings[34];
        this.rlUpdate = (android.widget.RelativeLayout) bindings[7];
        this.rlUpdate.setTag(null);
        this.tbVibration = (widget.togglebutton.ToggleButton) bindings[37];
        this.textAccount = (android.widget.TextView) bindings[15];
        this.textStudentNo = (android.widget.TextView) bindings[16];
        this.tvCheckUpdate = (android.widget.TextView) bindings[44];
        this.tvMyChild = (android.widget.TextView) bindings[32];
        this.tvName = (android.widget.TextView) bindings[13];
        this.tvNickname = (android.widget.TextView) bindings[30];
        this.tvRlNickname = (android.widget.TextView) bindings[28];
        this.tvSchoolAccount = (android.widget.TextView) bindings[14];
        this.tvSchoolHint = (android.widget.TextView) bindings[18];
        this.tvSettings = (android.widget.TextView) bindings[42];
        this.tvSex = (android.widget.TextView) bindings[20];
        this.tvStuNo = (android.widget.TextView) bindings[23];
        this.tvStuNumber1 = (android.widget.TextView) bindings[25];
        this.tvTeacherHint = (android.widget.TextView) bindings[36];
        // Marks the root view as owned by this binding so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        // The listeners are created before invalidateAll below, so the full rebind it schedules
        // attaches real listener objects.
        mCallback43 = new OnClickListener(this, 5);
        mCallback42 = new OnClickListener(this, 4);
        mCallback44 = new OnClickListener(this, 6);
        mCallback40 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 3);
        mCallback47 = new OnClickListener(this, 9);
        mCallback48 = new OnClickListener(this, 10);
        mCallback45 = new OnClickListener(this, 7);
        mCallback46 = new OnClickListener(this, 8);
        // Replaces the all-ones initial flag value with 0x4 alone and schedules the first pass,
        // which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing clears bits 0x1 and 0x2; executeBindings reads only
                // 0x4, so no view work depends on those bits.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a vm change, counts as pending until
            // executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 20 select the handler and the vm. A wrong object type throws
        // ClassCastException from the cast, and an unknown id returns false.
        switch (variableId) {
            case 19 :
                setPersonalHandle((PersonalHandler) variable);
                break;
            case 20 :
                setPersonalVm((PersonalVm) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setPersonalHandle(PersonalHandler PersonalHandle) {
        this.mPersonalHandle = PersonalHandle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 19 changed, then schedules a rebind;
        // bit 0x2 alone updates no view in executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public PersonalHandler getPersonalHandle() {
        return mPersonalHandle;
    }

    public void setPersonalVm(PersonalVm PersonalVm) {
        // Registers the new vm in observable slot 0 in place of any earlier one, so its later
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, PersonalVm);
        this.mPersonalVm = PersonalVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 schedules a rebind, but as with the handler, executeBindings changes no view for
        // it.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public PersonalVm getPersonalVm() {
        return mPersonalVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot; any other localFieldId returns false, meaning no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePersonalVm((PersonalVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalVm(PersonalVm PersonalVm, int fieldId) {
        // Only field id 0 marks the vm dirty; a change reported for any other field id returns
        // false and is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that this change needs a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock keeps a flag raised during this pass for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalHandler personalHandle = mPersonalHandle;
        PersonalVm personalVm = mPersonalVm;

        // Runs only after a full invalidation from the constructor or invalidateAll. Setting the
        // vm or handler (bits 0x1, 0x2) leaves the listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids by view: flPhoto 1, rlSex 2, rlPhone 3, rlNickname 4, rlMyChild 5,
            // rlClassroom 6, rlUpdate 7, rlSettings 8, rlCheckUpdate 9, and the slot 10 view 10.
            this.flPhoto.setOnClickListener(this.mCallback39);
            this.mboundView10.setOnClickListener(this.mCallback48);
            this.rlCheckUpdate.setOnClickListener(this.mCallback47);
            this.rlClassroom.setOnClickListener(this.mCallback44);
            this.rlMyChild.setOnClickListener(this.mCallback43);
            this.rlNickname.setOnClickListener(this.mCallback42);
            this.rlPhone.setOnClickListener(this.mCallback41);
            this.rlSettings.setOnClickListener(this.mCallback46);
            this.rlSex.setOnClickListener(this.mCallback40);
            this.rlUpdate.setOnClickListener(this.mCallback45);
        }
    }
    /**
     * sourceId picks the action, and the current mPersonalHandle or mPersonalVm is read at the
     * moment of the click. A click before a variable is set, or after it is set to null, does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // personalHandle
        PersonalHandler personalHandle = mPersonalHandle;
        // personalHandle != null
        boolean personalHandleJavaLangObjectNull = false;
        // personalVm != null
        boolean personalVmJavaLangObjectNull = false;
        // personalVm
        PersonalVm personalVm = mPersonalVm;
        // personalVm != null
        boolean personalVmJavaLangObjectNull1 = false;



        // Ids 7 and 10 call the vm, ids 1 to 6, 8 and 9 call the handler, and any other id does
        // nothing.
        switch(sourceId) {
            // Example: a tap on the slot 10 view sends id 10, so logout() runs when a vm is set
            // and nothing happens when none is.
            case 10: {
                // personalVm.logout()
                personalVmJavaLangObjectNull1 = (personalVm) != (null);
                if (personalVmJavaLangObjectNull1) {
                    personalVm.logout();
                }
                break;
            }
            // Id 2 comes from rlSex.
            case 2: {
                // personalHandle.changeSex()
                personalHandleJavaLangObjectNull = (personalHandle) != (null);
                if (personalHandleJavaLangObjectNull) {
                    personalHandle.changeSex();
                }
                break;
            }
            // Id 7 comes from rlUpdate.
            case 7: {
                // personalVm.checkVersion()
                personalVmJavaLangObjectNull = (personalVm) != (null);
                if (personalVmJavaLangObjectNull) {
                    personalVm.checkVersion();
                }
                break;
            }
            // Id 5 comes from rlMyChild.
            case 5: {
                // personalHandle.gotobindchild()
                personalHandleJavaLangObjectNull = (personalHandle) != (null);
                if (personalHandleJavaLangObjectNull) {
                    personalHandle.gotobindchild();
                }
                break;
            }
            // Id 6 comes from rlClassroom.
            case 6: {
                // personalHandle.changePassword()
                personalHandleJavaLangObjectNull = (personalHandle) != (null);
                if (personalHandleJavaLangObjectNull) {
                    personalHandle.changePassword();
                }
                break;
            }
            // Id 9 comes from rlCheckUpdate.
            case 9: {
                // personalHandle.gotoAbout()
                personalHandleJavaLangObjectNull = (personalHandle) != (null);
                if (personalHandleJavaLangObjectNull) {
                    personalHandle.gotoAbout();
                }
                break;
            }
            // Id 8 comes from rlSettings.
            case 8: {
                // personalHandle.gotoFeedback()
                personalHandleJavaLangObjectNull = (personalHandle) != (null);
                if (personalHandleJavaLangObjectNull) {
                    personalHandle.gotoFeedback();
                }
                break;
            }
            // Id 4 comes from rlNickname.
            case 4: {
                // personalHandle.setNickName()
                personalHandleJavaLangObjectNull = (personalHandle) != (null);
                if (personalHandleJavaLangObjectNull) {
                    personalHandle.setNickName();
                }
                break;
            }
            // Id 3 comes from rlPhone.
            case 3: {
                // personalHandle.bindPhone()
                personalHandleJavaLangObjectNull = (personalHandle) != (null);
                if (personalHandleJavaLangObjectNull) {
                    personalHandle.bindPhone();
                }
                break;
            }
            // Id 1 comes from flPhoto.
            case 1: {
                // personalHandle.takePhoto()
                personalHandleJavaLangObjectNull = (personalHandle) != (null);
                if (personalHandleJavaLangObjectNull) {
                    personalHandle.takePhoto();
                }
                break;
            }
        }
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and creates the binding for the layout;
        // the cast assumes activity_personal resolves to this class.
        return (ActivityPersonalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal, root, attachToRoot, bindingComponent);
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_personal, null, false), bindingComponent);
    }

    public static ActivityPersonalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_personal layout tag, or construction is never reached.
        // The constructor sets the root's tag to null, so the same view cannot pass this check a
        // second time.
        if (!"layout/activity_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalVm
        flag 1 (0x2L): personalHandle
        flag 2 (0x4L): null
    flag mapping end*/
}
