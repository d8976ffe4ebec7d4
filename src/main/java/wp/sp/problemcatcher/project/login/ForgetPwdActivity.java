/*
 * Forgotten-password screen: it loads a graphic captcha when it opens and again on each tap of the
 * image, and enables submit only while the code, mobile and captcha fields are all non-empty. The
 * view model is created before the first onGraphics call and before binding, because both use it.
 * Submit starts disabled, and the activity, registered as TextWatcher on all three fields, keeps
 * the button's state and background in step with them after each edit.
 */
package wp.sp.problemcatcher.project.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.base.BaseActivity;
import wp.sp.problemcatcher.databinding.ActivityForgetPwdBinding;
import wp.sp.problemcatcher.listener.GraphicsListener;
import wp.sp.problemcatcher.project.login.viewmodel.ForgetPwdViewModel;

public class ForgetPwdActivity extends BaseActivity<ActivityForgetPwdBinding> implements TextWatcher
{
    private ImageView iv_graphic_code;
    private EditText graphic;
    /**
     * Created first in onCreate and set to null in onDestroy.
     */
    private ForgetPwdViewModel forgetPwdViewModel;
    private Button submit;
    private EditText mobile;
    private EditText et_yzm;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        iv_graphic_code = findViewById(R.id.iv_graphic_code);
        forgetPwdViewModel = new ForgetPwdViewModel();
        // First captcha load, made before the layout fields are looked up; only iv_graphic_code is
        // needed for it.
        onGraphics();
        //刷新图形验证码
        iv_graphic_code.setOnClickListener(v -> onGraphics());
        getMDataBinding().setViewModel(forgetPwdViewModel);
        getMDataBinding().setLifecycleOwner(this);
        getMDataBinding().titlebar.title.setText("忘记密码");

        mobile = findViewById(R.id.et_num);
        graphic = findViewById(R.id.et_graphic_code);
        submit = findViewById(R.id.btn_submit);
        // Starts disabled, since all three fields begin empty and no edit has run afterTextChanged
        // yet.
        submit.setEnabled(false);
        //获取验证码
        et_yzm = findViewById(R.id.et_yzm);
        // All three fields are watched, so the button follows an edit in any of them.
        et_yzm.addTextChangedListener(this);
        mobile.addTextChangedListener(this);
        graphic.addTextChangedListener(this);
    }

    private void onGraphics()
    {
        forgetPwdViewModel.excuteGraphics(this,new GraphicsListener()
        {
            @Override
            public void onSuccess(int code,byte[] bitmapByte)
            {
                // Only code 200 decodes the bytes; any other code leaves the image as it was.
                if(code == 200)
                {
                    // BitmapFactory returns null for bytes it cannot decode, which clears the
                    // image view.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
                    iv_graphic_code.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFail()
            {
                // On failure code_error replaces any earlier bitmap.
                iv_graphic_code.setImageResource(R.drawable.code_error);
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        forgetPwdViewModel = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // The edited field itself (s) is not used; all three fields are checked on each edit, and
        // any empty one disables submit.
        if (TextUtils.isEmpty(et_yzm.getText().toString()) || TextUtils.isEmpty(mobile.getText().toString()) || TextUtils.isEmpty(graphic.getText().toString()))
        {
            // Background and enabled state are always changed together, so the look matches
            // whether the button can be pressed.
            submit.setBackgroundResource(R.drawable.crm_round_button_one);
            submit.setEnabled(false);
        }
        else
        {
            submit.setBackgroundResource(R.drawable.crm_round_button_two);
            submit.setEnabled(true);
        }
    }
}
