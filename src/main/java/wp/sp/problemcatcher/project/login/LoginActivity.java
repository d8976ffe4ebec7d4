/*
 * Login screen that first checks for a saved session: jump starts MainActivity and finishes this
 * screen when either the stored userId or pwd is non-empty. Otherwise it fills the user name and
 * password from SpLoginInfoUtils into the view model and switches the password field's masking as
 * isOpenEyes changes. finish() does not end onCreate, so the view model and binding are still set
 * up after a jump.
 */
package wp.sp.problemcatcher.project.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.base.BaseActivity;
import wp.sp.problemcatcher.databinding.ErpActivityLoginBinding;
import wp.sp.problemcatcher.project.MainActivity;
import wp.sp.problemcatcher.project.login.viewmodel.LoginViewModel;
import wp.sp.problemcatcher.util.CommonParams;
import wp.sp.problemcatcher.util.PermissionUtil;
import wp.sp.problemcatcher.util.SpLoginInfoUtils;
import wp.sp.problemcatcher.util.SpUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<ErpActivityLoginBinding>
{
    private LoginViewModel loginViewModel;

    /**
     * The new-task and clear-task flags leave this login screen as the only activity in the task.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.erp_activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //动态申请权限
        PermissionUtil.getInstance().onPermissionsRun(this, CommonParams.READ_WRITE, () ->
        {

        });
        jump();
        loginViewModel = new LoginViewModel(this);
        getMDataBinding().setViewModel(loginViewModel);
        getMDataBinding().setLifecycleOwner(this);

        String userName = SpLoginInfoUtils.INSTANCE.getUserName();
        String pwd =  SpLoginInfoUtils.INSTANCE.getPwd();
        // A null stored value leaves that field's view model value untouched.
        if(userName!=null)
        {
            loginViewModel.userName.setValue(userName);
        }
        if(pwd!=null)
        {
            loginViewModel.password.setValue(pwd);
        }

        loginViewModel.isOpenEyes.observe(this, isOpen ->
        {
            //密码
            if (isOpen == true)
            {
                getMDataBinding().etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            else
            {
                getMDataBinding().etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });
    }

    private void jump()
    {

        String userId = SpUtils.INSTANCE.getUserId();
        String pwd = SpUtils.INSTANCE.getPwd();
        // Either stored value is enough to skip login; both have to be empty for the login form to
        // stay.
        if (!TextUtils.isEmpty(userId) || !TextUtils.isEmpty(pwd))
        {
            getActivityUtils().startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Set to null when the activity is destroyed, after super.onDestroy.
        loginViewModel = null;
    }
}
