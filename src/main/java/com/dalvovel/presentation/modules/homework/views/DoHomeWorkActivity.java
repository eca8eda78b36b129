/*
 * Runs one homework task. It fetches the task's questions from the network, shows one page per
 * question in a ViewPager, and on submit reads the answers saved in the local greenDAO database to
 * build and upload a result string. initView, initVms and onBackPressed do not run their work
 * directly: each builds a join point and closure for ActivityLifecycleAspect, and that closure
 * calls back into the matching static *Body method. initView reads the intent extras and starts
 * getData, whose response sets questionsBeanList and pager_size before initFragment builds the
 * pages and the submit listener. workDone fills result, so it must run before upLoadTask; a
 * successful upload deletes the cached answers, posts a RefreshHomeWorkListEvent and finishes.
 */
package com.dalvovel.presentation.modules.homework.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.data.db.entity.HomeWorkEntity;
import com.dalvovel.data.db.entity.HomeWorkEntityDao;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.request.GetTaskReqeust;
import com.dalvovel.data.net.vo.request.UploadTaskReqeust;
import com.dalvovel.data.net.vo.response.GetTaskResponse;
import com.dalvovel.data.net.vo.response.UploadTaskResponse;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.common.rxevents.RefreshHomeWorkListEvent;
import com.dalvovel.presentation.common.views.HomeWorkConfirmDialog;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.databinding.ActivityDoHomeWorkBinding;
import com.dalvovel.presentation.modules.homework.adapter.HomeWorkPagerAdapter;
import com.dalvovel.presentation.modules.homework.vm.HomeWorkVm;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.adapter.rxjava.Result;

/**
 * Des：做作业界面
 */

public class DoHomeWorkActivity extends BaseActivity<HomeWorkVm, ActivityDoHomeWorkBinding> {
    // Join point descriptions for the lifecycle aspect woven around initView, initVms and onBackPressed
    private static JoinPoint.StaticPart initViewStaticPart = null;
    private static JoinPoint.StaticPart initVmsStaticPart = null;
    private static JoinPoint.StaticPart onBackPressedStaticPart = null;
    /**
     * One fragment per question, in the order the response lists them; initFragment replaces the
     * whole list each time it runs.
     */
    public List<Fragment> fragments;
    HomeWorkPagerAdapter adapter;
    /**
     * Question count from the last getData response, and 0 until it arrives. It is used for the
     * page counter, for detecting the last page and as the target count in workDone.
     */
    int pager_size;
    private GetTaskReqeust reqeust;
    private List<GetTaskResponse.DataBean.QuestionsBean> questionsBeanList;
    private String task_id;
    private String studentId;
    /**
     * Answer string rebuilt by each workDone call, shaped like
     * "questionId:answer|questionId:answer" with no trailing bar; upLoadTask sends it unchanged.
     */
    private String result;
    /**
     * Position taken from the intent; it is only passed back inside the RefreshHomeWorkListEvent
     * this screen posts.
     */
    private int item_position;
    /**
     * One-based page to reopen on, read from the intent; 0 or less opens the first page.
     */
    private int last_work_position;
    private UploadTaskReqeust uploadReqeust;

    static {
        initStaticParts();
    }

    /**
     * Runs once, at class load, so the static parts exist before any woven method builds a
     * JoinPoint. Each describes one void method by kind, name and declaring class.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("DoHomeWorkActivity.java", DoHomeWorkActivity.class);
        initViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView",
                "com.dalvovel.presentation.modules.homework.views.DoHomeWorkActivity", "", "", "", "void"), 55);
        initVmsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms",
                "com.dalvovel.presentation.modules.homework.views.DoHomeWorkActivity", "", "", "", "void"), 70);
        onBackPressedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed",
                "com.dalvovel.presentation.modules.homework.views.DoHomeWorkActivity", "", "", "", "void"), 277);
    }

    /**
     * Calls BaseActivity.initView first, through superInitView, and then reads the extras. task_id
     * must be set before reqeust is built from it, and reqeust must exist before getData sends it.
     * The toolbar back icon goes to the same backDialog as the hardware back key.
     */
    static final void initViewBody(DoHomeWorkActivity activity, JoinPoint point) {
        activity.superInitView();
        activity.item_position = activity.getIntent().getIntExtra("item_position", 0);
        activity.last_work_position = activity.getIntent().getIntExtra("last_work_position", 0);
        activity.task_id = activity.getIntent().getStringExtra("task_id");
        activity.reqeust = new GetTaskReqeust(activity.task_id);
        activity.uploadReqeust = new UploadTaskReqeust();
        // Taken from the login response kept on BaseApplication. workDone and upLoadTask filter
        // the local answer rows by this id.
        activity.studentId = BaseApplication.sStudentLoginResponse.data.student.id;
        activity.getData();
        ((MyToolBar) activity.mToolbar).setOnBackNavigationIconClickListener(activity::backDialog);
    }

    @Override
    protected void initView() {
        try {
            // Wraps this call in a JoinPoint and a closure holding this activity and the point.
            // The aspect is what runs the closure, and the closure then calls initViewBody.
            JoinPoint point = Factory.makeJP(initViewStaticPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new DoHomeWorkActivityInitViewClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow is declared to return RuntimeException so the throw statement compiles.
            // It actually rethrows the caught throwable itself, so checked exceptions from the
            // aspect pass through unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Creates the HomeWorkVm that setViewModel2Binding hands to the layout binding.
     */
    static final void initVmsBody(DoHomeWorkActivity activity, JoinPoint point) {
        activity.viewModel = new HomeWorkVm(activity);
    }

    @Override
    protected void initVms() {
        try {
            // Same wrapping as initView; here the closure calls initVmsBody.
            JoinPoint point = Factory.makeJP(initVmsStaticPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new DoHomeWorkActivityInitVmsClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_do_home_work;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setHomeWorkVm(viewModel);
    }

    /**
     * Called from getData's onNext once questionsBeanList is set. Each question gets a Bundle
     * holding the question, the homework id and its position. Objective questions get a
     * SingleChoiceFragment and all others get a ShortAnswerQuestionFragment.
     */
    public void initFragment() {
        Bundle bundle;
        fragments = new ArrayList();
        // Positions start at 1, so a task with three questions gets the positions 1, 2 and 3.
        int i = 1;
        for (GetTaskResponse.DataBean.QuestionsBean questionsBean : questionsBeanList) {
            bundle = new Bundle();
            bundle.putSerializable("questionsBean", questionsBean);
            bundle.putString("homeworkId", task_id);
            bundle.putInt("position", i);
            //单选题
            if (questionsBean.isQuestion_type_is_objective()) {
                fragments.add(SingleChoiceFragment.newInstance(bundle));
            } else {
                fragments.add(ShortAnswerQuestionFragment.newInstance(bundle));
            }
            i++;
        }

        adapter = new HomeWorkPagerAdapter(getSupportFragmentManager(), fragments);
        viewDatabinding.viewpager.setAdapter(adapter);
        // The extra is one-based and the pager is zero-based. For example, last_work_position 3
        // with 5 questions selects index 2 and shows "(3/5)", while 0 selects index 0 and shows
        // "(1/5)".
        if (last_work_position > 0) {
            viewDatabinding.viewpager.setCurrentItem(last_work_position - 1);
            viewDatabinding.textPagerNum.setText("(" + last_work_position + "/" + pager_size + ")");
        } else {
            viewDatabinding.viewpager.setCurrentItem(last_work_position);
            viewDatabinding.textPagerNum.setText("(1/" + pager_size + ")");
        }

        viewDatabinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: selecting index 4 of 5 shows "(5/5)".
                viewDatabinding.textPagerNum.setText("(" + (position + 1) + "/" + pager_size + ")");
                // The first page is checked before the last. With a single question, index 0
                // therefore takes the gray-left, green-right branch.
                if (position == 0) {
                    setLeftGray();
                    setRightGreen();
                } else if (position == pager_size - 1) {
                    setRight();
                    setLeftGreen();
                } else {
                    setLeftGreen();
                    setRightGreen();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //提交作业
        viewDatabinding.textSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本地数据库如果都做了
                if (workDone()) {
                    upLoadTask();
                } else {//提示
                    // result comes from the workDone call just above. An empty result means no
                    // saved answer at all, so submission stops with a toast.
                    if (StringUtils.isEmpty(result)) {
                        showToast("尚未作答，不能提交答案");
                        return;
                    }
                    // Some questions are answered but not all, so the user must confirm a partial
                    // submission; only the positive button uploads.
                    HomeWorkConfirmDialog.Builder builder = new HomeWorkConfirmDialog.Builder(DoHomeWorkActivity.this);
                    builder.setMessage("作业未完成，确定提交作业吗？");
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            upLoadTask();
                        }
                    }).setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }

            }
        });
    }

    /**
     * These four setters swap the arrow backgrounds between the green and plain images;
     * onPageSelected chooses among them by page index.
     */
    public void setLeftGreen() {
        viewDatabinding.imageToLeft.setBackgroundResource(R.mipmap.image_to_left_green);
    }

    public void setLeftGray() {
        viewDatabinding.imageToLeft.setBackgroundResource(R.mipmap.image_to_left);
    }

    public void setRightGreen() {
        viewDatabinding.imageToRight.setBackgroundResource(R.mipmap.image_to_right_green);
    }

    public void setRight() {
        viewDatabinding.imageToRight.setBackgroundResource(R.mipmap.image_to_right);
    }

    /**
     * Sends the GetTaskReqeust built from task_id. On success it stores the questions and their
     * count, resets the counter to the first page and builds the pages. onError only defers to
     * DefaultSubscriberOnView.
     */
    public void getData() {
        NetWorks.getInstance().getTask(reqeust).subscribe(new DefaultSubscriberOnView<Result<GetTaskResponse>>() {
            @Override
            public void onNext(Result<GetTaskResponse> getTaskResponseResult) {
                super.onNext(getTaskResponseResult);
                questionsBeanList = getTaskResponseResult.response().body().getData().getQuestions();
                pager_size = questionsBeanList.size();
                viewDatabinding.textPagerNum.setText("(1/" + pager_size + ")");
                initFragment();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Reads the saved rows for this student and task. An objective row counts as answered when
     * myAnswer is non-empty, and any other row when imagePath is non-empty; each answered row adds
     * "questionId:answer|". Commas are stripped from objective answers, so "A,C" for question 12
     * adds "12:AC|". Other rows send imageUrl, even though the check is on imagePath.
     */
    public boolean workDone() {
        int num = 0;
        QueryBuilder<HomeWorkEntity> qb = DBUtil.daoSession.getHomeWorkEntityDao().queryBuilder();
        List<HomeWorkEntity> homeWorkEntityList = qb.where(HomeWorkEntityDao.Properties.StudentId.eq(studentId),
                HomeWorkEntityDao.Properties.HomeworkId.eq(task_id)).list();
        StringBuilder answerBuilder = new StringBuilder();
        if (homeWorkEntityList != null) {
            for (HomeWorkEntity homeWorkEntity : homeWorkEntityList) {
                if (homeWorkEntity.getQuestionType()) {//选择题
                    if (!StringUtils.isEmpty(homeWorkEntity.getMyAnswer())) {
                        num++;
                        answerBuilder.append(homeWorkEntity.getQuestionId()).append(":").append(homeWorkEntity.getMyAnswer().replace(",", "")).append("|");
                    }
                } else {//非选择题
                    if (!StringUtils.isEmpty(homeWorkEntity.getImagePath())) {
                        num++;
                        answerBuilder.append(homeWorkEntity.getQuestionId()).append(":").append(homeWorkEntity.getImageUrl()).append("|");
                    }
                }
            }
        }
        // Drops the trailing bar, so "12:AC|13:u|" becomes "12:AC|13:u"; an empty builder gives
        // "".
        if (answerBuilder.length() > 0) {
            result = answerBuilder.substring(0, answerBuilder.length() - 1);
        } else {
            result = "";
        }
        // Done means the answered count equals pager_size. For example, 4 answered rows out of 5
        // questions returns false.
        return num == pager_size;
    }

    /**
     * Sends task_id with the result from the most recent workDone call. On response code 0 it
     * deletes the cached rows, posts HOMEWORK_DONE with item_position and finishes. Any other code
     * only shows a failure toast, and an ApiException shows its display message.
     */
    public void upLoadTask() {
        uploadReqeust.setTask_id(task_id);
        uploadReqeust.setResult(result);
        NetWorks.getInstance().student_upload_task_answer(uploadReqeust).subscribe(new DefaultSubscriberOnView<Result<UploadTaskResponse>>(this) {

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Result<UploadTaskResponse> uploadTaskResponseResult) {
                super.onNext(uploadTaskResponseResult);
                if (uploadTaskResponseResult != null && uploadTaskResponseResult.response().body().code == 0) {
                    //删除缓存的答题记录
                    QueryBuilder<HomeWorkEntity> qb = DBUtil.daoSession.getHomeWorkEntityDao().queryBuilder();
                    List<HomeWorkEntity> homeWorkEntityList = qb.where(HomeWorkEntityDao.Properties.StudentId.eq(studentId),
                            HomeWorkEntityDao.Properties.HomeworkId.eq(task_id)).list();
                    if (homeWorkEntityList != null) {
                        DBUtil.daoSession.getHomeWorkEntityDao().deleteInTx(homeWorkEntityList);
                    }
                    showToast("提交作业成功");
                    RxBus.get().post(new RefreshHomeWorkListEvent(item_position, RefreshHomeWorkListEvent.HOMEWORK_DONE));
                    finish();
                } else {
                    showToast("提交作业失败");
                }
            }
        });
    }

    /**
     * super.onBackPressed is never called, so the back key only opens backDialog. The screen
     * closes only through that dialog's positive button.
     */
    static final void onBackPressedBody(DoHomeWorkActivity activity, JoinPoint point) {
        activity.backDialog();
    }

    @Override
    public void onBackPressed() {
        try {
            // Same wrapping as initView; here the closure calls onBackPressedBody.
            JoinPoint point = Factory.makeJP(onBackPressedStaticPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new DoHomeWorkActivityOnBackPressedClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shared by the back key and the toolbar icon. The positive button posts HOMEWORK_BACK with
     * item_position and finishes, leaving the saved answers in the database; the negative button
     * only dismisses the dialog.
     */
    public void backDialog() {
        HomeWorkConfirmDialog.Builder builder = new HomeWorkConfirmDialog.Builder(this);
        builder.setMessage("作业未完成，确定退出？");
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RxBus.get().post(new RefreshHomeWorkListEvent(item_position, RefreshHomeWorkListEvent.HOMEWORK_BACK));
                finish();
            }
        }).setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Lets the static woven body reach BaseActivity.initView
    private void superInitView() {
        super.initView();
    }

}
