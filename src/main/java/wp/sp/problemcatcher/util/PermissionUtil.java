/*
 * Pairs requests through an int code. onPermissionsRun stores the action under a fresh code and
 * passes the code to PermissionHelpActivity in the intent. onRequestPermissionResult looks the
 * action up by the code it is given, removes it, and runs it only when every result is granted. An
 * action whose result never arrives stays stored.
 */
package wp.sp.problemcatcher.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import wp.sp.problemcatcher.base.PermissionHelpActivity;

/**
 * Runs an action that needs permissions: at once when all are granted, else after
 * PermissionHelpActivity has asked for them and every one was granted.
 */
public class PermissionUtil {

    private static final PermissionUtil instance = new PermissionUtil();

    private final SparseArray<Runnable> waiting = new SparseArray<>();
    /**
     * Counts up from 1 with each request, so pending actions in one process get distinct codes.
     */
    private int requestCode = 0;

    public static PermissionUtil getInstance() {
        return instance;
    }

    public void onPermissionsRun(Activity activity, String[] permissions, Runnable action) {
        for (String permission : permissions) {
            // The first missing permission sends the whole array to the helper, granted ones
            // included, and the action waits.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                requestCode++;
                waiting.put(requestCode, action);
                Intent intent = new Intent(activity, PermissionHelpActivity.class);
                intent.putExtra("permissions", permissions);
                intent.putExtra("requestCode", requestCode);
                activity.startActivity(intent);
                return;
            }
        }
        action.run();
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Runnable action = waiting.get(requestCode);
        // Removed before the check, so a second result with the same code runs nothing.
        waiting.remove(requestCode);
        // An empty result means the request was cancelled.
        boolean granted = action != null && grantResults.length > 0;
        // Any denial turns granted false; for example, {GRANTED, DENIED} gives false and the
        // action is dropped.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            action.run();
        }
    }
}
