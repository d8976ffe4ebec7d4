package wp.sp.problemcatcher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appserver.AppServer;

import java.net.URI;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import wp.sp.problemcatcher.project.MainActivity;
import wp.sp.problemcatcher.util.SpLoginInfoUtils;
import wp.sp.problemcatcher.util.SpUtils;

/**
 * Each test gets a fresh server stand-in on one port, which the app is pointed at once, and an
 * empty stored session (the preference objects outlive a single test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        String baseUrl = System.getProperty("app.base.url");
        server = AppServer.start(baseUrl == null ? 0 : URI.create(baseUrl).getPort());
        System.setProperty("app.base.url", "http://127.0.0.1:" + server.getPort() + "/");
        SpUtils.INSTANCE.clearSp();
        SpLoginInfoUtils.INSTANCE.clearSp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, its clock keeping pace so that frames are drawn, until the condition
     * holds, while requests run on other threads.
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    /** Opens the main screen and waits for the first page of its first list. */
    protected static MainActivity openMain(Intent intent) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> list(activity, 0).getAdapter().getItemCount() == 10);
        return activity;
    }

    /** The list on the main screen's page position. */
    protected static RecyclerView list(MainActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position)
                .getView().findViewById(R.id.recycler_view);
    }

    /** The row's view, scrolled into sight. */
    protected static View row(MainActivity activity, int position, int row) {
        list(activity, position).scrollToPosition(row);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return list(activity, position).findViewHolderForAdapterPosition(row).itemView;
    }

    /** Waits for an activity of the class to be started and gives its intent. */
    protected static Intent waitForStart(Class<?> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted(type)) != null);
        return started[0];
    }

    /** The latest started activity of the class, passing over later others; null when there is none. */
    protected static Intent nextStarted(Class<?> type) {
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
