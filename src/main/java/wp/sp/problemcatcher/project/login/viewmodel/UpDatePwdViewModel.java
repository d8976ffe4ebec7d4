/*
 * Backs the reset-password screen for the phone number passed to the constructor. onPwdCommit
 * checks the new and confirmation passwords and sends both, with the phone number, through the
 * reactive reset API. On a success code it opens the login screen and closes the task's Activities
 * beneath it. Two separate flags drive the visibility toggles of the two password fields.
 */
package wp.sp.problemcatcher.project.login.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wp.sp.problemcatcher.api.ServiceApi;
import wp.sp.problemcatcher.base.BaseViewModel;
import wp.sp.problemcatcher.base.Config;
import wp.sp.problemcatcher.project.login.LoginActivity;
import wp.sp.problemcatcher.util.LogUtils;
import wp.sp.problemcatcher.util.PhoneUtil;

public class UpDatePwdViewModel extends BaseViewModel {

    /**
     * Set on each onPwdCommit from the clicked view; getAppContext returns null until the first
     * commit.
     */
    private Activity activity;

    public MutableLiveData<String> newPwd = new MutableLiveData<>();
    public MutableLiveData<String> confirmPwd = new MutableLiveData<>();
    public MutableLiveData<Boolean> isOpenPwdEyes = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isOpenConfirmPwdEyes = new MutableLiveData<>(true);
    /**
     * Phone number carried over from the verification step; nothing on this screen changes it.
     */
    private String mobile;

    public UpDatePwdViewModel(String mobile) {
        this.mobile = mobile;
    }

    public void onPwdCommit(View view) {    //提交
        activity = (Activity) view.getContext();

        if (TextUtils.isEmpty(newPwd.getValue())) {
            getActivityUtils().showToast("请输入新密码");
            return;
        }

        // A true result from PhoneUtil.isValidContent rejects the password; the length rule runs
        // only when that check returns false.
        if (PhoneUtil.isValidContent(newPwd.getValue())) {
            getActivityUtils().showToast("密码不正确，请使用字母与数字组合!");
            return;
        }else if (newPwd.getValue().trim().length()<8){
            getActivityUtils().showToast("密码长度不能小于8位");
            return;
        }

        if (TextUtils.isEmpty(confirmPwd.getValue())) {
            getActivityUtils().showToast("请确认密码");
            return;
        }

        // An exact, case-sensitive comparison that runs only after both fields are known to be
        // non-empty.
        if (!newPwd.getValue().equals(confirmPwd.getValue())) {
            getActivityUtils().showToast("密码输入不一致,请重新输入");
            return;
        }

        // Hidden again on both the success and error paths of the request below.
        showLoading();

        addToCompositeDisposable(ServiceApi.INSTANCE.resetPwdApi().resetpwd(mobile, newPwd.getValue(), confirmPwd.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->
                {
                    hideLoading();
                    LogUtils.e("success:  " + result);
                    if (result.getCode().equals(Config.RequestCode)) {
                        getActivityUtils().showToast("操作成功");
                        getActivityUtils().startActivity(LoginActivity.class);
                        // finishAffinity closes this Activity and those beneath it with the same
                        // affinity in the task, which ends the reset flow after the login screen
                        // is launched.
                        activity.finishAffinity();
                    } else {
                        getActivityUtils().showToast(result.getMsg());
                    }
                }, e -> {
                    hideLoading();
                    LogUtils.e("error:  " + e);
                    showErrorCallback(e);
                }));

    }

    public void onAccordingPwd(){        //根据密码状态变更显示
        // Flips only the new-password flag; the confirmation field has its own toggle below.
        if (isOpenPwdEyes.getValue()){
            isOpenPwdEyes.setValue(false);
        }else {
            isOpenPwdEyes.setValue(true);
        }
    }

    public void onAccordingConfirmPwd(){              //根据确认密码状态变更显示
        if (isOpenConfirmPwdEyes.getValue()){
            isOpenConfirmPwdEyes.setValue(false);
        }else {
            isOpenConfirmPwdEyes.setValue(true);
        }
    }

    @Override
    public Activity getAppContext() {
        return activity;
    }

}
