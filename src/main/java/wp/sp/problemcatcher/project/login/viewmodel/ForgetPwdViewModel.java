/*
 * Drives the forgot-password screen: it fetches an image captcha with a raw AsyncHttpClient POST,
 * checks the phone number and captcha before asking the reactive ServiceApi for an SMS code, then
 * verifies that code before opening the password-update screen. The form fields are LiveData bound
 * to the view. verification_text and isEnable follow a 60-second countdown that locks the
 * send-code button. The Activity stored by excuteGraphics is reused by excuteNext and
 * getAppContext, so the captcha fetch has to run first.
 */
package wp.sp.problemcatcher.project.login.viewmodel;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.http.Header;

import wp.sp.problemcatcher.api.ApiConstKt;
import wp.sp.problemcatcher.api.ServiceApi;
import wp.sp.problemcatcher.app.SessionApp;
import wp.sp.problemcatcher.base.BaseViewModel;
import wp.sp.problemcatcher.base.Config;
import wp.sp.problemcatcher.listener.GraphicsListener;
import wp.sp.problemcatcher.project.login.UpDatePwdActivity;
import wp.sp.problemcatcher.util.AppUtil;
import wp.sp.problemcatcher.util.LogUtils;
import wp.sp.problemcatcher.util.PhoneUtil;
import wp.sp.problemcatcher.util.SpUtils;

public class ForgetPwdViewModel extends BaseViewModel {

    /**
     * Two-way bound form inputs; each stays null until the view writes to it, and the
     * TextUtils.isEmpty checks treat null as empty.
     */
    public MutableLiveData<String> mobile = new MutableLiveData<>();
    public MutableLiveData<String> graphics = new MutableLiveData<>();
    public MutableLiveData<String> verification_code = new MutableLiveData<>();
    /**
     * Label of the send-code button; it is swapped for a seconds-remaining text while the
     * countdown runs and restored in onFinish.
     */
    public MutableLiveData<String> verification_text = new MutableLiveData<>("获取验证码");
    /**
     * Whether the send-code button can be pressed; it is false from the first tick until onFinish.
     */
    public MutableLiveData<Boolean> isEnable = new MutableLiveData<>(true);

    /**
     * Set only in excuteGraphics; excuteNext and getAppContext read it, so they see null if no
     * captcha was ever requested.
     */
    private Activity context;
    private CountDownTimer countDownTimer;
    private int seconds;

    public void excuteGraphics(Activity context, GraphicsListener listener) {  //获取图形验证码
        this.context = context;

        // A new client is built on each call and sends an empty body; the raw response bytes go to
        // the listener unparsed.
        AsyncHttpClient client = new AsyncHttpClient();
        String url = ApiConstKt.getBASE_URL() + "/eims-app-web/ntbs/getImgCode.do";      // 请求网络路径
        RequestParams params = new RequestParams();

        client.addHeader("token", SpUtils.INSTANCE.getToken());
        client.addHeader("Content-Type", "application/json; charset=utf-8"); // Json请求设置为application/json
        client.addHeader("terminalChannel", "2");   // 终端渠道
        client.addHeader("deviceNo", AppUtil.getInstance().getOnlyNumber(SessionApp.getInstance()));     // 手机唯一标识
        client.addHeader("appVersion", AppUtil.getInstance().getVersion(SessionApp.getInstance()));     // appVersion
        client.addHeader("productType", "4");     // 产品类型
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                listener.onSuccess(statusCode, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On any failure status the listener is told first, then the error passes through
                // the shared error handler and a toast is shown.
                listener.onFail();
                LogUtils.e("error:  " + error);
                showErrorCallback(error);
                getActivityUtils().showToast("图形验证码获取失败！");
            }
        });
    }

    public void excuteVCode() {     //点击获取验证码
        // The checks run in order and stop at the first failure: empty phone, bad phone format,
        // then empty captcha, each with its own toast.
        if (TextUtils.isEmpty(mobile.getValue())) {
            getActivityUtils().showToast("请输入手机号");
            return;
        }
        if (!PhoneUtil.isMobileNO(mobile.getValue())) {
            getActivityUtils().showToast("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(graphics.getValue())) {
            getActivityUtils().showToast("请输入图形码");
            return;
        }
        // The countdown starts before the request is sent, so the button stays locked for the full
        // 60 seconds even if the request fails or returns an error code.
        time();

        LogUtils.d("graphics.getValue() :   " + graphics.getValue());
        LogUtils.d("mobile.getValue() :   " + mobile.getValue());

        addToCompositeDisposable(ServiceApi.INSTANCE.smsApi().smscode(graphics.getValue(), mobile.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->
                {
                    LogUtils.e("success:  " + result);
                    // The returned SMS code is written into verification_code, which fills the
                    // bound input, only when the result code equals Config.RequestCode; any other
                    // code shows the server message instead.
                    if (result.getCode().equals(Config.RequestCode)) {

                        verification_code.setValue(result.getSmsCode());

                    } else {
                        getActivityUtils().showToast(result.getMsg());
                    }
                }, e -> {
                    LogUtils.e("error:  " + e);
                    showErrorCallback(e);
                }));
    }

    public void excuteNext() {  //下一步

        // No local checks run before this request; the loading indicator shown here is hidden on
        // both the success and error paths.
        showLoading();
        addToCompositeDisposable(ServiceApi.INSTANCE.checkCodeApi().checkcode(mobile.getValue(), verification_code.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->
                {
                    hideLoading();
                    LogUtils.e("success:  " + result);
                    if (result.getCode().equals(Config.RequestCode)) {
                        // Passes the phone number on so the update screen can send it together
                        // with the new password.
                        UpDatePwdActivity.start(context, mobile.getValue());
                    } else {
                        getActivityUtils().showToast(result.getMsg());
                    }
                }, e -> {
                    hideLoading();
                    LogUtils.e("error:  " + e);
                    showErrorCallback(e);
                }));

    }

    private void time() {
        // 60,000 ms in total, ticking every 1,000 ms; each call builds a new timer and stores it
        // in countDownTimer.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies to millisUntilFinished before the division, so integer division
                // truncates: 59,400 ms gives 59, shown as "59秒后重发".
                seconds = (int) millisUntilFinished / 1000;
                verification_text.setValue(seconds + "秒后重发");
                // Set again on every tick, which keeps the button disabled for the whole
                // countdown.
                isEnable.setValue(false);
            }

            @Override
            public void onFinish() {
                isEnable.setValue(true);
                verification_text.setValue("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public Activity getAppContext() {
        return context;
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so they no longer write to the LiveData after the screen is
        // destroyed; the timer is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
