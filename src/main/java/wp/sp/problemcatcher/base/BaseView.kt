package wp.sp.problemcatcher.base

import android.app.Activity

import wp.sp.problemcatcher.entity.EventBean
import wp.sp.problemcatcher.util.ActivityUtils
import wp.sp.problemcatcher.util.ProgressUtil

/**
 * What every screen (BaseActivity, BaseFragment) offers: its layout, toasts and starts through
 * activityUtils, the loading dialog through mProgressUtil, and the event bus switch.
 */
interface BaseView {

    var activityUtils: ActivityUtils?

    var mProgressUtil: ProgressUtil?

    fun getAppContext(): Activity?

    fun getLayoutId(): Int

    fun onComponentCreate() {
        activityUtils = ActivityUtils(getAppContext())
        mProgressUtil = ProgressUtil()
    }

    fun isViewDataBinding(): Boolean

    fun isRegisterEventBus(): Boolean

    fun eventHandle(event: EventBean<Any>?)

    fun showLoading() {
        getAppContext()?.let { mProgressUtil?.showLoading(it) }
    }

    fun hideLoading() {
        mProgressUtil?.dismiss()
    }

    fun onDestroy() {
        hideLoading()
    }
}
