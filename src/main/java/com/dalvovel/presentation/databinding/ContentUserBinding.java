/*
 * Binds a list layout to a UserVm: an EasyRecyclerView gets the view model's adapter and is shown
 * or hidden from showContentList, and two included progress and retry layouts receive the same
 * view model. Bits in mDirtyFlags record which of showContentList, userListAdapter, the view model
 * or a full invalidation changed. executeBindings turns each bit combination into only the view
 * updates it affects. The included bindings are owned by this one: invalidateAll,
 * hasPendingBindings and executeBindings each pass through to them, and they run after this
 * binding has handed them the view model.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalvovel.presentation.modules.user.vms.UserVm;

public class ContentUserBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for the 4 binding slots; setIncludes says the root at index 0 holds
        // view_progress and view_retry, whose bindings land in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_progress", "view_retry"},
            new int[] {2, 3},
            new int[] {com.dalvovel.presentation.R.layout.view_progress, com.dalvovel.presentation.R.layout.view_retry});
        sViewsWithIds = null;
    }
    
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.dalvovel.presentation.databinding.ViewProgressBinding mboundView01;
    private final com.dalvovel.presentation.databinding.ViewRetryBinding mboundView02;
    public final com.easyrecyclerview.EasyRecyclerView recycleViewUser;
    // variables
    private com.dalvovel.presentation.modules.user.vms.UserVm mUserVm;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ContentUserBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for showContentList, 1 for userListAdapter and 2 for the view
        // model, matching the switch in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dalvovel.presentation.databinding.ViewProgressBinding) bindings[2];
        // Registers the included binding as a child so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.dalvovel.presentation.databinding.ViewRetryBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.recycleViewUser = (com.easyrecyclerview.EasyRecyclerView) bindings[1];
        this.recycleViewUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings (0xf, 0xd, 0xe, 0xc), so the
                // whole layout is refreshed on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The included layouts hold their own dirty flags, so they must be invalidated separately.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because this binding's
        // executeBindings is what runs them.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 26 is accepted; other ids return false.
            if (26 == variableId) {
                setUserVm((UserVm) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    public void setUserVm(UserVm UserVm) {
        // Slot 2 watches the view model itself; the slots for its two fields are re-pointed only
        // when executeBindings reads the new model's fields.
        updateRegistration(2, UserVm);
        this.mUserVm = UserVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public UserVm getUserVm() {
        return mUserVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserVmShowContentList((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUserVmUserListAdapter((android.databinding.ObservableField<com.dalvovel.presentation.modules.user.adapters.UserAdapter>) object, fieldId);
            case 2 :
                return onChangeUserVm((com.dalvovel.presentation.modules.user.vms.UserVm) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a bit; other property ids return false and cause no rebind.
     */
    private boolean onChangeUserVmShowContentList(android.databinding.ObservableBoolean UserVmShowContentList, int fieldId) {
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
    private boolean onChangeUserVmUserListAdapter(android.databinding.ObservableField<com.dalvovel.presentation.modules.user.adapters.UserAdapter> UserVmUserListAdapter, int fieldId) {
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
    private boolean onChangeUserVm(com.dalvovel.presentation.modules.user.vms.UserVm UserVm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userVmShowContentListViewVISIBLEViewGONE = 0;
        com.dalvovel.presentation.modules.user.adapters.UserAdapter userVmUserListAdapterGet = null;
        android.databinding.ObservableBoolean userVmShowContentList = null;
        boolean userVmShowContentListGet = false;
        android.databinding.ObservableField<com.dalvovel.presentation.modules.user.adapters.UserAdapter> userVmUserListAdapter = null;
        com.dalvovel.presentation.modules.user.vms.UserVm userVm = mUserVm;

        // 0xf is any of the four real change bits; the two reads below are further split by which
        // bits are set.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is invalidate all, the view model or showContentList, the only changes that can
            // affect visibility. Example: an adapter change alone gives 0x2, 0x2 & 0xd is 0, so
            // visibility is neither re-read nor reapplied.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (userVm != null) {
                        // read userVm.showContentList
                        userVmShowContentList = userVm.showContentList;
                    }
                    // Re-points slot 0 at the current field, or clears it when the view model is
                    // null.
                    updateRegistration(0, userVmShowContentList);


                    // With no view model or field the flag stays false, so the list ends up
                    // View.GONE.
                    if (userVmShowContentList != null) {
                        // read userVm.showContentList.get()
                        userVmShowContentListGet = userVmShowContentList.get();
                    }


                    if((dirtyFlags & 0xdL) != 0) {
                        if(userVmShowContentListGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // read userVm.showContentList.get() ? View.VISIBLE : View.GONE
                    userVmShowContentListViewVISIBLEViewGONE = ((userVmShowContentListGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is invalidate all, the view model or userListAdapter; a null view model or field
            // leaves the adapter null.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (userVm != null) {
                        // read userVm.userListAdapter
                        userVmUserListAdapter = userVm.userListAdapter;
                    }
                    // Slot 1 follows the adapter field of the current view model, so a replaced
                    // model's field no longer triggers rebinds.
                    updateRegistration(1, userVmUserListAdapter);


                    if (userVmUserListAdapter != null) {
                        // read userVm.userListAdapter.get()
                        userVmUserListAdapterGet = userVmUserListAdapter.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc: only a new view model or a full invalidation hands the model to the included
            // layouts. Field changes alone (0x1 or 0x2) skip this step. Example: setUserVm sets
            // 0x4, and 0x4 & 0xc is nonzero.
            this.mboundView01.setViewModel(userVm);
            this.mboundView02.setViewModel(userVm);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter is passed even when it is null.
            this.recycleViewUser.setAdapter(userVmUserListAdapterGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.recycleViewUser.setVisibility(userVmShowContentListViewVISIBLEViewGONE);
        }
        // Included bindings run last, after receiving the view model above, so they bind against
        // the current one.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    public static ContentUserBinding inflate(android.view.LayoutInflater inflater,
          android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentUserBinding inflate(android.view.LayoutInflater inflater,
          android.view.ViewGroup root, boolean attachToRoot,
          android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ContentUserBinding>inflate(inflater, com.dalvovel.presentation.R.layout.content_user, root, attachToRoot, bindingComponent);
    }
    public static ContentUserBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentUserBinding inflate(android.view.LayoutInflater inflater,
          android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and attachToRoot false; the tag check happens in bind.
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.content_user, null, false), bindingComponent);
    }
    public static ContentUserBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentUserBinding bind(android.view.View view,
          android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's; a null tag throws too.
        if (!"layout/content_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentUserBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): userVm.showContentList
    flag 1 (0x2L): userVm.userListAdapter
    flag 2 (0x4L): userVm
    flag 3 (0x8L): invalidate all
    flag 4 (0x10L): userVm.showContentList.get() ? View.VISIBLE : View.GONE (false)
    flag 5 (0x20L): userVm.showContentList.get() ? View.VISIBLE : View.GONE (true)
flag mapping end*/
}
