package wp.sp.problemcatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import wp.sp.problemcatcher.project.MainActivity;
import wp.sp.problemcatcher.project.login.LoginActivity;
import wp.sp.problemcatcher.util.SpLoginInfoUtils;
import wp.sp.problemcatcher.util.SpUtils;

public class LoginTest extends AppTestCase {

    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void launcherOpensLoginWithSavedUserNameAndPassword() throws Exception {
        SpLoginInfoUtils.INSTANCE.setUerName("13800138000");
        SpLoginInfoUtils.INSTANCE.setPwd("abc12345");
        Activity activity = launch();
        waitUntil(() -> true);
        assertTrue(activity instanceof LoginActivity);
        assertEquals("13800138000", ((android.widget.EditText) activity.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals("abc12345", ((android.widget.EditText) activity.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void storedLoginGoesStraightToMain() throws Exception {
        SpUtils.INSTANCE.setUserId("10001");
        Activity activity = launch();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStartedOfType(MainActivity.class).getComponent().getClassName());
    }

    private static Intent nextStartedOfType(Class<?> type) {
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + type);
    }
}
