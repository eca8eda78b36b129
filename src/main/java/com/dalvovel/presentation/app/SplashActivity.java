/*
 * Runs the app's startup routing behind a full-screen splash, once READ_PHONE_STATE is granted.
 * First launch or a version change goes to the guide. Missing stored credentials go to login.
 * Otherwise it checks the account's compatibility, fetches app config if none is cached, logs in,
 * and for the parent role loads children and their bound relation before going home. Results are
 * shared through static fields on BaseApplication and AppConfig.BASIC. Each fallback to
 * LoginActivity is posted on mHandler with a 1500 ms delay, and pending posts are cleared in
 * onDestroy.
 */
package com.dalvovel.presentation.app;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.utils.JsonUtils;
import com.alvolio.music.vo.CompatibleStudentAccountModelImpl;
import com.alvolio.music.vo.CompatibleStudentAccountRequest;
import com.alvolio.music.vo.CompatibleStudentAccountResponse;
import com.fenbevel.router.RouterManager;
import com.dalvovel.app.AppConfig;
import com.dalvovel.data.db.cache.FirstLoginWithAccount;
import com.dalvovel.data.db.entity.ChildEntity;
import com.dalvovel.data.db.entity.ChildEntityDao;
import com.dalvovel.data.db.entity.RelationShipEntity;
import com.dalvovel.data.db.entity.RelationShipEntityDao;
import com.dalvovel.data.db.entity.RoomEntity;
import com.dalvovel.data.db.entity.SchoolEntity;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.vo.request.GetConfigRequest;
import com.dalvovel.data.net.vo.request.GetParentsChildrenListRequest;
import com.dalvovel.data.net.vo.request.LoginRequest;
import com.dalvovel.data.net.vo.response.GetConfigResponse;
import com.dalvovel.data.net.vo.response.GetParentsChildrenListResponse;
import com.dalvovel.data.net.vo.response.StudentLoginResponse;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.DefaultSubscriberOnView1;
import com.dalvovel.presentation.common.utils.CommonUtil;
import com.dalvovel.presentation.helpers.SharedPreferencesHelper;
import com.dalvovel.presentation.modules.login.views.GuideActivity;
import com.dalvovel.presentation.modules.login.views.LoginActivity;
import com.dalvovel.utils.AuthorHelper;
import com.dalvovel.utils.MD5;
import com.dalvovel.utils.MyLogUtil;
import com.dalvovel.utils.StringUtils;
import com.dalvovel.utils.TDevice;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.Subscription;

@SuppressWarnings("AlibabaAvoidManuallyCreateThread")
public class SplashActivity extends BaseActivity {
    /**
     * Every delayed navigation in this screen is posted here. onDestroy removes all of them, so a
     * delayed jump cannot start an activity after the splash is gone.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The whole login flow starts only from onGranted. onRequestPermissionsResult forwards the
        // system result to PermissionsManager so that this callback actually fires.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.READ_PHONE_STATE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                //登录
                login();
            }

            @Override
            public void onDenied(String permission) {
                // A denied permission skips auto-login and goes straight to the login screen, with
                // no splash delay.
                toActivityIntent(LoginActivity.class);
                finish();
            }
        });
    }

    /**
     * 登录
     */
    final void login() {
        // firstStart must run first because it is what sets BaseApplication.isFirst, which is read
        // on the next line.
        firstStart();
        if (BaseApplication.isFirst) {
            // The 1500 ms delay keeps the splash on screen before the guide opens; the same delay
            // is used on every fallback path below.
            mHandler.postDelayed(() -> {
                toActivityIntent(GuideActivity.class);
                finish();
            }, 1500);

        } else {
            //从缓存中拿应用配置

            BaseApplication.dataBean = DBUtil.getCache(this, GetConfigResponse.DataBean.class);

            //尝试登录
            SharedPreferences sharedPreferences = SharedPreferencesHelper.getPreferences(this, "AppSP");
            // The empty-string defaults make a missing key count as empty, so either absent value
            // sends the user to login.
            String account = sharedPreferences.getString("username", "");
            String password = sharedPreferences.getString("password", "");
            if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password)) {
                mHandler.postDelayed(() -> {
                    toActivityIntent(LoginActivity.class);
                    finish();
                }, 1500);
                // The return stops the flow here so that no network login is attempted without
                // credentials.
                return;
            }
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setAccount(account);
            loginRequest.setPsw(password);

            //通过兼容账号请求判断是否需要显示认证Activity

            CompatibleStudentAccountModelImpl compatibleStudentAccountModel = new CompatibleStudentAccountModelImpl();
            // The compatibility check sends the MD5 of the stored password, while the LoginRequest
            // keeps the stored value as is. doLogin hashes that value itself when it builds
            // AppConfig.BASIC.
            CompatibleStudentAccountRequest request = new CompatibleStudentAccountRequest(account, MD5.getMD5Code(password));
            compatibleStudentAccountModel.compatibleStudentAccount(request, new TransactionListener() {
                @Override
                public void onSuccess(String data, Object obj) {
                    super.onSuccess(data, obj);
                    CompatibleStudentAccountResponse compatibleStudentAccountResponse = JsonUtils.deserializeWithNull(data, CompatibleStudentAccountResponse.class);
                    // A body that cannot be deserialized (null) falls back to login. So does a
                    // non-zero code or a student_id that parses to zero or less; for example code
                    // 0 with student_id "0" still goes to login.
                    if (compatibleStudentAccountResponse != null) {
                        //兼容账户不为0 需要走认证页面
                        if (((compatibleStudentAccountResponse.code != 0) || (StringUtils.parseInt(compatibleStudentAccountResponse.getData().getStudent_id()) <= 0))) {
                            mHandler.postDelayed(() -> {
                                toActivityIntent(LoginActivity.class);
                                finish();
                            }, 1500);
                        } else {

                            Subscription mSubscription;

                            // With no cached config, the login is chained after a config fetch;
                            // with a cached config, login is requested directly.
                            if (BaseApplication.dataBean == null) {
                                mSubscription = doLogin(loginRequest, getResultObservable(loginRequest));
                            } else {
                                mSubscription = doLogin(loginRequest, NetWorks.getInstance().studentLogin(loginRequest));
                            }

                            addSubscription(mSubscription);
                        }
                    } else {
                        mHandler.postDelayed(() -> {
                            toActivityIntent(LoginActivity.class);
                            finish();
                        }, 1500);
                    }

                }

                @Override
                public void onFailure(NetWorkException e, Object obj) {
                    super.onFailure(e, obj);
                    mHandler.postDelayed(() -> {
                        toActivityIntent(LoginActivity.class);
                        finish();
                    }, 1500);
                }
            });
        }
    }

    /**
     * Fetches app config and then logs in. Only an HTTP-successful config response replaces
     * BaseApplication.dataBean and is saved to the DB cache. An unsuccessful response still flows
     * into flatMap, so login proceeds either way, while an error emitted by the config call skips
     * login and reaches the subscriber's onError.
     */
    final Observable<Result<StudentLoginResponse>> getResultObservable(LoginRequest loginRequest) {
        return NetWorks.getInstance().getConfig(new GetConfigRequest())
                .doOnNext(getConfigResponseResult -> {
                    if (getConfigResponseResult != null) {
                        Response<GetConfigResponse> getConfigResponse = getConfigResponseResult.response();
                        if (getConfigResponse.isSuccessful()) {
                            BaseApplication.dataBean = getConfigResponse.body().data;
                            //保存应用配置到缓存
                            DBUtil.saveCache(getApplicationContext(), BaseApplication.dataBean);
                        }
                    }
                })
                .flatMap(getConfigResponse ->
                        NetWorks.getInstance().studentLogin(loginRequest));
    }

    /**
     * Subscribes to a login observable and routes by role. doOnNext stores the login results,
     * flatMap fetches the children list only for role 4, and the subscriber navigates either from
     * onCompleted (role 2) or from onNext (role 4). The subscription is returned so the caller can
     * register it.
     */
    final Subscription doLogin(LoginRequest loginRequest, Observable<Result<StudentLoginResponse>> loginResponseObservableResult) {


        Subscription subscription = loginResponseObservableResult
                .doOnNext(studentLoginResponseResult -> {
                    // Login state is written only when the HTTP call succeeds and the body code is
                    // 0. Otherwise BaseApplication.loginRole keeps whatever value it already held,
                    // and the later steps read that value.
                    Response<StudentLoginResponse> loginResponseResponse = studentLoginResponseResult.response();
                    if (loginResponseResponse.isSuccessful()) {
                        StudentLoginResponse loginResponse = loginResponseResponse.body();
                        if (loginResponse.code == 0) {
                            //非空 获取角色类型
                            if (!StringUtils.isEmpty(loginResponse.data.type)) {
                                // The role comes from data.type as a number; for example type "4"
                                // selects the parent path in flatMap and onNext.
                                BaseApplication.loginRole = StringUtils.parseInt(loginResponse.data.type);
                            } else {
                                //否则全部按老师处理
                                BaseApplication.loginRole = 2;
                            }
                            BaseApplication.sStudentLoginResponse = loginResponse;
                            BaseApplication.loginUser = loginRequest.getAccount();
                            // The Basic credential is built from the account and the MD5 of the
                            // stored password, the same hash used for the compatibility request.
                            AppConfig.BASIC = AuthorHelper.createBasicValue(loginRequest.getAccount(), MD5.getMD5Code(loginRequest.getPsw()));
                        }
                    }
                })
                .flatMap(studentLoginResponse -> {
                    //获取家长学生信息
                    GetParentsChildrenListRequest getParentsChildrenListRequest = new GetParentsChildrenListRequest();
                    // Every role other than 4 gets Observable.empty(), so onNext never runs for it
                    // and only onCompleted fires.
                    return BaseApplication.loginRole == 4 ? NetWorks.getInstance().getParentsChildrenList(getParentsChildrenListRequest) : Observable.empty();
                })

                .subscribe(new DefaultSubscriberOnView1<GetParentsChildrenListResponse>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        //判断角色，如果目前角色是老师则不请求信息，直接进入首页
                        if (BaseApplication.loginRole == 2) {
                            //根据登录的账号判断是否首次登录

                            FirstLoginWithAccount firstLoginWithAccount = DBUtil.getCacheByKey(SplashActivity.this, loginRequest.getAccount(), FirstLoginWithAccount.class);
                            // First login is detected per account by looking up a
                            // FirstLoginWithAccount cache entry keyed by the account name. When
                            // none exists, the login screen is opened beneath the
                            // name-confirmation screen, and the splash is not finished on this
                            // path.
                            if (firstLoginWithAccount == null) {
                                //第一次登录 需要确认姓名
                                toActivity(LoginActivity.class);
                                RouterManager.getService(SplashActivity.this).toEnsureNameActivity();
                            } else {
                                //不是第一次登录
                                RouterManager.getService(SplashActivity.this).toHomeActivity();
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any error in the config, login or children chain ends on the login
                        // screen after the usual delay.
                        mHandler.postDelayed(() -> {
                            toActivityIntent(LoginActivity.class);
                            finish();
                        }, 1500);
                    }

                    @Override
                    public void onNext(Result<GetParentsChildrenListResponse> parentsChildrenListResponse) {
                        super.onNext(parentsChildrenListResponse);
                        //判断是否有绑定的学生 没有，则跳转 LoginActivity 进行下一步操作
                        if (parentsChildrenListResponse.response().body().data == null || parentsChildrenListResponse.response().body().data.size() <= 0) {
                            // When a parent has no children (null or empty data), the login screen
                            // is opened with CLEAR_TOP and the bound-student screen is opened on
                            // top of it.
                            RouterManager.getService(SplashActivity.this).toLoginActivity(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            RouterManager.getService(SplashActivity.this).toParentBoundStudentActivity(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finish();
                        } else {
                            //有小孩
                            List<ChildEntity> list = new ArrayList<>();
                            List<SchoolEntity> schoolList = new ArrayList<>();
                            List<RoomEntity> roomList = new ArrayList<>();
                            // CommonUtil fills the three empty lists (children, schools, rooms)
                            // from the response data, and those lists are then saved.
                            List<GetParentsChildrenListResponse.DataBean> data0 = parentsChildrenListResponse.response().body().data;

                            //将数据转为DB entities
                            CommonUtil.ChildrenBeanToDBEntity(list, schoolList, roomList, data0);


                            //保存小孩数据库实体
                            DBUtil.daoSession.getChildEntityDao().insertOrReplaceInTx(list);
                            // insertOrReplaceInTx writes each list in one transaction, replacing
                            // existing rows that have the same key.
                            DBUtil.daoSession.getSchoolEntityDao().insertOrReplaceInTx(schoolList);
                            DBUtil.daoSession.getRoomEntityDao().insertOrReplaceInTx(roomList);

                            //对关系表格处理
                            String p_id = BaseApplication.sStudentLoginResponse.data.id;

                            // The previously bound relation for this parent must be read before
                            // deleteAll wipes the table; reversing the two steps would lose the
                            // earlier selection. unique() expects at most one bound row.
                            RelationShipEntity relationShipEntity = DBUtil.daoSession.getRelationShipEntityDao().queryBuilder().where(RelationShipEntityDao.Properties.Patent_id.eq(p_id), RelationShipEntityDao.Properties.Binded.eq(true)).unique();
                            DBUtil.daoSession.getRelationShipEntityDao().deleteAll();
                            /**
                             * 用户第一次登陆时候,表中无任何数据,默认选中第一个,之后创建选中的关系表.
                             * 以后每次保存都按照之前表中选中的创建.需要遍历对比之前数据
                             */
                            String bind_student_id = "";
                            // One relation row is rebuilt per child with id parentId + "_" +
                            // childId; for example parent "7" and child "12" give "7_12". At most
                            // the first child (when there was no earlier selection) or the child
                            // matching the earlier binding is marked bound.
                            for (int i = 0; i < list.size(); i++) {
                                RelationShipEntity relationShipEntity1 = new RelationShipEntity();
                                relationShipEntity1.setId(p_id + "_" + list.get(i).getId());
                                relationShipEntity1.setPatent_id(p_id);
                                relationShipEntity1.setStudent_id(list.get(i).getId());
                                //用户第一次登陆时候
                                if (relationShipEntity == null && i == 0) {
                                    relationShipEntity1.setBinded(true);
                                    bind_student_id = list.get(i).getId();
                                }

                                //已选中表中有数据,需要遍历对比之前数据保持一致
                                if (relationShipEntity != null) {
                                    if (relationShipEntity1.getPatent_id().equals(relationShipEntity.getPatent_id()) && relationShipEntity1.getStudent_id().equals(relationShipEntity.getStudent_id())) {
                                        relationShipEntity1.setBinded(true);
                                        bind_student_id = list.get(i).getId();
                                    }
                                }
                                DBUtil.daoSession.getRelationShipEntityDao().insertOrReplace(relationShipEntity1);
                            }
                            // If the earlier bound child is no longer in the list, no row was
                            // bound in the loop, so the first child is bound instead. For example,
                            // a previous binding to "12" with a new list of "15" and "16" binds
                            // "15".
                            if (StringUtils.isEmpty(bind_student_id)) {
                                bind_student_id = list.get(0).getId();
                                RelationShipEntity relationShipEntity1 = new RelationShipEntity();
                                relationShipEntity1.setId(p_id + "_" + list.get(0).getId());
                                relationShipEntity1.setPatent_id(p_id);
                                relationShipEntity1.setStudent_id(list.get(0).getId());
                                relationShipEntity1.setBinded(true);
                                DBUtil.daoSession.getRelationShipEntityDao().insertOrReplace(relationShipEntity1);
                            }

                            // The bound child is read back from the rows just saved and handed to
                            // CommonUtil to set up the parent request and student data before
                            // going home.
                            ChildEntity bind_child = DBUtil.daoSession.getChildEntityDao().queryBuilder().where(ChildEntityDao.Properties.Id.eq(bind_student_id)).unique();
                            CommonUtil.setParentBaseRequest(bind_child);

                            CommonUtil.setStudentData(bind_child);

                            RouterManager.getService(SplashActivity.this).toHomeActivity();
                            finish();
                        }


                    }
                });
        return subscription;
    }

    /**
     * No view models are needed on this screen.
     */
    @Override
    protected void initVms() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setViewModel2Binding() {

    }

    /**
     * Hides the status bar and lays content out behind the system bars so the splash layout fills
     * the screen.
     */
    @Override
    protected void initView() {
        //全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //全屏
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
    }

    @Override
    protected boolean hasActionBar() {
        // The splash screen shows no action bar.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, which cancels any scheduled
        // navigation.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Decides BaseApplication.isFirst from two preferences. FIRST defaults to true; on first run
     * it is set to false and VERSION is stored. On later runs, a stored VERSION (default "1.0")
     * that differs from the current version name counts as first again and is overwritten, so a
     * stored "1.2" with app version "1.3" shows the guide once.
     */
    private void firstStart() {
        SharedPreferences setting = SharedPreferencesHelper.getPreferences(this, "AppSP");
        // These two debug logs only record the current flag and whether the version matches; they
        // do not change any state.
        MyLogUtil.d(setting.getBoolean("FIRST", true) + "");
        MyLogUtil.d(TDevice.getVersionName().equals(setting.getString("VERSION", "1.0")) + "");
        if (setting.getBoolean("FIRST", true)) {
            BaseApplication.isFirst = true;
            //将登录标记为非第一次运行
            setting.edit().putBoolean("FIRST", false).commit();
            setting.edit().putString("VERSION", TDevice.getVersionName()).commit();
            MyLogUtil.i("安装：第一次启动");

        } else {
            if (!TDevice.getVersionName().equals(setting.getString("VERSION", "1.0"))) {
                BaseApplication.isFirst = true;

                setting.edit().putString("VERSION", TDevice.getVersionName()).commit();
                MyLogUtil.i("更新版本：第一次启动");

            } else {
                BaseApplication.isFirst = false;
                MyLogUtil.i("不是第一次启动");
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result to the manager; without this, neither onGranted nor onDenied
        // from onCreate would run.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
