/*
 * Asks the system for the permissions named in the launching intent and sends the answer to the
 * PermissionUtil singleton, then finishes; the activity has no view of its own.
 */
package wp.sp.problemcatcher.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import wp.sp.problemcatcher.util.PermissionUtil;

public class PermissionHelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated from saved state, so the request is not made a
        // second time.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A missing requestCode extra falls back to 0x2a, which is 42.
        ActivityCompat.requestPermissions(this,
                intent.getStringArrayExtra("permissions"),
                intent.getIntExtra("requestCode", 0x2a));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtil.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
        finish();
    }
}
