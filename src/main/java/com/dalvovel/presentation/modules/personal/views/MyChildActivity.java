/*
 * Screen that lists the user's children in a swipeable recycler, backed by MyChildVM. It tracks
 * which swipe rows are open in unClosedSwipeView. Bus events for opening, closing and swiping
 * update that list, and opening one row closes the other tracked rows. Taps on the background, on
 * an item or on a delete first close any open rows. Tapping a different item moves the checked
 * mark, flips the bound flags on the two stored relationships and makes that child the current
 * student. Lifecycle hooks pass through ActivityLifecycleAspect via around-closures, in the same
 * way as the other screens here.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.data.db.entity.ChildEntity;
import com.dalvovel.data.db.entity.RelationShipEntity;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.rxevents.AddChildSuccessEvent;
import com.dalvovel.presentation.common.rxevents.OnCloseEvent;
import com.dalvovel.presentation.common.rxevents.OnOpenEvent;
import com.dalvovel.presentation.common.rxevents.OnSwipViewItemClickEvent;
import com.dalvovel.presentation.common.rxevents.OnSwipViewItemDeleteEvent;
import com.dalvovel.presentation.common.rxevents.OnSwipingEvent;
import com.dalvovel.presentation.common.utils.CommonUtil;
import com.dalvovel.presentation.common.views.SwipeView;
import com.dalvovel.presentation.databinding.ActivityMyChildBinding;
import com.dalvovel.presentation.modules.personal.adapter.MyChildAdapter;
import com.dalvovel.presentation.modules.personal.models.MyChildModel;
import com.dalvovel.presentation.modules.personal.vms.MyChildVM;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyChildActivity extends BaseActivity<MyChildVM, ActivityMyChildBinding> {

    private static JoinPoint.StaticPart initVmsPart = null;
    private static JoinPoint.StaticPart initViewPart = null;
    /**
     * Swipe rows reported open and not yet closed; it holds no duplicates, because open events add
     * a view only when it is absent.
     */
    private ArrayList<SwipeView> unClosedSwipeView = new ArrayList<SwipeView>();
    /**
     * Adapter position of the currently checked child; it starts at 0 and changes only when an
     * item click selects a different position.
     */
    public int checkPosition = 0;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyChildActivity.java", MyChildActivity.class);
        initVmsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms", "com.dalvovel.presentation.modules.personal.views.MyChildActivity",
                "", "", "", "void"), 36);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView", "com.dalvovel.presentation.modules.personal.views.MyChildActivity",
                "", "", "", "void"), 51);
    }

    /**
     * Called from the closure with the activity passed in; it assigns a MyChildVM built for this
     * activity to the inherited viewModel field.
     */
    static final void initVmsBody(MyChildActivity activity, JoinPoint point) {
        activity.viewModel = new MyChildVM(activity);
    }

    // Runs the body through the lifecycle aspect
    @Override
    protected void initVms() {
        try {
            JoinPoint point = Factory.makeJP(initVmsPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            // The closure reads the activity from state[0] and the join point from state[1], so
            // this order is fixed.
            Object[] args = {this, point};
            aspect.activityLifecycleJoinPoint(new MyChildActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_child;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    /**
     * Runs base setup, sets up a vertical list with default item animations and four refresh
     * colours, then starts loading children. The load dereferences viewModel, so initVms must have
     * run first.
     */
    final void initViewBody(JoinPoint point) {
        super.initView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewDatabinding.recycleView.setLayoutManager(linearLayoutManager);
        viewDatabinding.recycleView.setItemAnimator(new DefaultItemAnimator());
        viewDatabinding.recycleView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);

        viewModel.loadChildData();

        // Tapping the content area outside the rows closes any open swipe row.
        viewDatabinding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAllOpenedSwipeView();
            }
        });
    }

    // Runs the body through the lifecycle aspect
    @Override
    protected void initView() {
        try {
            JoinPoint point = Factory.makeJP(initViewPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] args = {this, point};
            aspect.activityLifecycleJoinPoint(new MyChildActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Subscribe
    public void subscribeOnOpenEvent(OnOpenEvent openEvent) {

        // Closes every tracked row except the one just opened; close is called on each of them
        // whatever its current state.
        for (int i = 0; i < unClosedSwipeView.size(); i++) {
            if (unClosedSwipeView.get(i) != openEvent.swipeView) {
                unClosedSwipeView.get(i).close();
            }
        }
        // Keeps the list free of duplicates when the same row reports opening twice.
        if (!unClosedSwipeView.contains(openEvent.swipeView)) {
            unClosedSwipeView.add(openEvent.swipeView);
        }
    }

    @Subscribe
    public void subscribeOnCloseEvent(OnCloseEvent closeEvent) {

        // Removing a view that is not tracked leaves the list unchanged.
        unClosedSwipeView.remove(closeEvent.swipeView);
    }

    @Subscribe
    public void subscribeOnSwipingEvent(OnSwipingEvent swipingEvent) {

        // When an untracked row starts swiping, all open rows close, so a new swipe does not leave
        // another row open; a tracked row swiping changes nothing.
        if (!unClosedSwipeView.contains(swipingEvent.swipeView)) {

            closeAllOpenedSwipeView();
        }
    }

    /**
     * Shares its name with the swiping handler but takes item-click events; the parameter type
     * decides which bus event reaches which method.
     */
    @Subscribe
    public void subscribeOnSwipingEvent(OnSwipViewItemClickEvent onSwipViewItemClickEvent) {

        if (unClosedSwipeView.size() > 0) {
            closeAllOpenedSwipeView();
        }

        // Clicking the already checked item only closes rows. Otherwise both models are read from
        // the adapter before checkPosition changes, so the old selection is still reachable.
        if(onSwipViewItemClickEvent.position != checkPosition) {
            MyChildModel newChildModel = ((MyChildAdapter) viewDatabinding.recycleView.getAdapter()).getItem(onSwipViewItemClickEvent.position);
            MyChildModel oldChildModel = ((MyChildAdapter) viewDatabinding.recycleView.getAdapter()).getItem(checkPosition);
            newChildModel.checked = true;
            oldChildModel.checked = false;
            ChildEntity childEntity = DBUtil.daoSession.getChildEntityDao().load(newChildModel.getId());
            // Relationship keys join the logged-in user's id and the child id with an underscore;
            // for example, user 7 and child 12 give 7_12.
            RelationShipEntity newRel = DBUtil.daoSession.getRelationShipEntityDao().load(BaseApplication.sStudentLoginResponse.data.id + "_" + newChildModel.id);
            newRel.setBinded(true);
            RelationShipEntity oldRel = DBUtil.daoSession.getRelationShipEntityDao().load(BaseApplication.sStudentLoginResponse.data.id + "_" + oldChildModel.id);
            oldRel.setBinded(false);

            // Both changed relationships are written back, leaving the new child marked bound and
            // the old one unbound in storage.
            DBUtil.daoSession.getRelationShipEntityDao().update(newRel);
            DBUtil.daoSession.getRelationShipEntityDao().update(oldRel);

            // The chosen child's entity becomes the current student data and the basis for parent
            // requests.
            CommonUtil.setStudentData(childEntity);
            CommonUtil.setParentBaseRequest(childEntity);
            // Recorded before the full adapter refresh that redraws both checked marks, so the
            // next click compares against the new selection.
            checkPosition = onSwipViewItemClickEvent.position;
            ((MyChildAdapter) viewDatabinding.recycleView.getAdapter()).notifyDataSetChanged();
        }


    }

    @Subscribe
    public void subscribeOnItemDeleteEvent(OnSwipViewItemDeleteEvent onSwipViewItemDeleteEvent) {
        // Open rows are closed before the view model deletes the child at the clicked position.
        if (unClosedSwipeView.size() > 0) {
            closeAllOpenedSwipeView();
        }
        viewModel.delChild(onSwipViewItemDeleteEvent.position);
    }

    @Subscribe
    public void addChildSuccess(AddChildSuccessEvent childSuccessEvent) {
        // A child added elsewhere triggers a full reload of the list.
        viewModel.loadChildData();
    }

    public void closeAllOpenedSwipeView() {

        // Only rows not already in the Close state get close(); the list is then cleared, so
        // tracking restarts empty.
        for (int i = 0; i < unClosedSwipeView.size(); i++) {
            if (unClosedSwipeView.get(i).getSwipeStatus() != SwipeView.SwipeStatus.Close) {
                unClosedSwipeView.get(i).close();
            }
        }
        unClosedSwipeView.clear();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
