/*
 * Sends a login request off the main thread. On the main thread it then reports the reply's msg
 * and code to the listener, or the error to onError. Only a success code stores anything: the
 * token, user id, mobile, password and user name go to SpUtils, and the mobile and password also
 * go to SpLoginInfoUtils.
 */
package wp.sp.problemcatcher.util;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wp.sp.problemcatcher.api.ServiceApi;
import wp.sp.problemcatcher.base.Config;
import wp.sp.problemcatcher.listener.UserLoginListener;

/**
 * Logs in; on success stores the session (which skips the login screen next time) and the form's
 * user name and password (which pre-fill it after a logout).
 */
public class UserLoginUtil {

    private static final UserLoginUtil instance = new UserLoginUtil();

    /**
     * The context is ignored and every call returns the same instance, which is why tests pass
     * null.
     */
    public static UserLoginUtil getInstance(Context context) {
        return instance;
    }

    public void Login(String mobile, String pwd, UserLoginListener listener) {
        ServiceApi.INSTANCE.loginApi().login(mobile, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->
                {
                    if (result.getCode().equals(Config.RequestCode)) {
                        SpUtils.INSTANCE.setToken(result.getToken());
                        SpUtils.INSTANCE.setUserId(result.getUserId());
                        SpUtils.INSTANCE.setMobile(mobile);
                        SpUtils.INSTANCE.setPwd(pwd);
                        SpUtils.INSTANCE.setUerName(result.getUserName());
                        SpLoginInfoUtils.INSTANCE.setUerName(mobile);
                        SpLoginInfoUtils.INSTANCE.setPwd(pwd);
                    }
                    // Also reached when the code means failure, so the listener must check the
                    // code itself.
                    listener.onSuccess(result.getMsg(), result.getCode());
                }, listener::onError);
    }
}
