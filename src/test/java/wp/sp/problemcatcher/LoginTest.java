package wp.sp.problemcatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.method.PasswordTransformationMethod;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wp.sp.problemcatcher.base.PermissionHelpActivity;
import wp.sp.problemcatcher.databinding.ErpActivityLoginBinding;
import wp.sp.problemcatcher.project.MainActivity;
import wp.sp.problemcatcher.project.login.LoginActivity;
import wp.sp.problemcatcher.util.CommonParams;
import wp.sp.problemcatcher.util.SpLoginInfoUtils;
import wp.sp.problemcatcher.util.SpUtils;

public class LoginTest extends AppTestCase {

    /** Opens the launcher activity as the home screen does. */
    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the activity the manifest names as launcher, so the tests follow whichever
        // class that is.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static ErpActivityLoginBinding openLogin(String mobile, String pwd) throws Exception {
        // Granting both storage permissions first lets the login click go straight to the request
        // instead of to PermissionHelpActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonParams.READ_WRITE);
        ErpActivityLoginBinding binding = binding(launch());
        binding.etUserName.setText(mobile);
        binding.etPassword.setText(pwd);
        return binding;
    }

    private static ErpActivityLoginBinding binding(Activity activity) throws InterruptedException {
        // One looper step lets the launched screen settle before its binding is read.
        waitUntil(() -> true);
        return androidx.databinding.DataBindingUtil.findBinding(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void launcherOpensLoginWithSavedUserNameAndPassword() throws Exception {
        // Only the login-info store is filled, and the session user id stays empty, so the
        // launcher stays on the login screen.
        SpLoginInfoUtils.INSTANCE.setUerName("13800138000");
        SpLoginInfoUtils.INSTANCE.setPwd("abc12345");
        ErpActivityLoginBinding binding = binding(launch());
        assertEquals("13800138000", binding.etUserName.getText().toString());
        assertEquals("abc12345", binding.etPassword.getText().toString());
    }

    @Test
    public void storedLoginGoesStraightToMain() throws Exception {
        // A stored user id alone makes the launcher finish itself and start the main screen.
        SpUtils.INSTANCE.setUserId("10001");
        assertTrue(launch().isFinishing());
        assertNotNull(nextStarted(MainActivity.class));
    }

    @Test
    public void loginStoresTheSessionAndOpensMainBehindALoadingDialog() throws Exception {
        ErpActivityLoginBinding binding = openLogin("13800138000", "abc12345");
        binding.btnLogin.performClick();
        // The loading dialog is showing right after the click, before any reply has arrived.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // It is hidden again by the time the success toast has shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(nextStarted(MainActivity.class));
        assertFalse(SpUtils.INSTANCE.getToken().isEmpty());
        assertEquals("10001", SpUtils.INSTANCE.getUserId());
        assertEquals("13800138000", SpLoginInfoUtils.INSTANCE.getUserName());
        assertEquals("abc12345", SpLoginInfoUtils.INSTANCE.getPwd());
        assertFalse(server.accessLog().toString().contains("abc12345"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        // User name is checked before password, both locally with a toast; only a filled form
        // reaches the server.
        ErpActivityLoginBinding binding = openLogin("", "abc12345");
        binding.btnLogin.performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        binding.etUserName.setText("13800138000");
        binding.etPassword.setText("");
        binding.btnLogin.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        binding.etPassword.setText("wrong123");
        binding.btnLogin.performClick();
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(MainActivity.class));
        // A refused login leaves the token as the empty string that the cleared store gives.
        assertEquals("", SpUtils.INSTANCE.getToken());
    }

    @Test
    public void eyeTogglesPasswordMasking() throws Exception {
        ErpActivityLoginBinding binding = openLogin("13800138000", "abc12345");
        assertTrue(binding.etPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        binding.ivEyes.performClick();
        waitUntil(() -> !(binding.etPassword.getTransformationMethod() instanceof PasswordTransformationMethod));
        binding.ivEyes.performClick();
        waitUntil(() -> binding.etPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void loginWaitsForStoragePermissions() throws Exception {
        // No permissions are granted here, unlike in openLogin.
        ErpActivityLoginBinding binding = binding(launch());
        binding.etUserName.setText("13800138000");
        binding.etPassword.setText("abc12345");
        // Discards one earlier recorded start, so that the next read comes from the click.
        nextStarted();
        binding.btnLogin.performClick();
        Intent ask = nextStarted();
        assertEquals(PermissionHelpActivity.class.getName(), ask.getComponent().getClassName());
        PermissionHelpActivity helper = Robolectric.buildActivity(PermissionHelpActivity.class, ask).setup().get();
        // The helper asks for the permissions it received in the intent, the read permission
        // first.
        assertEquals(CommonParams.READ_WRITE[0], shadowOf(helper).getLastRequestedPermission().requestedPermissions[0]);
        // The code PermissionUtil assigned travels in the intent and has to come back with the
        // result for the waiting login to be found.
        int requestCode = ask.getIntExtra("requestCode", 0);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // With both permissions denied, the helper closes, no toast appears and the stored login
        // is dropped.
        helper.onRequestPermissionsResult(requestCode, CommonParams.READ_WRITE, denied);
        assertTrue(helper.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A second click makes a new request with its own code, since the earlier one was removed.
        binding.btnLogin.performClick();
        ask = nextStarted();
        // Permissions are granted before the result is reported, matching what the results array
        // says.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonParams.READ_WRITE);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        Robolectric.buildActivity(PermissionHelpActivity.class, ask).setup().get()
                .onRequestPermissionsResult(ask.getIntExtra("requestCode", 0), CommonParams.READ_WRITE, granted);
        // Granted results run the stored login, which then succeeds as usual.
        waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(nextStarted(MainActivity.class));
    }
}
