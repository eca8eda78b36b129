/*
 * Connects the home screen layout to a HomeHandlers object. The constructor resolves the layout's
 * views into an index-addressed bindings array. It keeps slots 1 to 6 (three buttons and three
 * linear layouts) as private fields and passes the other views to ActivityHomeBinding. Each of
 * those six views gets an OnClickListener carrying a source id from 1 to 6. Every click returns
 * through _internalCallbackOnClick, which reads the current handlers and calls the matching goto
 * method. The mDirtyFlags bitmask, guarded by synchronizing on this, records what changed:
 * setHandlers and invalidateAll set bits and request a rebind, and executeBindings consumes them.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvovel.presentation.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its fixed slot in the bindings array. Slots 7 to 19 come from this
     * table, slot 0 is the root, and slots 1 to 6 are filled by mapBindings from views not listed
     * here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.ivFirst, 9);
        sViewsWithIds.put(R.id.ivSecond, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.ll_score, 12);
        sViewsWithIds.put(R.id.text_exam_name, 13);
        sViewsWithIds.put(R.id.ll_no_data, 14);
        sViewsWithIds.put(R.id.ll_have_data, 15);
        sViewsWithIds.put(R.id.text_grade_name, 16);
        sViewsWithIds.put(R.id.text_score, 17);
        sViewsWithIds.put(R.id.text_total_score, 18);
        sViewsWithIds.put(R.id.imageView, 19);
    }
    /**
     * Bit 0x1 means the handlers changed and bit 0x2 means a full rebind. Starting at -1 sets
     * every bit, so hasPendingBindings reports work even before the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.Button mboundView1;
    private final android.widget.Button mboundView2;
    private final android.widget.Button mboundView3;
    /**
     * Slots 4 to 6 are LinearLayouts rather than buttons, but they receive click listeners exactly
     * like the buttons in slots 1 to 3.
     */
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.LinearLayout mboundView6;

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the size of the bindings array, one slot for each index from 0 to 19. The private
        // constructor casts each slot to a fixed view type, so a layout whose views differ in
        // order or type fails there with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.dalvovel.presentation.common.views.MyToolBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root and slots 1 to 6 have their tags cleared now that the views are held in fields;
        // the views with ids keep theirs.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 3);
        // Each listener carries the source id that _internalCallbackOnClick switches on. The field
        // numbers run out of order, but the pairing is mCallback17 with id 1 for mboundView1,
        // through mCallback22 with id 6 for mboundView6, as executeBindings wires them.
        mCallback17 = new OnClickListener(this, 1);
        mCallback21 = new OnClickListener(this, 5);
        mCallback20 = new OnClickListener(this, 4);
        mCallback22 = new OnClickListener(this, 6);
        mCallback18 = new OnClickListener(this, 2);
        // Sets the full-rebind bit 0x2, which is the only bit that makes executeBindings attach
        // the six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1. That is harmless, because a
                // 0x2 pass does everything this binding ever rebinds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted, and its value is cast to HomeHandlers, so a value of
        // another type throws ClassCastException. Any other id leaves the binding untouched and
        // returns false.
        switch (variableId) {
            case 13 :
                setHandlers((com.dalvovel.presentation.modules.main.handlers.HomeHandlers) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(com.dalvovel.presentation.modules.main.handlers.HomeHandlers Handlers) {
        // The click callbacks read mHandlers at click time. A new value therefore takes effect on
        // the next click, even though the 0x1 bit alone makes executeBindings change nothing.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 13 that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setHandlers call that arrives
        // during binding then sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvovel.presentation.modules.main.handlers.HomeHandlers Handlers = mHandlers;
        // For example, after setHandlers alone dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so the
        // listeners attached by an earlier pass stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
            this.mboundView3.setOnClickListener(mCallback19);
            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView5.setOnClickListener(mCallback21);
            this.mboundView6.setOnClickListener(mCallback22);
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Handlers != null
                boolean HandlersJavaLangObjectNull = false;
                // Handlers
                com.dalvovel.presentation.modules.main.handlers.HomeHandlers Handlers = mHandlers;



                // mHandlers is copied to a local first, so the null check and the call use the
                // same reference even if setHandlers runs in between.
                HandlersJavaLangObjectNull = (Handlers) != (null);
                if (HandlersJavaLangObjectNull) {

                    Handlers.gotoScoreAndReport();
                }
                break;
            }
            case 2: {
                // Handlers != null
                boolean HandlersJavaLangObjectNull = false;
                // Handlers
                com.dalvovel.presentation.modules.main.handlers.HomeHandlers Handlers = mHandlers;



                HandlersJavaLangObjectNull = (Handlers) != (null);
                if (HandlersJavaLangObjectNull) {




                    // Reached from mboundView2 through mCallback18 (id 2).
                    Handlers.gotoAnalysis();
                }
                break;
            }
            case 3: {
                // Handlers != null
                boolean HandlersJavaLangObjectNull = false;
                // Handlers
                com.dalvovel.presentation.modules.main.handlers.HomeHandlers Handlers = mHandlers;



                HandlersJavaLangObjectNull = (Handlers) != (null);
                if (HandlersJavaLangObjectNull) {




                    // Reached from mboundView3 through mCallback19 (id 3).
                    Handlers.gotoOriginalVolume();
                }
                break;
            }
            case 4: {
                // Handlers != null
                boolean HandlersJavaLangObjectNull = false;
                // Handlers
                com.dalvovel.presentation.modules.main.handlers.HomeHandlers Handlers = mHandlers;



                HandlersJavaLangObjectNull = (Handlers) != (null);
                if (HandlersJavaLangObjectNull) {




                    Handlers.gotoHisReport();
                }
                break;
            }
            case 5: {
                // Handlers != null
                boolean HandlersJavaLangObjectNull = false;
                // Handlers
                com.dalvovel.presentation.modules.main.handlers.HomeHandlers Handlers = mHandlers;



                HandlersJavaLangObjectNull = (Handlers) != (null);
                if (HandlersJavaLangObjectNull) {




                    // Reached from mboundView5 through mCallback21 (id 5).
                    Handlers.gotoHisExaminationPaperAnalysis();
                }
                break;
            }
            case 6: {
                // Handlers != null
                boolean HandlersJavaLangObjectNull = false;
                // Handlers
                com.dalvovel.presentation.modules.main.handlers.HomeHandlers Handlers = mHandlers;



                HandlersJavaLangObjectNull = (Handlers) != (null);
                if (HandlersJavaLangObjectNull) {




                    // Reached from mboundView6 through mCallback22 (id 6), the last case; no
                    // default branch follows.
                    Handlers.gotoHisOriginalVolume();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
