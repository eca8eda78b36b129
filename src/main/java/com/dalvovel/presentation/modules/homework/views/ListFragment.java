/*
 * Shows a paged, pull-to-refresh list of the logged-in student's homework tasks in one of two
 * modes chosen by the "type" argument: pending tasks (request status "0") or task records (status
 * "1,2"). getData sends the shared paged request through NetWorks, mapToModel appends each
 * returned entry to homeWorkModelList, and the adapter is then rebuilt from that whole list.
 * refresh resets to page 1, and onLoadMore advances the page. In pending mode, answers saved in
 * the local greenDAO HomeWorkEntity table are counted to show progress and to offer resuming a
 * task. Tapping a record fetches its analysis instead, and two RxBus subscribers, active between
 * onAttach and onDetach, update or reload the list when homework events arrive.
 */
package com.dalvovel.presentation.modules.homework.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.dalvovel.data.db.entity.HomeWorkEntity;
import com.dalvovel.data.db.entity.HomeWorkEntityDao;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.request.GetStudentTaskAnalyzeReqeust;
import com.dalvovel.data.net.vo.request.GetTaskListReqeust;
import com.dalvovel.data.net.vo.response.GetTaskListResponse;
import com.dalvovel.data.net.vo.response.StudentTaskAnalyzeResponse;
import com.dalvovel.data.utils.CommonUtils;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.common.rxevents.RefreshHomeWorkListEvent;
import com.dalvovel.presentation.common.rxevents.DalvovelHomeWorkEvent;
import com.dalvovel.presentation.common.views.HomeWorkConfirmDialog;
import com.dalvovel.presentation.modules.homework.adapter.HomeWorkAdapter;
import com.dalvovel.presentation.modules.homework.models.HomeWorkModel;
import com.dalvovel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.adapter.rxjava.Result;

import widget.refresh.DalvovelRefreshViewHolder;

/**
 * Acts as its own refresh delegate and load-more listener, so pull-down calls refresh and reaching
 * the adapter's footer calls onLoadMore.
 */
public class ListFragment extends Fragment
        implements BGARefreshLayout.BGARefreshLayoutDelegate, RecyclerArrayAdapter.OnLoadMoreListener {
    private EasyRecyclerView mylistView;
    private BGARefreshLayout refresh_layout;
    private HomeWorkAdapter adapter;
    /**
     * Holds every page loaded since the last refresh; the adapter is always cleared and refilled
     * from this list, so its indexes match adapter positions.
     */
    private List<HomeWorkModel> homeWorkModelList = new ArrayList<>();
    private GetTaskListReqeust reqeust;
    /**
     * Starts at 1, grows by one per onLoadMore and goes back to 1 in refresh; it is copied into
     * reqeust before each fetch.
     */
    private int page = 1;
    private int type;
    /**
     * Set only by refresh, so stopRefresh ends the header animation only for a pull or
     * event-driven reload.
     */
    boolean isRefresh = false;
    /**
     * Set by onLoadMore and cleared only by refresh; it gates adapter.stopMore so the footer is
     * touched only after paging has started.
     */
    boolean isLoad = false;
    /**
     * Mode values stored under the "type" argument key and compared against type throughout.
     */
    public static int HOMEWORK_LIST = 1;
    public static int HOMEWORK_RECORD = 2;
    private String studentId;
    protected ProgressDialog mProgressDialog;

    /**
     * Lets the framework re-create the fragment; onCreate then reads the mode back from the saved
     * arguments.
     */
    public ListFragment() {
    }

    /**
     * Puts the mode into the arguments bundle as well as the field, so it survives re-creation
     * through the empty constructor.
     */
    public ListFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");

        // The status filter sent to the server decides the mode: "0" for pending tasks, "1,2" for
        // records.
        if (type == HOMEWORK_LIST) {
            reqeust = new GetTaskListReqeust("0", page);
        } else if (type == HOMEWORK_RECORD) {
            reqeust = new GetTaskListReqeust("1,2", page);
        }

        // The student id keys every local database query in this fragment.
        studentId = BaseApplication.sStudentLoginResponse.data.student.id;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homework_list_fragment, container, false);

        mylistView = (EasyRecyclerView) view.findViewById(R.id.recycleView_score);
        refresh_layout = (BGARefreshLayout) view.findViewById(R.id.refresh_layout);

        adapter = new HomeWorkAdapter(getContext());
        adapter.dp_bottom = 65;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mylistView.setLayoutManager(linearLayoutManager);
        mylistView.setItemAnimator(new DefaultItemAnimator());
        mylistView.setAdapter(adapter);
        refresh_layout.setDelegate(this);
        refresh_layout.setRefreshViewHolder(new DalvovelRefreshViewHolder(getContext(), false));
        // Registers this fragment as the adapter's load-more listener, so onLoadMore runs when the
        // footer view comes into sight.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are ignored; otherwise the mode decides whether a tap starts
                // the homework or opens its analysis.
                if (position >= 0) {
                    if (type == HOMEWORK_LIST) {
                        toDoHomeWork(position);
                    } else if (type == HOMEWORK_RECORD) {
                        getStudentTaskAnalysis(adapter.getItem(position).getTask_id());
                    }
                }
            }
        });

        // Only pending mode shows a blocking dialog for the first load; getData's callbacks
        // dismiss it.
        if (type == HOMEWORK_LIST) {
            showProgress("请稍等...");
        }

        getData();

        return view;
    }

    /**
     * Counts saved answers for the tapped task with the same rule as getLocalNum, but keeps the
     * rows sorted by Position descending so the first row holds the highest position. If any
     * answer is saved, a dialog offers resuming at that position or deleting all the task's rows
     * in one transaction and starting at 0. Example: rows with Position 0, 1 and 4, two of them
     * answered, give num 2 and a resume index of 4, whether or not row 4 itself is answered.
     */
    private void toDoHomeWork(final int position) {
        int num = 0;
        final QueryBuilder<HomeWorkEntity> qb = DBUtil.daoSession.getHomeWorkEntityDao().queryBuilder();
        final List<HomeWorkEntity> homeWorkEntityList = qb.where(
                HomeWorkEntityDao.Properties.StudentId.eq(studentId),
                HomeWorkEntityDao.Properties.HomeworkId.eq(adapter.getItem(position).getTask_id()))
                .orderDesc(HomeWorkEntityDao.Properties.Position).list();

        if (homeWorkEntityList != null) {
            for (HomeWorkEntity homeWorkEntity : homeWorkEntityList) {
                // Rows with a true question-type flag count when MyAnswer is non-empty; the rest
                // count when ImagePath is non-empty.
                if (homeWorkEntity.getQuestionType()) {
                    if (!StringUtils.isEmpty(homeWorkEntity.getMyAnswer())) {
                        num++;
                    }
                } else {
                    if (!StringUtils.isEmpty(homeWorkEntity.getImagePath())) {
                        num++;
                    }
                }
            }
        }

        if (num > 0) {
            HomeWorkConfirmDialog.Builder builder = new HomeWorkConfirmDialog.Builder(getContext());
            builder.setMessage("是否继续上次未完成的作业？");
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    int last_work_position = homeWorkEntityList.get(0).getPosition();
                    toDoHomeWorkActivity(position, last_work_position);
                }
            }).setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    DBUtil.daoSession.getHomeWorkEntityDao().deleteInTx(homeWorkEntityList);
                    toDoHomeWorkActivity(position, 0);
                }
            });
            builder.create().show();
        } else {
            toDoHomeWorkActivity(position, 0);
        }

    }

    /**
     * Passes the task id, the list index (refreshList later looks rows up by an index into the
     * same list) and the question index to resume from.
     */
    private void toDoHomeWorkActivity(int position, int last_work_position) {
        Intent intent = new Intent(getContext(), DoHomeWorkActivity.class);
        intent.putExtra("task_id", adapter.getItem(position).getTask_id());
        intent.putExtra("item_position", position);
        intent.putExtra("last_work_position", last_work_position);
        getContext().startActivity(intent);
    }

    /**
     * Fetches the page now set in reqeust. A non-empty page is appended by mapToModel and the
     * adapter is refilled with the whole list: page 1 with 10 items then page 2 with 5 leaves 15
     * rows. An empty page clears the adapter only when nothing has been loaded, then ends
     * load-more.
     */
    public void getData() {
        NetWorks.getInstance().getTaskList(reqeust)
                .subscribe(new DefaultSubscriberOnView<Result<GetTaskListResponse>>() {
                    @Override
                    public void onNext(Result<GetTaskListResponse> getTaskListResponseResult) {
                        super.onNext(getTaskListResponseResult);
                        // Progress and refresh indicators are ended before the body is read, so
                        // they stop even when the page is empty.
                        dismissP();
                        stopRefresh();
                        if (getTaskListResponseResult != null && getTaskListResponseResult.response() != null) {
                            List<GetTaskListResponse.DataBean.ListBean> listBeanList = getTaskListResponseResult.response().body().getData().getList();
                            if (listBeanList.size() <= 0) {
                                if (homeWorkModelList.size() <= 0) {
                                    adapter.clear();
                                }
                                stopMore();
                            } else {
                                mapToModel(listBeanList);

                                adapter.clear();
                                adapter.addAll(homeWorkModelList);
                            }
                        } else {
                            // A null result or response leaves the list as it is and only ends
                            // load-more.
                            stopMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissP();
                        // The header is ended directly here as well as through stopRefresh, which
                        // also resets isRefresh.
                        refresh_layout.endRefreshing();
                        stopMore();
                        stopRefresh();
                    }
                });
    }

    /**
     * Does nothing unless a refresh is in progress, and clears the flag so later fetches leave the
     * header alone.
     */
    private void stopRefresh() {
        if (isRefresh) {
            refresh_layout.endRefreshing();
            isRefresh = false;
        }
    }

    /**
     * isLoad is left set here, so every later empty or failed fetch also stops the footer until
     * refresh clears it.
     */
    private void stopMore() {
        if (isLoad) {
            adapter.stopMore();
        }
    }

    /**
     * Appends rather than replaces, which is what lets pages accumulate; refresh clears the list
     * first when a fresh start is wanted.
     */
    private void mapToModel(List<GetTaskListResponse.DataBean.ListBean> listBeanList) {
        for (GetTaskListResponse.DataBean.ListBean listBean : listBeanList) {
            HomeWorkModel homeWorkModel = new HomeWorkModel();
            homeWorkModel.student_id = listBean.getStudent_id();
            homeWorkModel.subject_id = listBean.getSubject_id();
            homeWorkModel.task_id = listBean.getTask_id();
            homeWorkModel.correct_rate = listBean.getCorrect_rate();
            homeWorkModel.status_type = listBean.getStatus();
            // status is shown and may be overridden below; old_status keeps the server value so
            // refreshList can restore it once no local answers remain.
            homeWorkModel.status = listBean.getShow_status();
            homeWorkModel.old_status = listBean.getShow_status();
            homeWorkModel.subject = listBean.getSubject();
            homeWorkModel.title = listBean.getName();
            homeWorkModel.all_num = listBean.getQuestion_count();

            // Pending rows show local progress as "answered/total", e.g. 3 saved answers of 10
            // give "题目数量：3/10" and the status "未完成"; record rows show only the total.
            if (type == HOMEWORK_LIST) {
                int num = getLocalNum(homeWorkModel.task_id);
                if (num > 0) {
                    homeWorkModel.status = "未完成";
                }
                homeWorkModel.num = "题目数量：" + num + "/" + listBean.getQuestion_count();
            } else if (type == HOMEWORK_RECORD) {
                homeWorkModel.num = "题目数量：" + listBean.getQuestion_count();
            }

            // Deadline and creation time arrive as second-count strings and are multiplied by 1000
            // into milliseconds for formatting, e.g. "60" becomes 60000.
            long end_time = StringUtils.parseLong(listBean.getDeadline());
            homeWorkModel.end_time = "截止日期：" + CommonUtils.parseDateTime1(end_time * 1000);

            long time = StringUtils.parseLong(listBean.getCreated_at());

            homeWorkModel.time = CommonUtils.parseMonth(time * 1000);

            homeWorkModelList.add(homeWorkModel);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refresh();

    }

    /**
     * Returning false declines BGARefreshLayout's own load-more; paging runs through the adapter
     * footer and onLoadMore instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Moves the shared request to the next page; getData then appends that page to the rows
     * already held.
     */
    @Override
    public void onLoadMore() {
        isLoad = true;
        page++;
        reqeust.setPage(page);
        getData();
    }

    public int getLocalNum(String homeWorkId) {
        int num = 0;
        QueryBuilder<HomeWorkEntity> qb = DBUtil.daoSession.getHomeWorkEntityDao().queryBuilder();
        List<HomeWorkEntity> homeWorkEntityList = qb.where(
                HomeWorkEntityDao.Properties.StudentId.eq(studentId),
                HomeWorkEntityDao.Properties.HomeworkId.eq(homeWorkId)).list();

        if (homeWorkEntityList != null) {
            for (HomeWorkEntity homeWorkEntity : homeWorkEntityList) {
                if (homeWorkEntity.getQuestionType()) {
                    //判断是否有value
                    if (!StringUtils.isEmpty(homeWorkEntity.getMyAnswer())) {
                        num++;
                    }
                } else {
                    if (!StringUtils.isEmpty(homeWorkEntity.getImagePath())) {
                        num++;
                    }
                }
            }
        }

        return num;
    }

    /**
     * Pending mode edits the row at the event's index, which must lie inside homeWorkModelList.
     * HOMEWORK_BACK recounts local answers and restores old_status when none remain; HOMEWORK_DONE
     * removes the row. Both then rebuild the adapter from the list. Record mode reloads from page
     * 1 only on HOMEWORK_DONE.
     */
    @Subscribe
    public void refreshList(RefreshHomeWorkListEvent event) {
        int position = event.item_position;
        if (type == HOMEWORK_LIST) {
            //刷新 未完成详情
            if (position >= 0 && homeWorkModelList.size() > position) {
                HomeWorkModel homeWorkModel = homeWorkModelList.get(position);

                if (event.status == RefreshHomeWorkListEvent.HOMEWORK_BACK) {
                    //刷新本地做完
                    int num = getLocalNum(homeWorkModel.getTask_id());
                    if (num > 0) {
                        homeWorkModel.status = "未完成";
                    } else {
                        homeWorkModel.status = homeWorkModel.old_status;
                    }
                    homeWorkModel.num = "题目数量：" + num + "/" + homeWorkModel.getAll_num();
                    adapter.clear();
                    adapter.addAll(homeWorkModelList);
                } else if (event.status == RefreshHomeWorkListEvent.HOMEWORK_DONE) {
                    homeWorkModelList.remove(position);
                    adapter.clear();
                    adapter.addAll(homeWorkModelList);
                }
            }
        } else if (type == HOMEWORK_RECORD) {
            if (event.status == RefreshHomeWorkListEvent.HOMEWORK_DONE) {
                refresh();
            }
        }
    }

    /**
     * Order matters: page and list are reset before getData so the reply fills an empty list from
     * page 1, and isLoad is cleared so stopMore leaves the footer alone until paging starts again.
     */
    private void refresh() {
        isRefresh = true;
        isLoad = false;
        page = 1;
        reqeust.setPage(page);
        homeWorkModelList.clear();
        getData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is tied to attachment, so the @Subscribe methods receive events only
        // between onAttach and onDetach.
        RxBus.get().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RxBus.get().unregister(this);
    }


    /**
     * Uses its own local request object, which shadows the paged list request and leaves paging
     * state untouched.
     */
    public void getStudentTaskAnalysis(String task_id) {
        showProgress("请稍等...");
        GetStudentTaskAnalyzeReqeust reqeust = new GetStudentTaskAnalyzeReqeust();
        reqeust.setTask_id(task_id);
        NetWorks.getInstance().getStudentTaskAnalyze(reqeust)
                .subscribe(new DefaultSubscriberOnView<Result<StudentTaskAnalyzeResponse>>() {

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        dismissP();
                        // API failures hide the dialog and show the exception's display message as
                        // a short toast.
                        Toast.makeText(getContext(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Result<StudentTaskAnalyzeResponse> studentTaskAnalyzeResponseResult) {
                        super.onNext(studentTaskAnalyzeResponseResult);
                        dismissP();
                        if (studentTaskAnalyzeResponseResult != null && studentTaskAnalyzeResponseResult.response() != null) {
                            Intent intent = new Intent(getContext(), HomeWorkAnalysisActivity.class);
                            // The analysis data is passed whole as a Serializable extra to
                            // HomeWorkAnalysisActivity.
                            intent.putExtra("data", (Serializable) studentTaskAnalyzeResponseResult.response().body().getData());
                            getContext().startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Can be called when no dialog was ever created or shown; it dismisses only a visible one.
     */
    private void dismissP() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * The dialog is created once and kept in the field; it cannot be cancelled by back press or
     * outside touch, and later calls only change its message and show it again.
     */
    public void showProgress(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(message);
        } else {
            mProgressDialog.setMessage(message);
        }

        mProgressDialog.show();
    }

    @Subscribe
    public void udpRefresh(DalvovelHomeWorkEvent event) {
        // The pending list reloads on any DalvovelHomeWorkEvent. The record list reloads only on
        // CHECK_WORK.
        if (type == HOMEWORK_LIST) {
            refresh();
        } else if (type == HOMEWORK_RECORD) {
            if (event.status == DalvovelHomeWorkEvent.CHECK_WORK) {
                refresh();
            }
        }
    }

}
