/*
 * The two storage permissions that the login button asks for before logging in.
 */
package wp.sp.problemcatcher.util;

import android.Manifest;

public class CommonParams {

    public static final String[] READ_WRITE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
