package wp.sp.problemcatcher.app;

import android.app.Application;

/**
 * The application; its one instance is reachable from everywhere for preferences and headers.
 */
public class SessionApp extends Application {

    public static SessionApp instance;

    public static SessionApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
