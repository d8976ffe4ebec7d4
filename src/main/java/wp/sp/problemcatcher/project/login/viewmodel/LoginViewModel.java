/*
 * Backs the login screen. Once the read/write permission request is granted, it checks the account
 * and password fields and calls UserLoginUtil. On a success code it opens the main screen and
 * closes this one. It also opens the forgot-password screen and flips the password-visibility flag
 * bound to the view.
 */
package wp.sp.problemcatcher.project.login.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import wp.sp.problemcatcher.base.BaseViewModel;
import wp.sp.problemcatcher.base.Config;
import wp.sp.problemcatcher.listener.UserLoginListener;
import wp.sp.problemcatcher.project.MainActivity;
import wp.sp.problemcatcher.project.login.ForgetPwdActivity;
import wp.sp.problemcatcher.util.CommonParams;
import wp.sp.problemcatcher.util.PermissionUtil;
import wp.sp.problemcatcher.util.UserLoginUtil;

public class LoginViewModel extends BaseViewModel {
    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    /**
     * Starts as true; each onAccordingPwd call flips it.
     */
    public MutableLiveData<Boolean> isOpenEyes = new MutableLiveData<>(true);
    /**
     * Comes from the constructor and is replaced in onForgetPwd by the clicked view's Activity;
     * getAppContext and the navigation calls read it.
     */
    Activity context;

    public LoginViewModel(Activity context) {
        this.context = context;
    }

    public void jumpToLogin(View view) {
        // The field checks run only inside the granted-permission callback, so nothing is checked
        // or sent until permission is granted.
        PermissionUtil.getInstance().onPermissionsRun(context, CommonParams.READ_WRITE, () -> {
            if (TextUtils.isEmpty(userName.getValue())) {
                getActivityUtils().showToast("账号不能为空");
                return;
            }
            if (TextUtils.isEmpty(password.getValue())) {
                getActivityUtils().showToast("密码不能为空");
                return;
            }

            showLoading();

            UserLoginUtil.getInstance(context).Login(userName.getValue(), password.getValue(), new UserLoginListener() {
                @Override
                public void onSuccess(String message, String code) {
                    hideLoading();
                    // The server message is shown for every returned code, but only a code equal
                    // to Config.RequestCode opens MainActivity and finishes the login Activity.
                    getActivityUtils().showToast(message);
                    if (code.equals(Config.RequestCode)) {
                        getActivityUtils().startActivity(MainActivity.class);
                        context.finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    showErrorCallback(e);
                }
            });
        });

    }

    public void onForgetPwd(View view) {    //忘记密码
        // Refreshes context from the clicked view before the next screen is started from it.
        context = (Activity)view.getContext();
        getActivityUtils().startActivity(ForgetPwdActivity.class);
    }

    public void onAccordingPwd(){        //根据密码状态变更显示
        if (isOpenEyes.getValue()){
            isOpenEyes.setValue(false);
        }else {
            isOpenEyes.setValue(true);
        }
    }

    @Override
    public Activity getAppContext() {
        return context;
    }
}
