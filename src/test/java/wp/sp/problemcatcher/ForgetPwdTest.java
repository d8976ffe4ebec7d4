package wp.sp.problemcatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;

import androidx.databinding.DataBindingUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

import wp.sp.problemcatcher.databinding.ActivityForgetPwdBinding;
import wp.sp.problemcatcher.databinding.ActivityUpdatePwdBinding;
import wp.sp.problemcatcher.listener.UserLoginListener;
import wp.sp.problemcatcher.project.login.ForgetPwdActivity;
import wp.sp.problemcatcher.project.login.LoginActivity;
import wp.sp.problemcatcher.project.login.UpDatePwdActivity;
import wp.sp.problemcatcher.util.UserLoginUtil;

public class ForgetPwdTest extends AppTestCase {

    private static final String MOBILE = "13800138000";

    /** Opens the screen through the login screen's 忘记密码 link. */
    private static ActivityForgetPwdBinding openForgetPwd() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An always-true condition runs a single 10 ms looper step, letting the screen settle
        // before the link is clicked.
        waitUntil(() -> true);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        // The click only records the start, since Robolectric does not launch started activities,
        // so the test builds the recorded intent itself.
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class, nextStarted(ForgetPwdActivity.class))
                .setup().get();
        // findBinding walks up from any view in the layout to the screen's binding.
        ActivityForgetPwdBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.btn_submit));
        // The image code arrives asynchronously, so the screen is only handed out once a picture
        // is shown.
        waitUntil(() -> binding.ivGraphicCode.getDrawable() != null);
        return binding;
    }

    private static ActivityUpdatePwdBinding openUpDatePwd(Intent intent) throws InterruptedException {
        UpDatePwdActivity activity = Robolectric.buildActivity(UpDatePwdActivity.class, intent).setup().get();
        // One looper step lets the screen finish its setup before its binding is read.
        waitUntil(() -> true);
        return DataBindingUtil.findBinding(activity.findViewById(R.id.btn_commit));
    }

    /** Asks for an SMS code with the image code the screen shows, as a user reads it. */
    private ActivityForgetPwdBinding requestSmsCode() throws InterruptedException {
        ActivityForgetPwdBinding binding = openForgetPwd();
        binding.etNum.setText(MOBILE);
        binding.etGraphicCode.setText(server.currentImageCode());
        binding.tvSend.performClick();
        // The screen fills in the six-digit SMS code itself once the reply arrives.
        waitUntil(() -> binding.etYzm.getText().length() == 6);
        return binding;
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Polls the latest toast, since the text only appears once an asynchronous reply has been
        // handled.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String login(String pwd) throws InterruptedException {
        String[] reply = new String[1];
        // Goes through the app's login helper directly instead of the login screen; null is
        // accepted as the context because getInstance ignores it.
        UserLoginUtil.getInstance(null).Login(MOBILE, pwd, new UserLoginListener() {
            @Override
            public void onSuccess(String message, String code) {
                // Only the code is kept: "1" for success and "0" for a refused password, as the
                // reset test asserts.
                reply[0] = code;
            }

            @Override
            public void onError(Throwable throwable) {
                // Marks a transport failure so it can be told apart from the server codes used
                // here.
                reply[0] = "error";
            }
        });
        waitUntil(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void graphicCodeIsShownAndATapFetchesANewOne() throws Exception {
        ActivityForgetPwdBinding binding = openForgetPwd();
        Drawable first = binding.ivGraphicCode.getDrawable();
        binding.ivGraphicCode.performClick();
        // Compares by reference, so any freshly fetched picture counts as a change.
        waitUntil(() -> binding.ivGraphicCode.getDrawable() != first);
    }

    @Test
    public void aFailedGraphicCodeFetchReplacesTheShownPictureWithCodeError() throws Exception {
        ActivityForgetPwdBinding binding = openForgetPwd();
        int port = server.getPort();
        // With the server stopped, the next image-code fetch fails.
        server.stop();
        binding.ivGraphicCode.performClick();
        waitForToast("图形验证码获取失败！");
        // A failed fetch also swaps the picture for the code_error drawable, not just the toast.
        assertEquals(R.drawable.code_error, shadowOf(binding.ivGraphicCode.getDrawable()).getCreatedFromResId());
        server = AppServer.start(port);
    }

    @Test
    public void smsCodeRequestChecksItsFieldsCountsDownAndFillsTheCode() throws Exception {
        ActivityForgetPwdBinding binding = openForgetPwd();
        // The checks run in order (mobile present, mobile format, image code present), and each
        // fails at once with its own toast.
        binding.tvSend.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short, fails the format check.
        binding.etNum.setText("1380013800");
        binding.tvSend.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        binding.etNum.setText(MOBILE);
        binding.tvSend.performClick();
        assertEquals("请输入图形码", ShadowToast.getTextOfLatestToast());
        // A wrong image code passes the local checks and is refused by the server, so its toast
        // has to be awaited.
        binding.etGraphicCode.setText("0000");
        binding.tvSend.performClick();
        waitForToast("图形验证码错误");

        binding = requestSmsCode();
        // During the countdown the button shows the remaining seconds and stays disabled.
        assertTrue(binding.tvSend.getText().toString().matches("\\d+秒后重发"));
        assertFalse(binding.tvSend.isEnabled());
        // Advancing the looper clock by 61 s runs the whole countdown, so the test needs it to end
        // within that time.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", binding.tvSend.getText().toString());
        assertTrue(binding.tvSend.isEnabled());
    }

    @Test
    public void submitIsEnabledOnlyWhenCodeMobileAndGraphicCodeAreFilled() throws Exception {
        ActivityForgetPwdBinding binding = openForgetPwd();
        assertFalse(binding.btnSubmit.isEnabled());
        // Code and mobile alone are not enough; the image code is the third required field.
        binding.etYzm.setText("123456");
        binding.etNum.setText(MOBILE);
        assertFalse(binding.btnSubmit.isEnabled());
        binding.etGraphicCode.setText("ABCD");
        assertTrue(binding.btnSubmit.isEnabled());
        // Clearing any one field disables submit again, so the button state follows each edit.
        binding.etNum.setText("");
        assertFalse(binding.btnSubmit.isEnabled());
    }

    @Test
    public void nextChecksTheSmsCodeThenOpensNewPasswordWithTheMobile() throws Exception {
        ActivityForgetPwdBinding binding = requestSmsCode();
        String smsCode = binding.etYzm.getText().toString();
        // Picks a six-digit code that is certain to differ from the real one.
        binding.etYzm.setText(smsCode.equals("000000") ? "111111" : "000000");
        binding.btnSubmit.performClick();
        waitForToast("验证码错误");
        binding.etYzm.setText(smsCode);
        // The real code is accepted, and the next screen receives the mobile as its "mobile"
        // extra.
        binding.btnSubmit.performClick();
        assertEquals(MOBILE, waitForStart(UpDatePwdActivity.class).getStringExtra("mobile"));
    }

    @Test
    public void newPasswordIsCheckedBeforeItIsSent() throws Exception {
        // Opened directly with a mobile extra, skipping the SMS check, so only local validation is
        // exercised.
        ActivityUpdatePwdBinding binding = openUpDatePwd(new Intent().putExtra("mobile", MOBILE));
        binding.btnCommit.performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // Each row holds a new password, a confirmation and the expected toast. Letters only, or a
        // symbol, fail the mix rule; seven characters fail the length rule; then the confirmation
        // must be present and must match.
        String[][] refusals = {
                {"abcdefgh", "", "密码不正确，请使用字母与数字组合!"},
                {"abc12345!", "", "密码不正确，请使用字母与数字组合!"},
                {"abc1234", "", "密码长度不能小于8位"},
                {"abc12345", "", "请确认密码"},
                {"abc12345", "abc12346", "密码输入不一致,请重新输入"}};
        for (String[] refusal : refusals) {
            binding.etNewPwd.setText(refusal[0]);
            binding.etConfirmPwd.setText(refusal[1]);
            binding.btnCommit.performClick();
            assertEquals(refusal[2], ShadowToast.getTextOfLatestToast());
        }
        // The server resets no password before the SMS code is checked.
        binding.etConfirmPwd.setText("abc12345");
        binding.btnCommit.performClick();
        waitForToast("请先验证手机号");
    }

    @Test
    public void resetPasswordAfterACheckedCodeChangesTheLogin() throws Exception {
        ActivityForgetPwdBinding forget = requestSmsCode();
        forget.btnSubmit.performClick();
        ActivityUpdatePwdBinding binding = openUpDatePwd(waitForStart(UpDatePwdActivity.class));
        binding.etNewPwd.setText("newpass88");
        binding.etConfirmPwd.setText("newpass88");
        binding.btnCommit.performClick();
        waitForToast("操作成功");
        // A successful reset returns to the login screen.
        assertNotNull(nextStarted(LoginActivity.class));
        // Afterwards the new password logs in, and the old one is refused with code "0".
        assertEquals("1", login("newpass88"));
        assertEquals("0", login("abc12345"));
        assertFalse(server.accessLog().toString().contains("newpass88"));
    }

    @Test
    public void eyesToggleMaskingOfBothPasswords() throws Exception {
        ActivityUpdatePwdBinding binding = openUpDatePwd(new Intent().putExtra("mobile", MOBILE));
        // Each eye toggles only its own field: after the first tap the confirmation stays masked,
        // and a second tap masks the new password again.
        binding.ivNewEyes.performClick();
        waitUntil(() -> !(binding.etNewPwd.getTransformationMethod() instanceof PasswordTransformationMethod));
        assertTrue(binding.etConfirmPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        binding.ivConfirmEyes.performClick();
        waitUntil(() -> !(binding.etConfirmPwd.getTransformationMethod() instanceof PasswordTransformationMethod));
        binding.ivNewEyes.performClick();
        waitUntil(() -> binding.etNewPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
