/*
 * A second implementation of the main activity binding, with the same view map, dirty flags and
 * click routing as the default one. It fills the inherited view fields from a 14-slot bindings
 * array, connects the exam, homework and personal rows to callbacks, and sends each tap to the
 * handler object. Dirty bits are set under the instance lock by invalidateAll, setHandlers and
 * handler notifications. executeBindings takes and clears them together, and attaches the row
 * listeners only on a full rebind. The click entry point uses the callback's source id to pick the
 * handler action.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.main.vms.DalvovelMainVm;

public class ActivityDalvovelMainActivityBindingW800dpImpl extends ActivityDalvovelMainActivityBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts exist, so no include table is needed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views without binding expressions are mapped by id here. The root and the three
        // rows in slots 0 to 3 are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.photo, 5);
        sViewsWithIds.put(R.id.text_name, 6);
        sViewsWithIds.put(R.id.fl_content, 7);
        sViewsWithIds.put(R.id.image_exam, 8);
        sViewsWithIds.put(R.id.text_exam, 9);
        sViewsWithIds.put(R.id.image_homework, 10);
        sViewsWithIds.put(R.id.text_homework, 11);
        sViewsWithIds.put(R.id.image_personal, 12);
        sViewsWithIds.put(R.id.text_personal, 13);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * The -1 start value sets all bits, so the binding counts as pending before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityDalvovelMainActivityBindingW800dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slot 0 for the root plus slots 1 to 13, the highest being text_personal at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDalvovelMainActivityBindingW800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is watched: the handler, as local field 0. For example, llExam
        // comes from slot 1, which is filled through its tag rather than its id.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (widget.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.dalvovel.presentation.common.views.MyToolBar) bindings[4]
            );
        // The binding tags are cleared once mapBindings has used them, so they do not stay on the
        // views.
        this.llExam.setTag(null);
        this.llHomework.setTag(null);
        this.llPersonal.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding for later lookups.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        // mCallback8 carries id 1 and goes to llExam, mCallback9 carries id 2 for llHomework, and
        // mCallback10 carries id 3 for llPersonal.
        mCallback8 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 3);
        // Called after the callbacks are created, because the scheduled executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x2, which is the one bit that triggers listener
                // wiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word, from either bit, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 13 is the only id handled; any other value is rejected by returning false.
            case 13 :
                setHandlers((DalvovelMainVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable DalvovelMainVm Handlers) {
        // Moves change tracking to the new handler as local field 0; passing null just stops
        // tracking.
        updateRegistration(0, Handlers);
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding, using the same id 13.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable this binding tracks.
                return onChangeHandlers((DalvovelMainVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlers(DalvovelMainVm Handlers, int fieldId) {
        switch (fieldId) {
            // A notification for property 0 sets bit 0x1 and returns true, meaning a rebind is
            // wanted; other property ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset atomically, so bits set during this pass survive for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DalvovelMainVm handlers = mHandlers;
        // Only a full rebind (0x2) sets the listeners. Since the callbacks look up mHandlers when
        // clicked, a new handler needs no rewiring.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llExam.setOnClickListener(mCallback8);
            this.llHomework.setOnClickListener(mCallback9);
            this.llPersonal.setOnClickListener(mCallback10);
        }
    }
    /**
     * Every tap goes through here. The handler is read once, and the action is skipped when it is
     * null. For example, tapping llPersonal arrives with id 3 and calls showPersonalFragment.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // handlers
        DalvovelMainVm handlers = mHandlers;



        // An id other than 1, 2 or 3 has no matching case and does nothing.
        switch(sourceId) {
            case 1: {
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                // handlers.showExamFragment()
                if (handlersJavaLangObjectNull) {
                    handlers.showExamFragment();
                }
                break;
            }
            case 2: {
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                // handlers.showHomeWorkFragment()
                if (handlersJavaLangObjectNull) {
                    handlers.showHomeWorkFragment();
                }
                break;
            }
            case 3: {
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                // handlers.showPersonalFragment()
                if (handlersJavaLangObjectNull) {
                    handlers.showPersonalFragment();
                }
                break;
            }
        }
    }
}
