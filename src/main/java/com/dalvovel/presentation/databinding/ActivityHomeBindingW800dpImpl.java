/*
 * Binds the home screen layout to a HomeHandlers object, with the same slot layout, dirty bits and
 * click dispatch as ActivityHomeBindingImpl, but with its own listener fields mCallback23 to
 * mCallback28. The constructor maps 20 view slots and keeps slots 1 to 6 (three buttons and three
 * linear layouts) privately. It gives each of them an OnClickListener with source id 1 to 6. A
 * full rebind attaches those listeners, and each click reaches _internalCallbackOnClick, which
 * calls the HomeHandlers method for that id. setHandlers only stores the handlers and marks bit
 * 0x1, because the callbacks read the handlers when a click happens.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvovel.presentation.R;

public class ActivityHomeBindingW800dpImpl extends ActivityHomeBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings-array slot for each view id: slots 7 to 19 come from this table, slot 0
     * is the root, and slots 1 to 6 are filled by mapBindings from views not listed here.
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
     * Bit 0x1 tracks the handlers and bit 0x2 a full rebind. The initial -1 has every bit set
     * until invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.Button mboundView1;
    private final android.widget.Button mboundView2;
    private final android.widget.Button mboundView3;
    /**
     * mboundView4 to mboundView6 are LinearLayouts, yet they take clicks just like the three
     * buttons.
     */
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.LinearLayout mboundView6;

    public ActivityHomeBindingW800dpImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 20 slots, one for each index from 0 to 19. The casts in the private
        // constructor depend on the layout matching these slot types, and a mismatch throws
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingW800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags of the root and of slots 1 to 6 once they are held in fields; views
        // found by id keep their tags.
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
        mCallback27 = new OnClickListener(this, 5);
        mCallback28 = new OnClickListener(this, 6);
        mCallback25 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 4);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        // Invalidating at the end of construction sets bit 0x2, so the first executeBindings
        // attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 with 0x2; nothing is lost, because the full pass
                // covers everything this class binds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit, including the initial -1, is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 maps to setHandlers, and a value of the wrong type throws
        // ClassCastException on the cast. For any other id the method returns false and changes
        // nothing.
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
        // No rebind is needed to switch handlers: _internalCallbackOnClick reads mHandlers on each
        // click, so the next click uses this value.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 13, the id setVariable accepts.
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
        // Snapshots and zeroes the flags under the same lock the setters use, so bits set while
        // binding runs survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvovel.presentation.modules.main.handlers.HomeHandlers Handlers = mHandlers;
        // Only bit 0x2 attaches the listeners. A dirtyFlags of 0x1 from setHandlers gives 0x1 &
        // 0x2 = 0 and leaves the existing listeners alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback23);
            this.mboundView2.setOnClickListener(mCallback24);
            this.mboundView3.setOnClickListener(mCallback25);
            this.mboundView4.setOnClickListener(mCallback26);
            this.mboundView5.setOnClickListener(mCallback27);
            this.mboundView6.setOnClickListener(mCallback28);
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Handlers != null
                boolean HandlersJavaLangObjectNull = false;
                // Handlers
                com.dalvovel.presentation.modules.main.handlers.HomeHandlers Handlers = mHandlers;



                // Reading mHandlers once into a local makes the null check and the call agree,
                // even if setHandlers runs concurrently.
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




                    // Reached from mboundView2 through mCallback24 (id 2).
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




                    // Reached from mboundView3 through mCallback25 (id 3).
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




                    // Reached from mboundView4 through mCallback26 (id 4).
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




                    // Reached from mboundView6 through mCallback28 (id 6); unknown ids fall
                    // through every case and do nothing.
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
