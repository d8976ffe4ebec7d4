/*
 * Password-setting screen reached with a mobile number: start puts the number in the "mobile"
 * extra, and onCreate passes it to UpDatePwdViewModel and binds the layout to that model. Two
 * observers switch the new-password and confirm-password fields between masked and plain text,
 * each driven by its own LiveData flag.
 */
package wp.sp.problemcatcher.project.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.annotation.Nullable;

import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.base.BaseActivity;
import wp.sp.problemcatcher.databinding.ActivityUpdatePwdBinding;
import wp.sp.problemcatcher.project.login.viewmodel.UpDatePwdViewModel;

/**
 * 验证码 设置密码界面
 */
public class UpDatePwdActivity extends BaseActivity<ActivityUpdatePwdBinding>
{
    private UpDatePwdViewModel upDatePwdViewModel;

    /**
     * The number travels as the "mobile" extra; onCreate reads it back, and gets null if the
     * activity was started without it.
     */
    public static void start(Context context, String mobile)
    {
        Intent intent = new Intent(context,UpDatePwdActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String mobile = getIntent().getStringExtra("mobile");
        // The view model gets the mobile number at construction, before binding.
        upDatePwdViewModel = new UpDatePwdViewModel(mobile);
        getMDataBinding().titlebar.title.setText("设置密码");
        getMDataBinding().setViewModel(upDatePwdViewModel);
        getMDataBinding().setLifecycleOwner(this);
        //监听新密码是否显示
        upDatePwdViewModel.isOpenPwdEyes.observe(this,isOpen ->
        {
            //密码
            if (isOpen == true)
            {
                getMDataBinding().etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            else
            {
                getMDataBinding().etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        //监听确认密码是否显示
        upDatePwdViewModel.isOpenConfirmPwdEyes.observe(this,isOpen ->
        {
            //密码
            if (isOpen == true)
            {
                getMDataBinding().etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            else
            {
                getMDataBinding().etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Set to null after super.onDestroy, once the activity is destroyed.
        upDatePwdViewModel = null;
    }
}
