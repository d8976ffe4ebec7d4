/*
 * Shows and hides one loading dialog per instance. Each showLoading call first dismisses any
 * dialog this instance still holds, then inflates the progress layout with an optional message and
 * shows it. dismiss closes the dialog and clears the reference, so calling it again does nothing.
 */
package wp.sp.problemcatcher.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import wp.sp.problemcatcher.R

class ProgressUtil {

    var dialog: Dialog? = null

    constructor() {

    }

    /**
     * Holds the dialog built by the last showLoading call, until dismiss resets it to null.
     */
    var mProgressDialog: Dialog? = null

    /**
     * Shortcut that always builds a cancelable dialog.
     */
    fun showLoading(context: Context, msg: String? = null) {
        showLoading(context, true, msg)
    }

    /**
     * Dismisses a dialog still showing, then builds a new one. A null msg leaves the layout's own
     * text in tip.
     */
    fun showLoading(context: Context, isCancelable: Boolean, msg: String? = null) {
        dismiss()
        mProgressDialog = Dialog(context, R.style.Progressbar_Circle)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_progress_1, null)
        if (msg != null) {
            val tip: TextView = view.findViewById(R.id.tip)
            tip.setText(msg)
        }
        mProgressDialog!!.setContentView(view)
        mProgressDialog!!.setCancelable(isCancelable)
        mProgressDialog!!.show()
    }

    /**
     * Does nothing when no dialog is held.
     */
    fun dismiss() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }

}
