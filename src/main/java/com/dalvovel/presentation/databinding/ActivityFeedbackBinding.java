/*
 * Connects the feedback screen's views to a FeedbackVm. The vm's versionName is shown in
 * tvVersion, the vm's content is bound both ways with etContent, and clicks on submitContainer
 * call vm.submit(). Setters and observable-field callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, re-reads
 * only the affected fields and re-registers observers on them. The constructor maps the nine views
 * and then calls invalidateAll, so the first pass also installs the text watcher and the click
 * listener.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvovel.presentation.R;

public class ActivityFeedbackBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array that mapBindings fills. Slots 4 to 8
        // are found by id; slots 0 to 3 are the views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.submit, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout bottom;
    @NonNull
    public final android.widget.EditText etContent;
    /**
     * Kept private; the constructor resets its tag, and submitContainer is the view that gets the
     * click listener in executeBindings.
     */
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    private final android.widget.FrameLayout submitContainer;
    @NonNull
    public final android.widget.TextView submit;
    @NonNull
    public final com.dalvovel.presentation.common.views.MyToolBar toolbar;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvVersion;
    // variables
    private com.dalvovel.presentation.modules.personal.handles.FeedbackHandler mFeedbackHandle;
    /**
     * Observed as local field 2 once set; every binding pass and callback reads it into a local
     * once and null-checks it.
     */
    private com.dalvovel.presentation.modules.personal.vms.FeedbackVm mFeedbackVm;
    // listeners
    private final android.view.View.OnClickListener mCallback;
    /**
     * Runs when the EditText's text changes and copies the current text into vm.content,
     * completing the reverse half of the two-way binding.
     */
    private android.databinding.InverseBindingListener etContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content
            //         is vm.content((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // feedbackVm != null
            boolean feedbackVmJavaLangObjectNull = false;
            // feedbackVm
            com.dalvovel.presentation.modules.personal.vms.FeedbackVm feedbackVm = mFeedbackVm;
            // feedbackVm.content
            android.databinding.ObservableField<java.lang.String> feedbackVmContent = null;
            // feedbackVm.content != null
            boolean feedbackVmContentJavaLangObjectNull = false;



            // If either the vm or its content field is null, the typed text is not stored
            // anywhere.
            feedbackVmJavaLangObjectNull = (feedbackVm) != (null);
            if (feedbackVmJavaLangObjectNull) {


                feedbackVmContent = feedbackVm.content;

                feedbackVmContentJavaLangObjectNull = (feedbackVmContent) != (null);
                if (feedbackVmContentJavaLangObjectNull) {




                    feedbackVmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 versionName changed, 0x2 content changed, 0x4 vm replaced or changed, 0x10 full
     * rebind. It starts with every bit set until the constructor's invalidateAll narrows it to
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedbackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observed local fields: 0 versionName, 1 content, 2 the vm itself.
        super(bindingComponent, root, 3);
        // 9 is the size of the slot array, matching the highest slot index 8 plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottom = (android.widget.RelativeLayout) bindings[7];
        this.etContent = (android.widget.EditText) bindings[3];
        // Views located by tag rather than id have their tag reset to null once mapped.
        this.etContent.setTag(null);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitContainer = (android.widget.FrameLayout) bindings[1];
        this.submitContainer.setTag(null);
        this.submit = (android.widget.TextView) bindings[6];
        this.toolbar = (com.dalvovel.presentation.common.views.MyToolBar) bindings[4];
        this.toolbarTitle = (android.widget.TextView) bindings[5];
        this.tvCount = (android.widget.TextView) bindings[8];
        this.tvVersion = (android.widget.TextView) bindings[2];
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which sets both texts and attaches the watcher and click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x10. 0x10 is part of
                // every mask in executeBindings, so it alone redoes all bindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so the own dirty bits are the only thing to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 selects the handler and 12 the vm; any other id returns false, telling the caller
        // this layout has no such variable.
        switch (variableId) {
            case 11 :
                setFeedbackHandle((com.dalvovel.presentation.modules.personal.handles.FeedbackHandler) variable);
                break;
            case 12 :
                setFeedbackVm((com.dalvovel.presentation.modules.personal.vms.FeedbackVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFeedbackVm(@Nullable com.dalvovel.presentation.modules.personal.vms.FeedbackVm FeedbackVm) {
        // Registering the vm as local field 2 routes its change events to onFieldChange case 2,
        // which sets 0x4.
        updateRegistration(2, FeedbackVm);
        this.mFeedbackVm = FeedbackVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces variable id 12 to observers of this binding before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public com.dalvovel.presentation.modules.personal.vms.FeedbackVm getFeedbackVm() {
        return mFeedbackVm;
    }

    public void setFeedbackHandle(@Nullable com.dalvovel.presentation.modules.personal.handles.FeedbackHandler FeedbackHandle) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mFeedbackHandle = FeedbackHandle;
    }
    @Nullable
    public com.dalvovel.presentation.modules.personal.handles.FeedbackHandler getFeedbackHandle() {
        return mFeedbackHandle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 versionName, 1 content, 2 vm.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackVmVersionName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFeedbackVmContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFeedbackVm((com.dalvovel.presentation.modules.personal.vms.FeedbackVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackVmVersionName(android.databinding.ObservableField<java.lang.String> FeedbackVmVersionName, int fieldId) {
        // Only field id 0 marks versionName dirty. Any other id returns false and triggers no
        // rebind.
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
    private boolean onChangeFeedbackVmContent(android.databinding.ObservableField<java.lang.String> FeedbackVmContent, int fieldId) {
        // Same rule for the content field, setting bit 0x2.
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
    private boolean onChangeFeedbackVm(com.dalvovel.presentation.modules.personal.vms.FeedbackVm FeedbackVm, int fieldId) {
        // Same rule for the vm itself, setting bit 0x4.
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
        // Copies and clears the bits under the same lock the setters use. A change arriving during
        // this pass therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // feedbackVm
        com.dalvovel.presentation.modules.personal.vms.FeedbackVm feedbackVm = mFeedbackVm;
        // feedbackVm.versionName
        android.databinding.ObservableField<java.lang.String> feedbackVmVersionName = null;
        // feedbackVm != null
        boolean feedbackVmJavaLangObjectNull = false;
        // feedbackVm.content
        android.databinding.ObservableField<java.lang.String> feedbackVmContent = null;
        // feedbackVm.content != null
        boolean feedbackVmContentJavaLangObjectNull = false;
        // feedbackVm.versionName != null
        boolean feedbackVmVersionNameJavaLangObjectNull = false;
        // feedbackVm.versionName.get()
        java.lang.String feedbackVmVersionNameGet = null;
        // feedbackVm.content.get()
        java.lang.String feedbackVmContentGet = null;


        // 0x17 is 0x1 | 0x2 | 0x4 | 0x10, so any relevant change enters the read phase.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 is versionName, vm or full. For example, flags 0x2 (content only) skip this
            // block, so versionName is neither re-read nor re-registered.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read feedbackVm != null
                    feedbackVmJavaLangObjectNull = (feedbackVm) != (null);
                if (feedbackVmJavaLangObjectNull) {

                    feedbackVmVersionName = feedbackVm.versionName;
                }

                // Re-registers slot 0 on the current vm's versionName field, or on null when there
                // is no vm, so slot 0 follows whichever vm is current.
                updateRegistration(0, feedbackVmVersionName);

                    // read feedbackVm.versionName != null
                    feedbackVmVersionNameJavaLangObjectNull = (feedbackVmVersionName) != (null);
                if (feedbackVmVersionNameJavaLangObjectNull) {

                    feedbackVmVersionNameGet = feedbackVmVersionName.get();
                }
            }
            // 0x16 is content, vm or full.
            if ((dirtyFlags & 0x16L) != 0) {

                    // read feedbackVm != null
                    feedbackVmJavaLangObjectNull = (feedbackVm) != (null);
                if (feedbackVmJavaLangObjectNull) {

                    feedbackVmContent = feedbackVm.content;
                }

                // Slot 1 is re-registered on the current content field in the same way.
                updateRegistration(1, feedbackVmContent);

                    // read feedbackVm.content != null
                    feedbackVmContentJavaLangObjectNull = (feedbackVmContent) != (null);
                if (feedbackVmContentJavaLangObjectNull) {

                    feedbackVmContentGet = feedbackVmContent.get();
                }
            }
        }
        // The EditText text is reset only for content, vm or full changes. For example, flags 0x1
        // leave the text being typed untouched.
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, feedbackVmContentGet);
        }
        // The watcher and click listener are attached only on a full pass (0x10), not on every
        // data change.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            this.submitContainer.setOnClickListener(mCallback);
        }
        // A null vm or null versionName leaves feedbackVmVersionNameGet null, so tvVersion
        // receives null text.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, feedbackVmVersionNameGet);
        }
    }
    // callback impl for 1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // feedbackVm
        com.dalvovel.presentation.modules.personal.vms.FeedbackVm feedbackVm = mFeedbackVm;
        // feedbackVm != null
        boolean feedbackVmJavaLangObjectNull = false;


        // sourceId is not checked, since mCallback is the only callback here. A click while no vm
        // is set does nothing.
        feedbackVmJavaLangObjectNull = (feedbackVm) != (null);
        if (feedbackVmJavaLangObjectNull) {




            feedbackVm.submit();
        }
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach flag and returns
        // this layout's binding.
        return (ActivityFeedbackBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other tag, including null, throws
        // instead of casting wrong views.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
