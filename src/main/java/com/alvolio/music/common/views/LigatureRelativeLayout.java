/*
 * A matching-exercise view that places two vertical lists side by side, each row with a point
 * icon, and draws a straight line between a tapped left point and a tapped right point. After the
 * first global layout it records the on-screen coordinates of each row's point into mLeftPoints
 * and mRightPoints, then redraws any pairs already held in map. A tap on a point goes from
 * ViewHolder.onClick to onConnectionPointClick and then drawLine. drawLine waits for a point on
 * the opposite side, records the pair in map, adds a PathView line and reports the map through
 * OnLineDrawListener. Text, image and audio rows forward their taps to optional listeners, and
 * setmPlayCheckPosition marks which audio row shows as playing.
 */
package com.alvolio.music.common.views;

import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eftimoff.androipathview.PathView;
import com.evlavo.manager.NoScroolLinearManager;
import com.alvolio.music.interfaces.OnItemClickListener;
import com.alvolio.music.modules.practice.beans.ItemWrapper;
import com.alvolio.music.modules.practice.beans.LigatureAnswer;
import com.alvolio.music.utils.DisplayUtil;
import com.alvolio.music.utils.ImageLoaderUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 连线题专用View
 */

public class LigatureRelativeLayout extends RelativeLayout implements OnItemClickListener {
    /**
     * Drawn pairs, keyed by a left item's index plus one, each mapped to the right items' indices
     * plus one; drawLines reads it and drawLine fills it.
     */
    private Map<Integer, List<Integer>> map;

    /**
     * Row data in display order; a wrapper's index field, not its list position, is what map
     * stores.
     */
    private List<ItemWrapper<LigatureAnswer.OptionsBean>> mListLeft, mListRight;
    public static final String TAG = "LigatureRelativeLayout";
    /**
     * Read only when a ViewHolder is built, so it decides whether point icons of rows created
     * afterwards take clicks.
     */
    private boolean canDrawLine;
    /**
     * Every line view added so far; each one was inserted at child index 0, so they occupy the
     * first pathViews.size() child slots.
     */
    private List<PathView> pathViews;
    private Context mContext;
    //记录item左边个View
    private RecyclerView mRecyclerViewLeft;
    //记录item右边个View
    private RecyclerView mRecyclerViewRight;
    //中间View
    private View centerView;
    //左边点的集合
    private List<ConnectionPoint> mLeftPoints;
    //右边点的集合
    private List<ConnectionPoint> mRightPoints;
    /**
     * The pending first tap of a pair; null means the next point tap starts a new pair.
     */
    private LastClickView mLastClickView;
    /**
     * Type 0 adapter feeds the left list and type 1 the right; the number also picks the row
     * layout and the play-check field.
     */
    private Adapter mLeftAdapter;
    private Adapter mRightAdapter;
    //回放的时候记录左边控件选中的位置
    private int mLeftPlayCheckPosition = -1;
    //回访的时候记录右边控件选中的位置
    private int mRightPlayCheckPosition = -1;
    //路径宽度
    private float mLineWidth = DisplayUtil.dp2px(getContext(), 3);
    //路径颜色
    private int mPathColor = getResources().getColor(R.color.ligature_line);

    public void setOnInitMusicItemListener(OnInitMusicItemListener onInitMusicItemListener) {
        mOnInitMusicItemListener = onInitMusicItemListener;
    }

    public interface OnInitMusicItemListener {
        void onInitMusicItem(int position, RelativeLayout rl_music, int type);
    }

    public OnInitMusicItemListener mOnInitMusicItemListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int position, ImageView imageView, int type);
    }

    public OnImageClickListener mOnImageClickListener;

    public void setOnTextViewClickListener(OnTextViewClickListener onTextViewClickListener) {
        mOnTextViewClickListener = onTextViewClickListener;
    }

    public interface OnTextViewClickListener {
        void onTextViewClick(int position, TextView tv, int type);
    }

    private OnTextViewClickListener mOnTextViewClickListener;


    /**
     * Replaces the left rows and attaches the adapter. The adapter counts as an audio adapter only
     * if the first row has audio, and the flag is never reset to false here.
     */
    public void setListLeft(List<ItemWrapper<LigatureAnswer.OptionsBean>> listLeft) {
        mListLeft = listLeft;
        mRecyclerViewLeft.setAdapter(mLeftAdapter);
        if (listLeft != null && listLeft.size() > 0 && !StringUtils.isEmpty(listLeft.get(0).item.audio)) {
            mLeftAdapter.isMusicAdpater = true;
        }
    }

    public void setListRight(List<ItemWrapper<LigatureAnswer.OptionsBean>> listRight) {
        mListRight = listRight;
        mRecyclerViewRight.setAdapter(mRightAdapter);
        if (listRight != null && listRight.size() > 0 && !StringUtils.isEmpty(listRight.get(0).item.audio)) {
            mRightAdapter.isMusicAdpater = true;
        }
    }

    /**
     * isChecked is the state the radio button takes after the tap; type 0 is the left list and 1
     * the right.
     */
    public interface OnMusicClickListener {
        void onMusicClick(int position, boolean isChecked, int type);
    }

    public OnMusicClickListener mOnMusicClickListener;

    public void setOnMusicClickListener(OnMusicClickListener onMusicClickListener) {
        mOnMusicClickListener = onMusicClickListener;
    }


    public LigatureRelativeLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LigatureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public LigatureRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LigatureRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * Builds the child views in code. The zero-size centre view splits the width, so it must be
     * added before the lists whose rules refer to its id.
     */
    private void init() {
        mListLeft = new ArrayList<>();
        mListRight = new ArrayList<>();
        mLeftAdapter = new Adapter(0);
        mRightAdapter = new Adapter(1);
        mRecyclerViewLeft = new RecyclerView(mContext);
        mRecyclerViewRight = new RecyclerView(mContext);
        centerView = new View(mContext);
        centerView.setId(R.id.centerId);
        mRecyclerViewLeft.setLayoutManager(new NoScroolLinearManager(mContext));
        mRecyclerViewRight.setLayoutManager(new NoScroolLinearManager(mContext));
        //设置centerView的位置
        LayoutParams lpCenter = new LayoutParams(0, 0);
        // Centred horizontally with zero width, so its left and right edges both sit on the
        // midline.
        lpCenter.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(centerView, lpCenter);
        //设置两侧recyclerView
        LayoutParams lpLeft = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpLeft.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // Aligning the list's right edge to the centre view gives the left half of the width; the
        // right list mirrors this with ALIGN_LEFT.
        lpLeft.addRule(ALIGN_RIGHT, R.id.centerId);
        lpLeft.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        LayoutParams lpRight = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpRight.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lpRight.addRule(ALIGN_LEFT, R.id.centerId);
        lpRight.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        addView(mRecyclerViewLeft, lpLeft);
        addView(mRecyclerViewRight, lpRight);
        // Point coordinates can only be read once the rows have been laid out, so they are
        // collected in the first global layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself, so the point lists are filled once; rows laid
                    // out later are not added.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                if (mLeftPoints == null) {
                    mLeftPoints = new ArrayList<>();
                }
                if (mRightPoints == null) {
                    mRightPoints = new ArrayList<>();
                }

                // Child i is taken to be row i, which holds only while every row is attached and
                // in order.
                int count = mListLeft.size();
                for (int i = 0; i < count; i++) {
                    View itemView = mRecyclerViewLeft.getChildAt(i);
                    // If a row has no child view yet, collection stops here: later points stay
                    // missing and the saved pairs are not drawn.
                    if (itemView == null) return;
                    ViewHolder viewHolder = (ViewHolder) mRecyclerViewLeft.getChildViewHolder(itemView);
                    ConnectionPoint connectionPoint = new ConnectionPoint();
                    // The x value is the point icon's right edge, in this layout's coordinates,
                    // built from the list offset and the icon offset inside the row.
                    connectionPoint.x = mRecyclerViewLeft.getX() + viewHolder.iv_point.getX() + viewHolder.iv_point.getMeasuredWidth();
                    // The y value is the icon's vertical centre, with integer halving; for example
                    // list y 100, row y 60, icon y 10 and height 25 give 100+60+10+12 = 182.
                    connectionPoint.y = mRecyclerViewLeft.getY() + itemView.getY() + viewHolder.iv_point.getY() + viewHolder.iv_point.getMeasuredHeight() / 2;
                    connectionPoint.mImageView = viewHolder.iv_point;
                    //记录线的起始点坐标
                    mLeftPoints.add(connectionPoint);
                }
                count = mListRight.size();
                for (int i = 0; i < count; i++) {
                    View itemView = mRecyclerViewRight.getChildAt(i);
                    if (itemView == null) return;
                    ViewHolder viewHolder = (ViewHolder) mRecyclerViewRight.getChildViewHolder(itemView);
                    ConnectionPoint connectionPoint = new ConnectionPoint();
                    connectionPoint.x = mRecyclerViewRight.getX() + viewHolder.iv_point.getX() + viewHolder.iv_point.getMeasuredWidth();
                    connectionPoint.y = mRecyclerViewRight.getY() + itemView.getY() + viewHolder.iv_point.getY() + viewHolder.iv_point.getMeasuredHeight() / 2;
                    connectionPoint.mImageView = viewHolder.iv_point;
                    //记录线的起始点坐标
                    mRightPoints.add(connectionPoint);

                }
                // Redraws the pairs that were already in map before layout finished.
                drawLines();
            }
        });
    }

    /**
     * Runs only when map has pairs and both point lists are non-empty; it draws each stored pair
     * at once, without animation.
     */
    private void drawLines() {
        if (map != null && map.size() > 0 && mLeftPoints.size() > 0&&mRightPoints.size()>0) {
            Set<Integer> set = map.keySet();
            Integer[] keyArray = set.toArray(new Integer[]{});
            int count = keyArray.length;
            for (int i = 0; i < count; i++) {
                List<Integer> values = map.get(keyArray[i]);
                // The key minus one is turned back into an item index, and that index is looked up
                // to find the list position, because points are stored in list order.
                ConnectionPoint leftPoint = mLeftPoints.get(findLeftIndexPoint(keyArray[i] - 1));
                for (Integer k : values) {
                    ConnectionPoint rightPoint = mRightPoints.get(findRightIndexPoint(k - 1));
                    leftPoint.isSelected=true;
                    rightPoint.isSelected=true;
                    drawPathWithNoAnimation(leftPoint, rightPoint);
                }
            }
        }
    }

    /**
     * Returns the list position of the item whose index equals i. If none matches it returns 0, so
     * the line goes to the first row.
     */
    private int findLeftIndexPoint(int i) {
        int count = mListLeft.size();
        for (int j = 0; j < count; j++) {
            if (mListLeft.get(j).index == i) return j;
        }
        return 0;
    }

    private int findRightIndexPoint(int i) {
        int count = mListRight.size();
        for (int j = 0; j < count; j++) {
            if (mListRight.get(j).index == i) return j;
        }
        return 0;
    }

    @Override
    public void onItemClick(View view, int position, int type) {

    }

    /**
     * Called by a ViewHolder after it highlights the tapped point; the actual pairing is left to
     * drawLine.
     */
    @Override
    public void onConnectionPointClick(View itemView, ImageView mImageView, int position, int type) {
        drawLine(itemView, mImageView, position, type);
    }

    /**
     * 设置选中的播放条目
     *
     * @param position 位置
     */
    public void setmPlayCheckPosition(int position, int type) {
        // Passing -1 clears the playing row on both sides. Otherwise the other side is cleared, so
        // at most one row shows as playing, and any other type changes nothing.
        if (position == -1) {
            mLeftPlayCheckPosition = position;
            mRightPlayCheckPosition = position;
            updateListStatus();
        } else {
            switch (type) {
                case 0:
                    mRightPlayCheckPosition = -1;
                    mLeftPlayCheckPosition = position;
                    updateListStatus();
                    break;
                case 1:
                    mLeftPlayCheckPosition = -1;
                    mRightPlayCheckPosition = position;
                    updateListStatus();
                    break;
            }
        }
    }

    /**
     * 更新列表状态
     */
    private void updateListStatus() {
        // Only adapters marked as audio rebind, since only audio rows read the play-check
        // positions.
        if (mLeftAdapter.isMusicAdpater) mLeftAdapter.notifyDataSetChanged();
        if (mRightAdapter.isMusicAdpater) mRightAdapter.notifyDataSetChanged();
    }

    /**
     * 设置条目可用
     */
    public void updateRecycleViewItemEnable(int position, int type) {
        // Sets the item's flag first, so a row bound later also shows as enabled.
        ViewHolder viewHolder = null;
        switch (type) {
            case 0:
                mListLeft.get(position).enalbe = true;
                viewHolder = (ViewHolder) mRecyclerViewLeft.findViewHolderForAdapterPosition(position);
                break;
            case 1:
                mListRight.get(position).enalbe = true;
                viewHolder = (ViewHolder) mRecyclerViewRight.findViewHolderForAdapterPosition(position);
                break;
        }
        // The holder is null when that row has no view on screen; the flag set above then takes
        // effect at the next bind.
        if (viewHolder != null) {
            viewHolder.rb_music.setEnabled(true);
            viewHolder.rl_music.setEnabled(true);
        }

    }

    /**
     * Before a new point on one side is highlighted, every point on that side not already in a
     * pair goes back to the normal icon, so only one pending point is lit per side.
     */
    private void resetLeftOrRightImageSrc(int type) {
        switch (type) {
            case 0:
                for (ConnectionPoint c : mLeftPoints) if (!c.isSelected) c.mImageView.setImageResource(R.mipmap.icon_ligature_normal);
                break;
            case 1:
                for (ConnectionPoint c : mRightPoints) if (!c.isSelected) c.mImageView.setImageResource(R.mipmap.icon_ligature_normal);
                break;
        }
    }

    /**
     * 重置左右两边的image状态未选择
     */
    public void resetImageSrc() {
        // Drops the pending tap, unmarks every point and clears the stored pairs, then tells the
        // listener.
        mLastClickView = null;
        for (ConnectionPoint c : mLeftPoints) {
            c.isSelected=false;
            c.mImageView.setImageResource(R.mipmap.icon_ligature_normal);
        }
        for (ConnectionPoint c : mRightPoints) {
            c.isSelected=false;
            c.mImageView.setImageResource(R.mipmap.icon_ligature_normal);
        }
        if (map != null) map.clear();
        // The listener gets the cleared map, or null if no map was ever set or created.
        mOnLineDrawListener.onLineDraw(map);
        if (pathViews != null && pathViews.size() > 0) {
            // Lines were inserted at index 0, so removing the first pathViews.size() children
            // removes just the lines and keeps the lists and the centre view.
            removeViews(0, pathViews.size());
            pathViews.clear();
        }
        // map is empty at this point, so drawLines draws nothing unless map is null; then it also
        // returns without drawing.
        drawLines();
    }

    public void setMap(Map<Integer, List<Integer>> map) {
        this.map = map;
    }

    /**
     * Draws a stored pair from saved ConnectionPoint coordinates and marks both icons as checked.
     */
    private void drawPathWithNoAnimation(ConnectionPoint startPoint, ConnectionPoint endPoint) {
        if (pathViews == null) pathViews = new ArrayList<>();
       startPoint.mImageView.setImageResource(R.mipmap.icon_ligature_checked);
        endPoint.mImageView.setImageResource(R.mipmap.icon_ligature_checked);
        PathView pathView = new PathView(mContext);
        pathViews.add(pathView);
        // The line view covers the whole layout, so the path can use this layout's coordinates
        // directly.
        pathView.setLayoutParams(new LayoutParams(getMeasuredWidth(), getMeasuredHeight()));
        // Index 0 puts the line behind the lists, so rows draw over it.
        addView(pathView, 0);
        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        path.lineTo(endPoint.x, endPoint.y);
        pathView.setPath(path);
        pathView.setPathColor(mPathColor);
        pathView.setFillAfter(false);
        pathView.setPathWidth(mLineWidth);
        // A zero duration shows the whole line at once.
        pathView.getSequentialPathAnimator()
                .duration(0)
                .start();
    }

    /**
     * 设置线宽 $lineWidth 线宽
     *
     * @param lineWidth
     */
    public void setLineWidth(float lineWidth) {
        // The value is in dp and is stored in pixels; only lines drawn later use it.
        this.mLineWidth = DisplayUtil.dp2px(mContext, lineWidth);
    }

    /**
     * 设置线的颜色 $colorResId 颜色资源文件
     *
     * @param colorResId
     */
    public void setPathColor(int colorResId) {
        // Takes a colour resource id, not a colour value; only lines drawn later use it.
        this.mPathColor = getResources().getColor(colorResId);
    }

    /**
     * true开启可以画线 否则不能画线
     *
     * @param canDrawLine
     */
    public void setCanDrawLine(boolean canDrawLine) {
        // ViewHolders read this only when they are created, so it must be set before the lists are
        // attached to affect point clicks.
        this.canDrawLine = canDrawLine;
    }

    /**
     * 在两个View之间画线
     *
     * @param currentView
     */
    private void drawLine(View itemView, View currentView, int position, int type) {
        // map is created on the first tap if setMap was never called.
        if (map == null) map = new HashMap<Integer, List<Integer>>();
        // First tap of a pair: remember it and store its side's coordinates in leftX/leftY or
        // rightX/rightY without drawing.
        if (mLastClickView == null) {
            mLastClickView = new LastClickView();
            mLastClickView.mView = currentView;
            mLastClickView.position = position;
            mLastClickView.type = type;
            generatorCoordination(itemView, currentView, type, false);
        } else {
            //同边不能画线
            if (mLastClickView.type == type) {
                // A second tap on the same side replaces the pending one, and its coordinates
                // overwrite that side's stored values.
                mLastClickView = new LastClickView();
                mLastClickView.type = type;
                mLastClickView.position = position;
                mLastClickView.mView = currentView;
                generatorCoordination(itemView, currentView, type, false);
            } else {
                //左边控件连线右边
                if (type == 0) {
                    // The current tap is on the left, so the pending one is on the right. For
                    // example, left row 2 with index 4 and pending right row 0 with index 1 gives
                    // map {5: [2]}.
                    List<Integer> currentList = map.get(mListLeft.get(position).index + 1);
                    //如果之前没有过画线记录
                    if (currentList == null) {
                        currentList = new ArrayList<>();
                        currentList.add(mListRight.get(mLastClickView.position).index + 1);
                        map.put(mListLeft.get(position).index + 1, currentList);
                    } else {
                        //如果已经画过直接跳过本次
                        if (currentList.contains(mListRight.get(mLastClickView.position).index + 1))
                            return;
                        // A pair already present returns above before this point, with no line
                        // drawn and the pending tap still set.
                        currentList.add(mListRight.get(mLastClickView.position).index + 1);
                    }
                    // Points are indexed by list position, while map uses item index plus one.
                    mLeftPoints.get(position).isSelected = true;
                    mRightPoints.get(mLastClickView.position).isSelected=true;
                } else if (type == 1) {//右边控件连线左边
                    // The current tap is on the right, so the pending left row supplies the key.
                    List<Integer> currentList = map.get(mListLeft.get(mLastClickView.position).index + 1);
                    //没有画过之前的线
                    if (currentList == null) {
                        currentList = new ArrayList<>();
                        currentList.add(mListRight.get(position).index + 1);
                        map.put(mListLeft.get(mLastClickView.position).index + 1, currentList);
                    } else {
                        //已经画过,跳过本次
                        if (currentList.contains(mListRight.get(position).index + 1)) return;
                        currentList.add(mListRight.get(position).index + 1);
                    }
                    mRightPoints.get(position).isSelected = true;
                    mLeftPoints.get(mLastClickView.position).isSelected=true;
                }
                // Stores the current side's coordinates and then draws, using the other side's
                // values stored on the first tap.
                generatorCoordination(itemView, currentView, type, true);
                mOnLineDrawListener.onLineDraw(map);
                // Clearing the pending tap means the next point tap starts a new pair.
                mLastClickView = null;
            }
        }

    }

    /**
     * 根据控件的位置计算连线坐标
     *
     * @param currentView 当前的View
     * @param type        0左边 1右边
     */
    private void generatorCoordination(View itemView, View currentView, int type, boolean canDrawLine) {
        // Uses the same formula as the layout pass: the point's right edge and vertical centre, in
        // this layout's coordinates, stored in the fields of the tapped side.
        switch (type) {
            case 0:
                leftX = mRecyclerViewLeft.getX() + currentView.getX() + currentView.getMeasuredWidth();
                leftY = mRecyclerViewLeft.getY() + itemView.getY() + currentView.getY() + currentView.getMeasuredHeight() / 2;
                if (canDrawLine) drawPath();
                break;
            case 1:
                rightX = mRecyclerViewRight.getX() + currentView.getX() + currentView.getMeasuredWidth();
                rightY = mRecyclerViewRight.getY() + itemView.getY() + currentView.getY() + currentView.getMeasuredHeight() / 2;
                if (canDrawLine) drawPath();
                break;
        }
    }

    /**
     * 画Path
     */
    private void drawPath() {
        // Draws from leftX/leftY to rightX/rightY, so both sides must have been stored by
        // generatorCoordination first; the line animates in over 200 ms.
        if (pathViews == null) pathViews = new ArrayList<>();
        PathView pathView = new PathView(mContext);
        pathViews.add(pathView);
        pathView.setLayoutParams(new LayoutParams(getMeasuredWidth(), getMeasuredHeight()));
        addView(pathView, 0);
        Path path = new Path();
        path.moveTo(leftX, leftY);
        path.lineTo(rightX, rightY);
        pathView.setPath(path);
        pathView.setPathColor(mPathColor);
        pathView.setFillAfter(false);
        pathView.setPathWidth(mLineWidth);
        pathView.getSequentialPathAnimator()
                .duration(200)
                .start();
        // Back to -1 so the next pair starts from unset values.
        leftX = -1;
        leftY = -1;
        rightX = -1;
        rightY = -1;
    }


    /**
     * Shared between generatorCoordination and drawPath; -1 means no value has been stored since
     * the last line.
     */
    float leftX = -1, leftY = -1, rightX = -1, rightY = -1;

    public void setOnLineDrawListener(OnLineDrawListener onLineDrawListener) {
        mOnLineDrawListener = onLineDrawListener;
    }

    public interface OnLineDrawListener {
        void onLineDraw(Map<Integer, List<Integer>> map);
    }

    /**
     * Receives the full pair map after each new line and after resetImageSrc.
     */
    public OnLineDrawListener mOnLineDrawListener;

    /**
     * 单击ImageView的记录对象
     */
    private class LastClickView {
        /**
         * The tapped point view, its list position and its side (0 left, 1 right).
         */
        public View mView;
        public int position;
        public int type;
    }

    /**
     * One adapter class serves both lists; type picks the data list, the row layout and the
     * play-check field.
     */
    private class Adapter extends RecyclerView.Adapter<ViewHolder> {


        public int type;

        /**
         * When true, updateListStatus rebinds this list so radio buttons follow the play-check
         * positions.
         */
        public boolean isMusicAdpater;

        public Adapter(int type) {
            this.type = type;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than 0 or 1 leaves the id at 0, which inflate cannot resolve.
            int layoutResId = 0;
            switch (type) {
                case 0:
                    layoutResId = R.layout.item_left;
                    break;
                case 1:
                    layoutResId = R.layout.item_right;
                    break;
            }
            // The row is inflated with its parent but not attached, so RecyclerView keeps control
            // of adding it.
            View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);

            return new ViewHolder(view, LigatureRelativeLayout.this, type);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The adapter's own type is passed, so a row always reads from its own side's list.
            displayItemView(holder, position, type);

        }

        /**
         * 展示每条数据项
         *
         * @param holder   viewHolder
         * @param position 位置
         */
        private void displayItemView(ViewHolder holder, int position, int type) {
            switch (type) {
                case 0:
                    ItemWrapper<LigatureAnswer.OptionsBean> leftWrapper = mListLeft.get(position);
                    displayItemView1(holder, leftWrapper);
                    break;
                case 1:
                    ItemWrapper<LigatureAnswer.OptionsBean> rightWrapper = mListRight.get(position);
                    displayItemView1(holder, rightWrapper);
                    break;
            }
        }

        /**
         * Picks one display mode per item: text first, then image, then audio; an item with none
         * of these keeps whatever the reused row showed before.
         */
        private void displayItemView1(ViewHolder holder, ItemWrapper<LigatureAnswer.OptionsBean> wrapper) {
            if (!StringUtils.isEmpty(wrapper.item.text)) {
                holder.rl_music.setVisibility(GONE);
                holder.ll_text_image.setVisibility(VISIBLE);
                holder.mImageView.setVisibility(GONE);
                holder.mTextView.setVisibility(VISIBLE);
                holder.mTextView.setText(wrapper.item.text);
                // Transition names and tags are built from the row position, for example "text3"
                // and "tag3" for row 3.
                ViewCompat.setTransitionName(holder.mTextView, "text" + holder.getAdapterPosition());
                holder.mTextView.setTag(R.id.tag_tv, "tag" + holder.getAdapterPosition());

            } else if (!StringUtils.isEmpty(wrapper.item.image)) {
                holder.rl_music.setVisibility(GONE);
                holder.ll_text_image.setVisibility(VISIBLE);
                holder.mTextView.setVisibility(GONE);
                holder.mImageView.setVisibility(VISIBLE);
                ImageLoaderUtils.displayImageByGlide(getContext(), wrapper.item.image, holder.mImageView);
                ViewCompat.setTransitionName(holder.mImageView, "image" + holder.getAdapterPosition());
                holder.mImageView.setTag(R.id.tag_iamge, "tag" + holder.getAdapterPosition());
            } else if (!StringUtils.isEmpty(wrapper.item.audio)) {
                holder.ll_text_image.setVisibility(GONE);
                holder.rl_music.setVisibility(VISIBLE);
                // Both the radio button and its container follow the item's enable flag, and
                // updateRecycleViewItemEnable changes that flag.
                if (wrapper.enalbe) {
                    holder.rb_music.setEnabled(true);
                    holder.rl_music.setEnabled(true);
                } else {
                    holder.rb_music.setEnabled(false);
                    holder.rl_music.setEnabled(false);
                }
                // The radio shows as checked only for the row matching this side's play-check
                // position, so -1 unchecks every row.
                switch (type) {
                    case 0:
                        holder.rb_music.setChecked(holder.getAdapterPosition() == mLeftPlayCheckPosition ? true : false);
                        break;
                    case 1:
                        holder.rb_music.setChecked(holder.getAdapterPosition() == mRightPlayCheckPosition ? true : false);
                        break;
                }

            }
        }

        @Override
        public int getItemCount() {
            // Any type other than 0 or 1 reports no rows.
            int size = 0;
            if (type == 0) {
                size = mListLeft.size();
            } else if (type == 1) {

                size = mListRight.size();
            }
            return size;
        }
    }

    /**
     * Holds one row's views and sends its taps, with the row position and side, to this layout and
     * its listeners.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_music;
        public RadioButton rb_music;
        public ImageView mImageView;
        public TextView mTextView;
        public ImageView iv_point;
        public LinearLayout ll_text_image;
        public OnItemClickListener mOnItemClickListener;
        public int type;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener, int type) {
            super(itemView);
            mOnItemClickListener = onItemClickListener;
            this.type = type;
            itemView.setOnClickListener(this);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
            iv_point = (ImageView) itemView.findViewById(R.id.iv_point);
            mImageView = (ImageView) itemView.findViewById(R.id.iv);
            rl_music = (RelativeLayout) itemView.findViewById(R.id.rl_music);
            rb_music = (RadioButton) itemView.findViewById(R.id.rb);
            ll_text_image = (LinearLayout) itemView.findViewById(R.id.ll_text_image);
            // Point taps are wired only if line drawing was enabled before this holder was
            // created.
            if (canDrawLine) iv_point.setOnClickListener(this);
            rl_music.setOnClickListener(this);
            mImageView.setOnClickListener(this);
            mTextView.setOnClickListener(this);
            // The radio button does not take taps itself; the tap goes to its container, which
            // toggles it in onClick.
            rb_music.setClickable(false);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();

            // A negative position means the row is no longer bound to an adapter item, so the tap
            // is ignored.
            if (position < 0) return;

            if (mOnItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.rl_music:

                        if (mOnItemClickListener != null) {
                            // The radio button is looked up inside the tapped container, flipped,
                            // and its new state is reported to the music listener.
                            RadioButton originCheckRB = (RadioButton) v.findViewById(R.id.rb);
                            //原本选中的则取消，否则选中
                            if (originCheckRB.isChecked()) {
                                originCheckRB.setChecked(false);
                                mOnMusicClickListener.onMusicClick(position,false, type);
                            } else {
                                originCheckRB.setChecked(true);
                                mOnMusicClickListener.onMusicClick(position,true, type);

                            }
                        }
                        break;
                    case R.id.tv:
                        if (mOnTextViewClickListener != null) {
                            mOnTextViewClickListener.onTextViewClick(position, (TextView) v, type);
                        }
                        break;
                    case R.id.iv_point:
                        //把选中的之前的全部重置为没有选中
                        resetLeftOrRightImageSrc(type);
                        ((ImageView) v).setImageResource(R.mipmap.icon_ligature_checked);
                        // Called after the icon is changed, so drawLine works with this point
                        // already highlighted.
                        mOnItemClickListener.onConnectionPointClick(itemView, (ImageView) v, position, type);
                        break;
                    case R.id.iv:
                        if (mOnImageClickListener != null) {
                            mOnImageClickListener.onImageClick(position, (ImageView) v, type);
                        }
                        break;
                    case R.id.rb:
                        if (mOnItemClickListener != null) {
                            RadioButton rb = (RadioButton) v;
                            mOnMusicClickListener.onMusicClick(position, rb.isChecked()?false:true, type);
                        }
                        break;
                }

            }
        }
    }

    /**
     * Cancels a pending first tap. Its icon goes back to normal unless that point is already part
     * of a drawn pair.
     */
    public void clearLastViewStatus() {
        ImageView mImageView=null;
        if (mLastClickView != null) {
            switch (mLastClickView.type) {
                case 0:
                    ConnectionPoint connectionPoint = mLeftPoints.get(mLastClickView.position);
                    if(!connectionPoint.isSelected){
                        mImageView=connectionPoint.mImageView;
                    }
                    break;
                case 1:
                    ConnectionPoint connectionPoint1 = mRightPoints.get(mLastClickView.position);
                    if(!connectionPoint1.isSelected){
                        mImageView=connectionPoint1.mImageView;
                    }
                    break;
            }
            if(mImageView!=null){
                mImageView.setImageResource(R.mipmap.icon_ligature_normal);
            }
        }


        // Set in every case, so the next point tap starts a new pair.
        mLastClickView = null;

    }

    /**
     * 连接点在布局上的坐标点
     */
    private class ConnectionPoint {
        /**
         * The icon's view plus the line end coordinates taken during the first layout. isSelected
         * marks a point already in a pair, which keeps it highlighted when icons are reset.
         */
        public ImageView mImageView;
        //x坐标
        public float x;
        //y坐标
        public float y;
        //是否被选中
        public boolean isSelected;
    }
}
