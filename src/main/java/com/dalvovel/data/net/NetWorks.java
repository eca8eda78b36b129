/*
 * Wraps a Retrofit service interface for a school exam and homework backend so callers get RxJava
 * observables instead of raw HTTP calls. init must run once with a Context before getInstance is
 * used. It stores the application context, creates the NetService proxy through the inherited
 * getRetrofit, and creates the single instance, all in static fields. API methods turn a request
 * object's getParams map into a NetService call and pass it through commonSendRequest. That runs
 * the call on an IO thread, turns error statuses and nonzero server codes into exceptions mapped
 * by ExceptionEngine, and delivers results on the Android main thread. Download methods skip those
 * checks, run and deliver on IO threads, and either decode a bitmap or write a file with progress
 * callbacks.
 */
package com.dalvovel.data.net;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.dalvovel.data.base.BaseResponse;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.exception.ExceptionEngine;
import com.dalvovel.data.net.exception.ServerException;
import com.dalvovel.data.net.interfaces.IDownloadProgressListener;
import com.dalvovel.data.net.interfaces.ILoadImageFromNetListener;
import com.dalvovel.data.net.vo.request.AddIdeaRequest;
import com.dalvovel.data.net.vo.request.BindPhoneRequest;
import com.dalvovel.data.net.vo.request.CheckMessageCodeRequest;
import com.dalvovel.data.net.vo.request.DelChildReqeust;
import com.dalvovel.data.net.vo.request.ForgetPwdAndSetNewPwdReqeust;
import com.dalvovel.data.net.vo.request.GetConfigRequest;
import com.dalvovel.data.net.vo.request.GetExamRoomReportRequest;
import com.dalvovel.data.net.vo.request.GetExamStudentAchiveRequest;
import com.dalvovel.data.net.vo.request.GetLastExamInfoRequest;
import com.dalvovel.data.net.vo.request.GetParentsChildrenListRequest;
import com.dalvovel.data.net.vo.request.GetStudentExamListRequest;
import com.dalvovel.data.net.vo.request.GetStudentTaskAnalyzeReqeust;
import com.dalvovel.data.net.vo.request.GetTaskListReqeust;
import com.dalvovel.data.net.vo.request.GetTaskReqeust;
import com.dalvovel.data.net.vo.request.LoginRequest;
import com.dalvovel.data.net.vo.request.MobileSendMessageRequest;
import com.dalvovel.data.net.vo.request.ParentsAddChildRequest;
import com.dalvovel.data.net.vo.request.ParentsRegisterRequest;
import com.dalvovel.data.net.vo.request.ParentsSendMobileMessageRequest;
import com.dalvovel.data.net.vo.request.SetAccountPwdRequest;
import com.dalvovel.data.net.vo.request.SetStudentInfoRequest;
import com.dalvovel.data.net.vo.request.UploadTaskReqeust;
import com.dalvovel.data.net.vo.request.ValidateMobileCodeRequest;
import com.dalvovel.data.net.vo.response.AddIdeaResponse;
import com.dalvovel.data.net.vo.response.BindPhoneResponse;
import com.dalvovel.data.net.vo.response.CheckMessageCodeResponse;
import com.dalvovel.data.net.vo.response.CheckVersionResponse;
import com.dalvovel.data.net.vo.response.DelChildResponse;
import com.dalvovel.data.net.vo.response.ForgetPwdAndSetNewPwdResponse;
import com.dalvovel.data.net.vo.response.GetConfigResponse;
import com.dalvovel.data.net.vo.response.GetExamRoomQuestionReportResponse;
import com.dalvovel.data.net.vo.response.GetExamRoomReportResponse;
import com.dalvovel.data.net.vo.response.GetExamStudentAchive;
import com.dalvovel.data.net.vo.response.GetLastExamInfoResponse;
import com.dalvovel.data.net.vo.response.GetParentsChildrenListResponse;
import com.dalvovel.data.net.vo.response.GetStudentExamListResponse;
import com.dalvovel.data.net.vo.response.GetStudentSingleSubjectExamListResponse;
import com.dalvovel.data.net.vo.response.GetTaskListResponse;
import com.dalvovel.data.net.vo.response.GetTaskResponse;
import com.dalvovel.data.net.vo.response.MobileSendMessageResponse;
import com.dalvovel.data.net.vo.response.ParentsAddChildrenResponse;
import com.dalvovel.data.net.vo.response.ParentsRegisterResponse;
import com.dalvovel.data.net.vo.response.ParentsSendMobileMessageResponse;
import com.dalvovel.data.net.vo.response.SetAccountPwdResponse;
import com.dalvovel.data.net.vo.response.SetStudentInfoResponse;
import com.dalvovel.data.net.vo.response.StudentLoginResponse;
import com.dalvovel.data.net.vo.response.StudentTaskAnalyzeResponse;
import com.dalvovel.data.net.vo.response.TeacherAdResponse;
import com.dalvovel.data.net.vo.response.TeacherLoginResponse;
import com.dalvovel.data.net.vo.response.UploadPhotoResponse;
import com.dalvovel.data.net.vo.response.UploadTaskResponse;
import com.dalvovel.data.net.vo.response.ValidateMobileCodeResponse;
import com.dalvovel.utils.MyLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava.Result;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 网络请求入口
 */
public class NetWorks extends RetrofitUtils {
    /**
     * Application context captured by the first init call. Its being non-null is what marks the
     * class as initialized, so later init calls do nothing.
     */
    private static Context mContext;
    /**
     * Retrofit-generated NetService implementation shared by every request method. It stays null
     * until init runs, so request methods must not be called before init.
     */
    protected static NetService service;
    /**
     * The single instance handed out by getInstance; it stays null until init has run.
     */
    private static NetWorks instance;
    /**
     * 60 * 60 * 24 = 86400 seconds, one day, used as the max-stale limit in CACHE_CONTROL_CACHE.
     */
    protected static final long CACHE_STALE_SEC = 60 * 60 * 24;
    /**
     * Cache-Control value max-age=0: any cached response counts as stale at once, so the request
     * has to go to the network or revalidate.
     */
    protected static final String CACHE_CONTROL_NETWORK = "max-age=0";
    /**
     * Evaluates to "only-if-cached, max-stale=86400". Under HTTP caching rules the response must
     * come from the local cache and may be up to a day past freshness. With no cached copy, OkHttp
     * answers with a 504 instead of using the network.
     */
    protected static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;

    /**
     * Only the first call takes effect, and it must come before getInstance or any request.
     * getApplicationContext is used so that a passed Activity is not held by the static field.
     */
    public static void init(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
            // getRetrofit comes from RetrofitUtils and receives the application context; create
            // builds a proxy from the NetService annotations.
            service = getRetrofit(mContext).create(NetService.class);
            instance = new NetWorks();
        } else {
           // A repeated init call only logs at debug level; the already built service and instance
           // are kept.
           MyLogUtil.d("NetWorks", "NetWorks已经初始化，再次初始化是没必要的，骚年");
        }

    }


    /**
     * 登录请求
     */
    public Observable<Result<StudentLoginResponse>> studentLogin(LoginRequest request) {
        // Each wrapper below follows this shape. The request object's getParams map becomes the
        // form fields or query parameters of one NetService call, and commonSendRequest adds
        // threading and error mapping. The HTTP call starts only when the caller subscribes.
        return commonSendRequest(service.studentLogin(request.getParams()));

    }
    /**
     * 登录请求
     */
    public Observable<Result<TeacherLoginResponse>> teacherLogin(LoginRequest request) {
        // Takes the same LoginRequest type as studentLogin, but posts to checkLogin and parses the
        // reply as TeacherLoginResponse.
        return commonSendRequest(service.teacherLogin(request.getParams()));
    }


    /**
     * 初始配置信息
     */
    public Observable<Result<GetConfigResponse>> getConfig(GetConfigRequest getConfigRequest) {
        return commonSendRequest(service.getConfig(getConfigRequest.getParams()));

    }

    /**
     * 绑定手机号码
     */
    public Observable<Result<BindPhoneResponse>> bindPhone(BindPhoneRequest bindPhoneRequest){
        return commonSendRequest(service.bindPhone(bindPhoneRequest.getParams()));
    }

    /**
     * 发验证码
     */
    public Observable<Result<MobileSendMessageResponse>> mobileSendMessage(MobileSendMessageRequest sendMssageRequest){
        return commonSendRequest(service.mobileSendMessage(sendMssageRequest.getParams()));
    }

    /**
     * 设置年级
     */
    public Observable<Result<SetStudentInfoResponse>> setStudentInfo(SetStudentInfoRequest setStudentInfoRequest){
        return commonSendRequest(service.setStudentInfo(setStudentInfoRequest.getParams()));
    }

    /**
     * 最近一次考试信息
     */
    public Observable<Result<GetLastExamInfoResponse>> getLastExamInfo(GetLastExamInfoRequest getLastExamInfoRequest){
        return commonSendRequest(service.getLastExamInfo(getLastExamInfoRequest.getParams()));
    }

    /**
     * 获取学生所有考试成绩
     */

    public Observable<Result<GetExamStudentAchive>> getExamStudentAchive(GetExamStudentAchiveRequest request){
        return commonSendRequest(service.getExamStudentAchive(request.getParams()));
    }
    /**
     * 获取学生某次testId对应考试的报告
     */
    public Observable<Result<GetExamRoomQuestionReportResponse>> getExamRoomQuestionReport(GetExamRoomReportRequest getExamRoomReportRequest){
        // Takes the same GetExamRoomReportRequest type as getExamRoomReport, but calls the
        // getExamRoomQuestionReport endpoint and parses a different response class.
        return commonSendRequest(service.getExamRoomQuestionReport(getExamRoomReportRequest.getParams()));
    }
    /**
     * 获取学生考试列表
     */
    public Observable<Result<GetStudentExamListResponse>> getStudentExamList(GetStudentExamListRequest getStudentExamListRequest){
        return commonSendRequest(service.getStudentExamList(getStudentExamListRequest.getParams()));
    }

    /**
     * 获取学生某次考试的单科考试列表列表
     */
    public Observable<Result<GetStudentSingleSubjectExamListResponse>> getStudentSingleSubjectExamList(GetStudentExamListRequest getStudentExamListRequest){
        // Sends the same request type to the same getStudentExamList endpoint as
        // getStudentExamList; only the class the reply is parsed into differs.
        return commonSendRequest(service.getStudentSingleSubjectExamList(getStudentExamListRequest.getParams()));
    }
    /**
     * 获取考场报告
     */
    public Observable<Result<GetExamRoomReportResponse>> getExamRoomReport(GetExamRoomReportRequest request){
        return commonSendRequest(service.getExamRoomReport(request.getParams()));
    }
    /**
     * 提交意见
     */
    public Observable<Result<AddIdeaResponse>> addIdea(AddIdeaRequest addIdeaRequest){
        return commonSendRequest(service.addIdea(addIdeaRequest.getParams()));
    }


    /**
     * 设置密码
     */
    public Observable<Result<SetAccountPwdResponse>> setAccountPwd(SetAccountPwdRequest setAccountPwdRequest){
        return commonSendRequest(service.setAccountPwd(setAccountPwdRequest.getParams()));
    }
    /**
     * 检测验证码
     */
    public Observable<Result<CheckMessageCodeResponse>> checkMessageCode(CheckMessageCodeRequest checkMessageCodeRequest){
        return commonSendRequest(service.checkMessageCode(checkMessageCodeRequest.getParams()));
    }

    /**
     * 检测是否有更新
     * @param url
     * @return
     */
    public Observable<Result<CheckVersionResponse>> checkVersion(String url) {
        // The url argument replaces the endpoint path through @Url, and an absolute address
        // overrides the Retrofit base URL entirely.
        return commonSendRequest(service.checkVersion(url));
    }

    /**
     * 发验证码 家长
     */
    public Observable<Result<ParentsSendMobileMessageResponse>> parentsSendMobileMessage(ParentsSendMobileMessageRequest parentsSendMobileMessageRequest){
        return commonSendRequest(service.parentsSendMobileMessage(parentsSendMobileMessageRequest.getParams()));
    }
    /**
     * 家长注册
     */
    public Observable<Result<ParentsRegisterResponse>> parentsRegister(ParentsRegisterRequest parentsRegisterRequest){
        return commonSendRequest(service.parentsRegister(parentsRegisterRequest.getParams()));
    }
    /**
     * 验证手机
     */
    public Observable<Result<ValidateMobileCodeResponse>> validateMobileCode(ValidateMobileCodeRequest validateMobileCodeRequest){
        return commonSendRequest(service.validateMobileCode(validateMobileCodeRequest.getParams()));
    }
    /**
     * 家长获取子女列表
     */
    public Observable<Result<GetParentsChildrenListResponse>> getParentsChildrenList(GetParentsChildrenListRequest getParentsChildrenListRequest){
        return commonSendRequest(service.getParentsChildrenList(getParentsChildrenListRequest.getParams()));
    }
    /**
     * 家长添加子女
     */
    public Observable<Result<ParentsAddChildrenResponse>> postParentsAddChildren(ParentsAddChildRequest parentsAddChildRequest){
        return commonSendRequest(service.postParentsAddChildren(parentsAddChildRequest.getParams()));
    }
    /**
     * 忘记密码和重置密码
     */
    public Observable<Result<ForgetPwdAndSetNewPwdResponse>> forgetPwdAndSetNewPwd(ForgetPwdAndSetNewPwdReqeust reqeust){
        return commonSendRequest(service.forgetPwdAndSetNewPwd(reqeust.getParams()));
    }


    /**
     * 家长删除子女
     */
    public Observable<Result<DelChildResponse>> deleteParentsChildren(DelChildReqeust reqeust){
        return commonSendRequest(service.deleteParentsChildren(reqeust.getParams()));
    }


    /**
     * 作业列表接口
     */
    public Observable<Result<GetTaskListResponse>> getTaskList(GetTaskListReqeust reqeust){
        return commonSendRequest(service.getTaskList(reqeust.getParams()));
    }
    /**
     * 作业详情接口
     */
    public Observable<Result<GetTaskResponse>> getTask(GetTaskReqeust reqeust){
        return commonSendRequest(service.getTask(reqeust.getParams()));
    }

    /**
     * 作业上传学生答案接口
     */
    public Observable<Result<UploadTaskResponse>> student_upload_task_answer(UploadTaskReqeust reqeust){
        // Calls the studentUploadTaskAnswer endpoint; as with every wrapper, the reply still has
        // to pass the code == 0 check in ServerResultFunc.
        return commonSendRequest(service.studentUploadTaskAnswer(reqeust.getParams()));
    }

    /**
     * 获取作业分析接口
     */
    public Observable<Result<StudentTaskAnalyzeResponse>> getStudentTaskAnalyze(GetStudentTaskAnalyzeReqeust reqeust){
        return commonSendRequest(service.getStudentTaskAnalyze(reqeust.getParams()));
    }

    public Observable<Result<TeacherAdResponse>> getTeacherAd(String url) {
        // Like checkVersion, the address comes entirely from the url argument, so no path is fixed
        // for this request.
        return  commonSendRequest(service.getTeacherAd(url));
    }


    /**
     * Sends file as one multipart part to the given url, and the reply must pass
     * commonSendRequest's checks. RequestBody.create with a File reads the file contents only when
     * the request body is written, so the file must still exist when the observable is subscribed.
     */
    public Observable<Result<UploadPhotoResponse>> uploadFile(File file, String url){
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/otcet-stream"), file);

        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // uploadPhoto takes its address through @Url, so url can be any absolute or base-relative
        // address.
        return commonSendRequest(service.uploadPhoto(body, url));
    }

    /**
     * Fetches an image from url, decodes it to a Bitmap and hands it to the listener together with
     * the response's Set-cookie header. It skips ServerResultFunc, so neither HTTP status nor
     * server code is checked. Because sendDownloadRequst observes on IO, the listener callbacks
     * run on a background thread, not the main thread.
     */
    public void downloadImage(String url, final ILoadImageFromNetListener iLoadImageFromNetListener) {

        // Reuses the streaming download endpoint, so the image bytes are read from the connection
        // rather than buffered whole first.
        Observable<Result<ResponseBody>> observable = sendDownloadRequst(service.downloadWithDynamicUrl(url));
        observable.subscribe(new DefaultSubscribe<Result<ResponseBody>>() {
            @Override
            protected void onError(ApiException ex) {
                // An error that reaches this handler is reported as a plain failure, with no
                // detail passed on.
                iLoadImageFromNetListener.onLoadedFailed();
            }
            @Override
            public void onNext(Result<ResponseBody> responseBodyResult) {
                super.onNext(responseBodyResult);
                InputStream inputStream;
                // Lookup in OkHttp Headers ignores case, so this also matches Set-Cookie. The
                // value is null when the response sets no cookie.
                String cookie = responseBodyResult.response().raw().headers().get("Set-cookie");
                if (iLoadImageFromNetListener != null){
                    try {

                        // For a non-2xx status, Retrofit leaves body() null. The resulting
                        // exception lands in the catch below and is reported as a failure.
                        inputStream = responseBodyResult.response().body().byteStream();
                        // BitmapFactory.decodeStream returns null when the bytes are not a
                        // decodable image. That null is passed on to onLoaded rather than treated
                        // as a failure.
                        iLoadImageFromNetListener.onLoaded(cookie, BitmapFactory.decodeStream(inputStream));
                    } catch (Exception e) {
                        iLoadImageFromNetListener.onLoadedFailed();
                    }
                }
            }
        });

    }

    /**
     * Saves the body at url to the path given by file while reporting percentage progress. Like
     * downloadImage it bypasses the server-code checks, and every callback runs on an IO thread,
     * so a listener that updates views must switch threads itself.
     */
    public void downloadWithDynamicUrl(String url, String file, IDownloadProgressListener downloadProgressListener) {
        Observable<Result<ResponseBody>> observable = sendDownloadRequst(service.downloadWithDynamicUrl(url));
        observable.subscribe(new DefaultSubscribe<Result<ResponseBody>>() {
            @Override
            protected void onError(ApiException ex) {

            }

            // Failures that arrive as a Throwable are reported to the listener after the base
            // subscriber's own handling.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (downloadProgressListener != null){
                    downloadProgressListener.onDownloadError();
                }
            }

            @Override
            public void onNext(Result<ResponseBody> responseBodyResult) {
                super.onNext(responseBodyResult);

                try {
                    // 1 KiB buffer: the body is copied at most 1024 bytes per loop pass, and each
                    // pass triggers one progress callback and one log line.
                    byte[] buffer = new byte[1024];
                    // Total size taken from the response's Content-Length, used as the progress
                    // denominator.
                    long fileSize = responseBodyResult.response().body().contentLength();
                    long fileSizeDownloaded = 0;
                    InputStream inputStream = responseBodyResult.response().body().byteStream();
                    File realFile = new File(file);
                    File f = new File(realFile.getAbsolutePath());
                    if (!f.exists()) {
                        f.mkdirs();
                    }

                    // An existing file at the path is deleted and recreated, so the download
                    // always starts from an empty file.
                    if (!realFile.exists()){
                        realFile.createNewFile();
                    } else {
                        realFile.delete();
                        realFile.createNewFile();
                    }
                    OutputStream outputStream = new FileOutputStream(realFile);

                    // Copies until read returns -1 at end of stream. read may return fewer than
                    // 1024 bytes, which is why only the bytes actually read are written and
                    // counted.
                    while (true) {
                        int read = inputStream.read(buffer);

                        if (read == -1) {
                            break;
                        }

                        outputStream.write(buffer, 0, read);

                        fileSizeDownloaded += read;

                        // Multiplying by 1.0f makes the division floating point; plain long
                        // division would give 0 until the last chunk. Example: with fileSize 4096,
                        // after two full chunks this gives 2048 / 4096 * 100 = 50.0.
                        downloadProgressListener.onProgress(fileSizeDownloaded * 1.0f / fileSize * 100.0f);
                        MyLogUtil.d("NetWorks", "已下载：" + fileSizeDownloaded * 1.0f / fileSize * 100.0f);
                    }

                    // Streams are flushed and closed before onDownloadSuccess, so the file is
                    // complete on disk when the listener hears about it.
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                    downloadProgressListener.onDownloadSuccess();

                } catch (Exception e) {
                    // Any I/O or null-body failure during the copy ends it and reports
                    // onDownloadError.
                    if (downloadProgressListener != null){
                        downloadProgressListener.onDownloadError();
                    }
                }
            }
        });
    }


    /**
     * 用来统一处理Http的resultCode，code不为0时抛出ServerException
     */
    private class ServerResultFunc<T extends BaseResponse> implements Func1<Result<T>, Result<T>> {

        /**
         * A server code of 0 means success. Any other code becomes a ServerException carrying the
         * server's code and msg. Transport errors that are RuntimeExceptions are rethrown as they
         * are, others (a network failure) wrapped by Exceptions.propagate; an HTTP error status
         * becomes an HttpException.
         */
        @Override
        public Result<T> call(Result<T> result) {
            // Order matters here. result.response() is null when isError is true, so both error
            // checks must come before the response is read.
            if(result.isError() && result.error() instanceof RuntimeException){
                throw (RuntimeException) result.error();
            }
            if (result.isError()) {
                // Exceptions.propagate wraps a checked error such as an IOException in a
                // RuntimeException, since Func1.call cannot throw checked exceptions.
                throw Exceptions.propagate(result.error());
            }
            if (!result.response().isSuccessful()) {
                throw new HttpException(result.response());
            }
            // Reading code and msg relies on T extending BaseResponse. An exception thrown here
            // leaves map as onError and is then converted by HttpResultFunc.
            if (result.response().body().code != 0) {
                throw new ServerException(result.response().body().code, result.response().body().msg);
            }
            return result;
        }

    }
    /**
     * 包括Http状态和网络层的异常，以及Server返回的错误
     */
    private class HttpResultFunc<T> implements Func1<Throwable, Observable<T>> {

        /**
         * Every upstream error, including those thrown by ServerResultFunc, is replaced by the
         * result of ExceptionEngine.handleException and emitted again as an error. Subscribers
         * therefore see the converted type rather than the raw throwable.
         */
        @Override
        public Observable<T> call(Throwable throwable) {
            //ExceptionEngine为处理异常的驱动器
            return Observable.error(ExceptionEngine.handleException(throwable));
        }
    }

    /**
     * The operators run in order. map applies the checks first, so its exceptions also pass
     * through onErrorResumeNext. subscribeOn runs the request and the checks on an IO thread, and
     * observeOn delivers onNext and onError on the Android main thread. unsubscribeOn keeps
     * cancelling the HTTP call off the main thread.
     */
    public <T extends BaseResponse> Observable<Result<T>>  commonSendRequest(Observable<Result<T>> observable){
        return observable.map(new ServerResultFunc<T>())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same IO subscription as commonSendRequest, but results are also observed on IO. The
     * caller can then read the streamed body and write files without blocking the main thread. No
     * status or code checks are applied.
     */
    private Observable<Result<ResponseBody>> sendDownloadRequst(Observable<Result<ResponseBody>> observable){
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Returns null until init has run.
     */
    public static NetWorks getInstance() {
        return instance;
    }

    /*
        服务接口
    */
    public interface NetService {

        @FormUrlEncoded
        @POST("newLogin")
        Observable<Result<StudentLoginResponse>> studentLogin(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("checkLogin")
        Observable<Result<TeacherLoginResponse>> teacherLogin(@FieldMap Map<String, String> params);

        @GET("getConfig")
        Observable<Result<GetConfigResponse>> getConfig(@QueryMap Map<String, String> param);

        @FormUrlEncoded
        @POST("bindPhone")
        Observable<Result<BindPhoneResponse>> bindPhone(@FieldMap Map<String, String> param);

        @GET("mobileSendMessage")
        Observable<Result<MobileSendMessageResponse>> mobileSendMessage(@QueryMap Map<String, String> param);

        @FormUrlEncoded
        @POST("setStudentInfo")
        Observable<Result<SetStudentInfoResponse>> setStudentInfo(@FieldMap Map<String, String> param);

        @GET("getLastExamInfo")
        Observable<Result<GetLastExamInfoResponse>> getLastExamInfo(@QueryMap Map<String, String> param);

        @GET("getExamStudentAchive")
        Observable<Result<GetExamStudentAchive>> getExamStudentAchive(@QueryMap Map<String, String> param);

        @GET("getExamRoomQuestionReport")
        Observable<Result<GetExamRoomQuestionReportResponse>> getExamRoomQuestionReport(@QueryMap Map<String, String> param);

        @GET("getStudentExamList")
        Observable<Result<GetStudentExamListResponse>> getStudentExamList(@QueryMap Map<String, String> param);

        /**
         * Same path as getStudentExamList; the two methods differ only in the response type
         * Retrofit parses into.
         */
        @GET("getStudentExamList")
        Observable<Result<GetStudentSingleSubjectExamListResponse>> getStudentSingleSubjectExamList(@QueryMap Map<String, String> param);

        @GET("getExamRoomReport")
        Observable<Result<GetExamRoomReportResponse>> getExamRoomReport(@QueryMap Map<String, String> param);

        /**
         * addIdea and setAccountPwd send their parameters as a GET query string, not a form body,
         * so the values become part of the request URL.
         */
        @GET("addIdea")
        Observable<Result<AddIdeaResponse>> addIdea(@QueryMap Map<String, String> param);

        @GET("setAccountPwd")
        Observable<Result<SetAccountPwdResponse>> setAccountPwd(@QueryMap Map<String, String> param);

        @FormUrlEncoded
        @POST("checkMessageCode")
        Observable<Result<CheckMessageCodeResponse>> checkMessageCode(@FieldMap Map<String, String> param);

        @GET
        Observable<Result<CheckVersionResponse>> checkVersion(@Url String url);

        @FormUrlEncoded
        @POST("parentsSendMobileMessage")
        Observable<Result<ParentsSendMobileMessageResponse>> parentsSendMobileMessage(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("parentsRegister")
        Observable<Result<ParentsRegisterResponse>> parentsRegister(@FieldMap Map<String, String> param);

        @GET("validateMobileCode")
        Observable<Result<ValidateMobileCodeResponse>> validateMobileCode(@QueryMap Map<String, String> param);

        @GET("getParentsChildrenList")
        Observable<Result<GetParentsChildrenListResponse>> getParentsChildrenList(@QueryMap Map<String, String> param);

        @FormUrlEncoded
        @POST("postParentsAddChildren")
        Observable<Result<ParentsAddChildrenResponse>> postParentsAddChildren(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("forgetPwdAndSetNewPwd")
        Observable<Result<ForgetPwdAndSetNewPwdResponse>> forgetPwdAndSetNewPwd(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("deleteParentsChildren")
        Observable<Result<DelChildResponse>> deleteParentsChildren(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("getTaskList")
        Observable<Result<GetTaskListResponse>> getTaskList(@FieldMap Map<String, String> param);

        @GET("getTask")
        Observable<Result<GetTaskResponse>> getTask(@QueryMap Map<String, String> param);

        @FormUrlEncoded
        @POST("studentUploadTaskAnswer")
        Observable<Result<UploadTaskResponse>> studentUploadTaskAnswer(@FieldMap Map<String, String> param);

        @FormUrlEncoded
        @POST("getStudentTaskAnalyze")
        Observable<Result<StudentTaskAnalyzeResponse>> getStudentTaskAnalyze(@FieldMap Map<String, String> param);

        //老师端的广告页请求
        @GET
        Observable<Result<TeacherAdResponse>> getTeacherAd(@Url String url);

        @Multipart
        @POST
        Observable<Result<UploadPhotoResponse>> uploadPhoto(@Part MultipartBody.Part file, @Url String url);


        @GET
        @Streaming
        Observable<Result<ResponseBody>> downloadWithDynamicUrl(@Url String fileUrl);
    }
}
