/*
 * Drives the login screen: it prefills the account fields from saved preferences, checks the
 * input, and then runs a chain of network calls that ends on the next screen. login first checks
 * the account with a compatibility service. Only a positive student id starts doLogin. doLogin may
 * be preceded by a config fetch from getResultObservable when no config is cached yet. A
 * successful login writes the role, the response, the auth header and the credentials into static
 * BaseApplication and AppConfig fields and into local storage. For parents (role 4), the children
 * list is then fetched and one child is chosen as bound before going home.
 */
package com.dalvovel.presentation.modules.login.vms;

import android.content.SharedPreferences;
import android.databinding.ObservableField;
import android.os.Bundle;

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
import com.dalvovel.data.db.entity.LoginEntity;
import com.dalvovel.data.db.entity.RelationShipEntity;
import com.dalvovel.data.db.entity.RelationShipEntityDao;
import com.dalvovel.data.db.entity.RoomEntity;
import com.dalvovel.data.db.entity.SchoolEntity;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.request.GetConfigRequest;
import com.dalvovel.data.net.vo.request.GetParentsChildrenListRequest;
import com.dalvovel.data.net.vo.request.LoginRequest;
import com.dalvovel.data.net.vo.response.GetConfigResponse;
import com.dalvovel.data.net.vo.response.GetParentsChildrenListResponse;
import com.dalvovel.data.net.vo.response.StudentLoginResponse;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView1;
import com.dalvovel.presentation.common.utils.CommonUtil;
import com.dalvovel.presentation.helpers.SharedPreferencesHelper;
import com.dalvovel.presentation.modules.login.handlers.LoginHandler;
import com.dalvovel.presentation.modules.login.models.LoginModel;
import com.dalvovel.presentation.modules.login.views.FindPwdActivity;
import com.dalvovel.presentation.modules.login.views.LoginActivity;
import com.dalvovel.utils.AuthorHelper;
import com.dalvovel.utils.MD5;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.Subscription;

/**
 * View model bound to a LoginActivity, referred to as t. All alerts and navigation go through that
 * activity, so callbacks arriving after it is gone still call into it.
 */
public class LoginVm extends BaseViewModel<LoginActivity> implements LoginHandler {

    /**
     * Observable holder for the typed account and password. Each step of login reads username and
     * password from here at the moment it runs.
     */
    public final ObservableField<LoginModel> loginModel = new ObservableField<>();

    public LoginVm(LoginActivity loginActivity) {
        super(loginActivity);
        // Prefills from the same "AppSP" keys that doLogin writes after a successful login. On a
        // first launch both fields default to the empty string.
        SharedPreferences preferences = SharedPreferencesHelper.getPreferences(t, "AppSP");
        LoginModel loginModel = new LoginModel();
        loginModel.username = preferences.getString("username", "");
        loginModel.password = preferences.getString("password", "");
        this.loginModel.set(loginModel);
    }

    /**
     * 登錄按钮点击事件
     */
    @Override
    public void onLoginClick() {
        // Only asks the activity for permission; the login network flow is not started from this
        // method.
        t.getPermission();
    }

    /**
     * 登陆
     */
    public void login() {
        // The request keeps the plain password. The compatibility request below and the Basic
        // header in doLogin hash it with MD5 separately.
        final LoginRequest loginRequest = new LoginRequest();
        loginRequest.setAccount(loginModel.get().username);
        loginRequest.setPsw(loginModel.get().password);

        // Validation stops at the first empty field, so an empty account hides an empty password.
        // No network call is made in either case.
        if (StringUtils.isEmpty(loginRequest.getAccount())) {
            t.showErrorAlert("", "帐号不能为空");
            return;
        }
        if (StringUtils.isEmpty(loginRequest.getPsw())) {
            t.showErrorAlert("", "密码不能为空");
            return;
        }
        CompatibleStudentAccountModelImpl model = new CompatibleStudentAccountModelImpl();
        // The compatibility check is the gate for the real login. Its callback decides whether
        // doLogin runs at all.
        CompatibleStudentAccountRequest request = new CompatibleStudentAccountRequest(loginModel.get().username, MD5.getMD5Code(loginModel.get().password));

        model.compatibleStudentAccount(request, new TransactionListener() {
            @Override
            public void onSuccess(String result, Object tag) {
                super.onSuccess(result, tag);
                CompatibleStudentAccountResponse compatibleStudentAccountResponse = JsonUtils.deserializeWithNull(result, CompatibleStudentAccountResponse.class);
                if (compatibleStudentAccountResponse != null) {
                    if (compatibleStudentAccountResponse.code == 0) {
                        // A student id parsed to 0 or less counts as not allowed, even with code
                        // 0. The server msg is shown instead.
                        if (StringUtils.parseInt(compatibleStudentAccountResponse.getData().getStudent_id()) > 0) {
                            Subscription subscription;
                            // A null BaseApplication.dataBean means config was never loaded in
                            // this process. In that case config is fetched and cached before the
                            // login call; otherwise the login call is made directly.
                            if (BaseApplication.dataBean == null) {
                                subscription = doLogin(loginRequest, getResultObservable(loginRequest));
                            } else {
                                subscription = doLogin(loginRequest, NetWorks.getInstance().studentLogin(loginRequest));
                            }
                            // The subscription is handed to the activity so that it is tracked
                            // alongside the screen.
                            t.addSubscription(subscription);
                        } else {
                            t.showErrorAlert("", compatibleStudentAccountResponse.msg);
                        }
                    } else {
                        t.showErrorAlert("", compatibleStudentAccountResponse.msg);
                    }
                }
            }

            @Override
            public void onFailure(NetWorkException netWorkException, Object tag) {
                super.onFailure(netWorkException, tag);
                // Transport failures show a fixed message. A null deserialized response above
                // shows nothing at all.
                t.showErrorAlert("", "登录失败");
            }
        });
    }

    /* 先获取配置再调用登陆API */
    private Observable<Result<StudentLoginResponse>> getResultObservable(LoginRequest loginRequest) {
        // The login call is chained by flatMap after getConfig whatever the config outcome. A
        // failed or null config result only skips the caching in doOnNext.
        return NetWorks.getInstance()
                .getConfig(new GetConfigRequest())
                .doOnNext(getConfigResponseResult -> {
                    if (getConfigResponseResult != null) {
                        Response<GetConfigResponse> getConfigResponse = getConfigResponseResult.response();
                        if (getConfigResponse.isSuccessful()) {
                            GetConfigResponse.DataBean dataBean = getConfigResponse.body().data;
                            // Setting the static field here is what makes later login attempts
                            // skip the config fetch.
                            BaseApplication.dataBean = dataBean;
                            DBUtil.saveCache(t, dataBean);
                        }
                    }
                }).flatMap(getConfigResponseResult -> NetWorks.getInstance().studentLogin(loginRequest));
    }

    private Subscription doLogin(final LoginRequest loginRequest, Observable<Result<StudentLoginResponse>> resultObservable) {
        // Side effects run in doOnNext before flatMap, so loginRole is already set when the next
        // step picks the parent branch.
        return resultObservable.doOnNext(studentLoginResponseResult -> {
            Response<StudentLoginResponse> response = studentLoginResponseResult.response();
            if (response.isSuccessful()) {
                StudentLoginResponse studentLoginResponse = response.body();
                // Nothing is saved when the HTTP call fails or the code is nonzero. loginRole then
                // keeps whatever value it held before.
                if (studentLoginResponse.code == 0) {
                    //code为0 保存登录信息到本地
                    LoginEntity loginEntity = new LoginEntity();
                    loginEntity.account = loginRequest.getAccount();
                    loginEntity.psw = loginRequest.getPsw();
                    // A missing type defaults the role to 2, which is the branch that onCompleted
                    // handles.
                    if (!StringUtils.isEmpty(studentLoginResponse.data.type))
                        BaseApplication.loginRole = StringUtils.parseInt(studentLoginResponse.data.type);
                    else BaseApplication.loginRole = 2;
                    BaseApplication.sStudentLoginResponse = studentLoginResponse;
                    BaseApplication.loginUser = loginRequest.getAccount();
                    // Builds the Basic credential from the account and the MD5 of the password.
                    // This matches the hash sent in the compatibility request.
                    AppConfig.BASIC = AuthorHelper.createBasicValue(loginEntity.account, MD5.getMD5Code(loginEntity.psw));
                    //保存到本地
                    SharedPreferencesHelper.getPreferences(t, "AppSP")
                            .edit()
                            .putString("username", loginEntity.account)
                            .putString("password", loginEntity.psw)
                            .commit();
                    DBUtil.daoSession.getLoginEntityDao().insertOrReplace(loginEntity);
                }
            }
        }).flatMap(studentLoginResponseResult -> {
            // 当前角色是家长
            GetParentsChildrenListRequest getParentsChildrenListRequest = new GetParentsChildrenListRequest();
            // Only role 4 makes another request. Every other role yields Observable.empty, so
            // onNext never fires and only onCompleted runs.
            if (BaseApplication.loginRole == 4) {
                // 加载依附于家长下的小孩
                return NetWorks.getInstance()
                        .getParentsChildrenList(getParentsChildrenListRequest);
            } else {
                // An empty observable completes at once, which hands control straight to
                // onCompleted.
                return Observable.empty();
            }
        }).subscribe(new DefaultSubscriberOnView1<GetParentsChildrenListResponse>(t) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Only role 2 is routed here. Role 4 navigates from onNext, and any other role
                // stays on the login screen.
                if (BaseApplication.loginRole == 2) { // 学生进入引导注册界面
                    // A missing FirstLoginWithAccount entry for this account means a first login,
                    // so the name setup screen opens. In that case the login activity is not
                    // finished.
                    FirstLoginWithAccount firstLoginWithAccount = DBUtil.getCacheByKey(t, loginRequest.getAccount(), FirstLoginWithAccount.class);
                    if (firstLoginWithAccount == null) {
                        //跳到引导注册页
                        RouterManager.getService(t).toEnsureNameActivity();
                    } else {
                        RouterManager.getService(t).toHomeActivity();
                        t.finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only ApiException carries a message meant for display. Any other throwable gets
                // the generic text.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    t.showErrorAlert("", apiException.getDisplayMessage());
                } else {
                    t.showErrorAlert("", "未知错误");
                }
            }

            @Override
            public void onNext(Result<GetParentsChildrenListResponse> getParentsChildrenListResponseResponse) {
                super.onNext(getParentsChildrenListResponseResponse);
                // An empty or null children list sends the parent to the bind-a-student screen and
                // skips every database write.
                if (getParentsChildrenListResponseResponse.response().body().data != null && getParentsChildrenListResponseResponse.response().body().data.size() > 0) {
                    //重新装填 放入 database中
                    List<ChildEntity> childEntities = new ArrayList<>();
                    List<SchoolEntity> schoolEntities = new ArrayList<>();
                    List<RoomEntity> roomEntities = new ArrayList<>();
                    List<GetParentsChildrenListResponse.DataBean> dataList = getParentsChildrenListResponseResponse.response().body().data;
                    //子类实体转换
                    CommonUtil.ChildrenBeanToDBEntity(childEntities, schoolEntities, roomEntities, dataList);
                    DBUtil.daoSession.getChildEntityDao().insertOrReplaceInTx(childEntities);
                    DBUtil.daoSession.getSchoolEntityDao().insertOrReplaceInTx(schoolEntities);
                    DBUtil.daoSession.getRoomEntityDao().insertOrReplaceInTx(roomEntities);

                    String p_id = BaseApplication.sStudentLoginResponse.data.id;
                    QueryBuilder<RelationShipEntity> queryBuilder = DBUtil.daoSession.getRelationShipEntityDao().queryBuilder();
                    // Reads the child this parent had bound before, and does so before deleteAll
                    // below wipes that record. greenDAO unique returns null for no match and
                    // throws if more than one row matches.
                    RelationShipEntity ship = queryBuilder.where(
                            RelationShipEntityDao.Properties.Patent_id.eq(p_id),
                            RelationShipEntityDao.Properties.Binded.eq(true)).unique();
                    // Clears every relationship row, not only this parent's, before the rows are
                    // rebuilt from the fresh list.
                    DBUtil.daoSession.getRelationShipEntityDao().deleteAll();

                    String bind_student_id = "";
                    for(int i = 0; i < childEntities.size(); i++){
                        RelationShipEntity rel = new RelationShipEntity();
                        rel.setId(p_id + "_" + childEntities.get(i).getId());
                        rel.setPatent_id(p_id);
                        rel.setStudent_id(childEntities.get(i).getId());
                        // With no earlier binding, the first child is bound. With one, the child
                        // whose id matches the earlier binding is bound. For example, children A,
                        // B, C with B bound before leaves B bound.
                        if(ship == null && i == 0){
                            rel.setBinded(true);
                            bind_student_id = childEntities.get(i).getId();
                        }else if(ship != null && rel.getPatent_id().equals(ship.getPatent_id()) && rel.getStudent_id().equals(ship.getStudent_id())){
                            rel.setBinded(true);
                            bind_student_id = childEntities.get(i).getId();
                        }
                        DBUtil.daoSession.getRelationShipEntityDao().insertOrReplace(rel);
                    }

                    // The earlier bound child may be missing from the new list, for example D with
                    // children A, B, C. Then nothing matched, so the first child's row is
                    // rewritten as bound.
                    if(StringUtils.isEmpty(bind_student_id)){
                        bind_student_id = childEntities.get(0).getId();
                        RelationShipEntity rel = new RelationShipEntity();
                        rel.setId(p_id + "_" + childEntities.get(0).getId());
                        rel.setPatent_id(p_id);
                        rel.setStudent_id(childEntities.get(0).getId());
                        rel.setBinded(true);
                        DBUtil.daoSession.getRelationShipEntityDao().insertOrReplace(rel);
                    }

                    // Loads the bound child back from the table written above. It seeds the
                    // parent's base request and the student data before home opens.
                    ChildEntity bind_child = DBUtil.daoSession.getChildEntityDao().queryBuilder().
                            where(ChildEntityDao.Properties.Id.eq(bind_student_id)).unique();
                    CommonUtil.setParentBaseRequest(bind_child);
                    CommonUtil.setStudentData(bind_child);

                    RouterManager.getService(t).toHomeActivity();
                    t.finish();
                } else {
                    RouterManager.getService(t).toParentBoundStudentActivity();
                }
            }
        });
    }

    @Override
    public void toHome() {
        RouterManager.getService(t).toHomeActivity();
    }

    @Override
    public void forgotPwd() {
        Bundle bundle = new Bundle();
        // Opens the shared find-password screen in its forgot-password mode through the type
        // extra.
        bundle.putInt("type", FindPwdActivity.TYPE_FORGOT_PWD);
        RouterManager.getService(t).toFindPwdActivity(bundle);
    }

    @Override
    public void toParentReg() {
        RouterManager.getService(t).toParentRegistActivity();
    }
}
