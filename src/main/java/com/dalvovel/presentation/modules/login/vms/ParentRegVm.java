/*
 * Runs the phone check step of parent registration. The form model in mField feeds getYzm, which
 * checks the phone number and the image captcha text and then asks the server to send an SMS code.
 * checkYzm sends that SMS code for validation and, on success, passes the mobile number and code
 * on to the settings screen with type 1. The captcha image is loaded either through the yzmUrl
 * binding adapter or by tapping it, and each download stores its returned cookie in the static
 * AppConfig.cookie, so the cookie kept is the one from the latest image.
 */
package com.dalvovel.presentation.modules.login.vms;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.fenbevel.router.RouterManager;
import com.dalvovel.app.AppConfig;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.interfaces.ILoadImageFromNetListener;
import com.dalvovel.data.net.vo.request.MobileSendMessageRequest;
import com.dalvovel.data.net.vo.request.ValidateMobileCodeRequest;
import com.dalvovel.data.net.vo.response.MobileSendMessageResponse;
import com.dalvovel.data.net.vo.response.ValidateMobileCodeResponse;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView1;
import com.dalvovel.presentation.common.views.CountDownButton;
import com.dalvovel.presentation.modules.login.handlers.IPhoneAboutHandler;
import com.dalvovel.presentation.modules.login.models.ParentRegistModel;
import com.dalvovel.presentation.modules.login.views.ParentRegistActivity;
import com.dalvovel.utils.MyLogUtil;
import com.dalvovel.utils.StringUtils;

import retrofit2.adapter.rxjava.Result;

public class ParentRegVm extends BaseViewModel<ParentRegistActivity> implements IPhoneAboutHandler {
    /**
     * The form model is created in the constructor, so mField.get() is non-null whenever the
     * handlers run.
     */
    public final ObservableField<ParentRegistModel> mField=new ObservableField<>();

    public ParentRegVm(ParentRegistActivity t) {
        super(t);
        mField.set(new ParentRegistModel());
    }


    @Override
    public void getYzm(final CountDownButton b) {
        final ParentRegistModel value = mField.get();
        boolean stop = verifyConditions(value);
        if (stop) return;
        MobileSendMessageRequest request = new MobileSendMessageRequest(value.mobile, 5, value.yzmFromImageView);
        NetWorks.getInstance().mobileSendMessage(request).subscribe(new DefaultSubscriberOnView1<MobileSendMessageResponse>(t) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every error reaching this callback is cast to ApiException before its display
                // message is shown.
                ApiException exception = (ApiException) e;
                t.showErrorAlert("",exception.getDisplayMessage());
            }

            @Override
            public void onNext(Result<MobileSendMessageResponse> mobileSendMessageResponseResult) {
                super.onNext(mobileSendMessageResponseResult);
                MobileSendMessageResponse response = mobileSendMessageResponseResult.response().body();
                // A non-zero code leaves the button idle, so the user can ask again at once; code
                // 0 starts its countdown.
                if (response.code!=0){
                    t.showErrorAlert("","发送失败，请重试");
                }else{
                    t.showSuccessAlert("","发送成功，请注意查收短信信息");
                    b.startCountdown();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
            }
        });
    }

    /**
     * Returns true when the caller must stop. The checks run in order: mobile present, mobile
     * format, captcha text present. Only the first failure is shown.
     */
    private boolean verifyConditions(ParentRegistModel value) {
        if (StringUtils.isEmpty(value.mobile)){
            t.showDefaultAlert("","请输入手机号码");
            return true;
        }
        if (!StringUtils.isTelNumber(value.mobile)){
            t.showErrorAlert("","手机号码格式错误");
            return true;
        }
        if (StringUtils.isEmpty(value.yzmFromImageView)){
            t.showDefaultAlert("","请填写图片中的验证码");
            return true;
        }
        return false;
    }

    @Override
    public void checkYzm() {
        final ParentRegistModel model = mField.get();
        if (verifyConditions(model)) return ;
        if (StringUtils.isEmpty(model.yzmFromMessage)){
            t.showErrorAlert("","请输入短信验证码");
            return;
        }
        NetWorks.getInstance().validateMobileCode(new ValidateMobileCodeRequest(model.mobile,model.yzmFromMessage,5)).subscribe(new DefaultSubscriberOnView1<ValidateMobileCodeResponse>(t) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors that are not an ApiException get a generic message instead of a display
                // message.
                if (e instanceof ApiException){
                    t.showErrorAlert("", ((ApiException) e).getDisplayMessage());
                }else{
                    t.showErrorAlert("","未知错误");
                }
            }

            @Override
            public void onNext(Result<ValidateMobileCodeResponse> validateMobileCodeResponseResult) {
                super.onNext(validateMobileCodeResponseResult);
                // The mobile, code and type keys hand the checked values to the settings screen;
                // type 1 is the value ParentSettingVm.ensure routes to registration.
                Bundle bundle = new Bundle();
                bundle.putString("mobile",model.mobile);
                bundle.putString("code",model.yzmFromMessage);
                bundle.putInt("type",1);
                RouterManager.getService(t).toParentSettingActivity(bundle);
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
            }
        });


    }

    /**
     * DataBinding的绑定器，用于绑定图片url和ImageView
     * @param iv imageView
     * @param url 验证码图片地址
     */
    @BindingAdapter("yzmUrl")
    public static void loadImageFromServer(final ImageView iv , String url){
        NetWorks.getInstance().downloadImage(url, new ILoadImageFromNetListener() {
            @Override
            public void onLoaded(String cook, Bitmap bitmap) {
                MyLogUtil.d("ParentRegVm","captcha cookie received");
                AppConfig.cookie=cook;
                // post runs setImageBitmap on the view's UI thread, whatever thread the download
                // callback arrives on.
                iv.post(() -> iv.setImageBitmap(bitmap));
            }

            // On failure the old image and the old cookie stay in place.
            @Override
            public void onLoadedFailed() {

            }
        });
    }

    /**
     * 点击图片验证码发生的事件
     */
    public void clickYzmImage(final ImageView imageView){
        // Reloads the captcha from AppConfig.host plus the model's yzmUrl, replacing both the
        // image and AppConfig.cookie.
        NetWorks.getInstance().downloadImage(AppConfig.host+mField.get().yzmUrl, new ILoadImageFromNetListener() {
            @Override
            public void onLoaded(String cook, final Bitmap bitmap) {
                MyLogUtil.d("ParentRegVm","captcha cookie received");
                AppConfig.cookie=cook;
                imageView.post(() -> imageView.setImageBitmap(bitmap));
            }

            @Override
            public void onLoadedFailed() {

            }
        });
    }
}
