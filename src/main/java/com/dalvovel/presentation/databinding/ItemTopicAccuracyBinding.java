/*
 * Fills one topic-accuracy row from a TopicAccuracyModel. setModel stores the model, sets dirty
 * bit 0x1 and requests a rebind. Later, executeBindings takes and clears the flags under the lock;
 * if either the model bit or the full-rebind bit 0x2 is set, it writes three strings into the
 * first three text views. tvRank is only mapped and exposed, never written here. The static
 * inflate and bind methods create the binding, and bind refuses a view whose root tag does not
 * name this layout.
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
import com.dalvovel.presentation.modules.examRelated.models.TopicAccuracyModel;

/**
 * Binds a TopicAccuracyModel to one row: my mark, the class average and the full mark. The rank
 * is set by the holder.
 */
public class ItemTopicAccuracyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_rank has no expression, so it is looked up by id into slot 4; slots 0 to 3 are the
        // root and the three bound text views, giving mapBindings a size of 5.
        sViewsWithIds.put(R.id.tv_rank, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final TextView tvRank;
    // variables
    private TopicAccuracyModel mModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, which still
     * counts as pending.
     */
    private long mDirtyFlags = -1;

    public ItemTopicAccuracyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvRank = (TextView) bindings[4];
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
                setModel((TopicAccuracyModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(TopicAccuracyModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs rather than assigns, so a full rebind already pending (0x2) is kept alongside
            // the model bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for variable id 18 hear of the change now, while the rebind runs later, so
        // several setModel calls before it collapse into one executeBindings pass.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public TopicAccuracyModel getModel() {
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
            // Copying and zeroing the flags inside the lock means a setModel arriving while
            // bindings run sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicAccuracyModel model = mModel;
        String myMark = null;
        String classAverageMark = null;
        String fullMark = null;

        // 0x3 covers both the model bit and the full-rebind bit; with neither set, nothing is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the three strings stay null and are still written, so a reused row
            // shows no marks from a previous model.
            if (model != null) {
                // read ("" + model.myMark), ("" + model.classAverageMark), ("" + model.fullMark)
                myMark = "" + model.myMark;
                // Concatenating with "" turns any field type into text, so a mark of 85 becomes
                // "85" and a null reference becomes "null".
                classAverageMark = "" + model.classAverageMark;
                fullMark = "" + model.fullMark;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myMark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, classAverageMark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fullMark);
        }
    }

    public static ItemTopicAccuracyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTopicAccuracyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTopicAccuracyBinding>inflate(inflater, R.layout.item_topic_accuracy, root, attachToRoot, bindingComponent);
    }
    public static ItemTopicAccuracyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTopicAccuracyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_topic_accuracy, null, false), bindingComponent);
    }
    public static ItemTopicAccuracyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTopicAccuracyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws RuntimeException here instead of
        // being bound to the wrong views.
        if (!"layout/item_topic_accuracy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicAccuracyBinding(bindingComponent, view);
    }
}
