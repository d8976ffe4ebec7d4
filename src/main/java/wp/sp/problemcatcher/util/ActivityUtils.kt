package wp.sp.problemcatcher.util

import android.app.Activity
import android.content.Intent
import android.widget.Toast

/**
 * Toasts and screen starts for one activity; with no activity yet, both do nothing.
 */
class ActivityUtils(private val activity: Activity?) {

    fun showToast(msg: String?) {
        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    fun startActivity(clazz: Class<*>) {
        activity?.startActivity(Intent(activity, clazz))
    }
}
