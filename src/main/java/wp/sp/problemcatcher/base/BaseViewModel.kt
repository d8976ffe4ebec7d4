/*
 * Gives view models a loading dialog, a logged error toast and a bag for Rx subscriptions. The one
 * ProgressUtil is created along with the model, and the bag is emptied in onDestroy.
 */
package wp.sp.problemcatcher.base

import android.app.Activity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import wp.sp.problemcatcher.util.ActivityUtils
import wp.sp.problemcatcher.util.LogUtils
import wp.sp.problemcatcher.util.ProgressUtil

/**
 * View models set their activity late, so everything that needs it asks getAppContext() at the time
 * of the call.
 */
open class BaseViewModel {

    private val mCompositeDisposable = CompositeDisposable()

    private val mProgressUtil = ProgressUtil()

    /**
     * Returns null here, so showLoading does nothing until a subclass returns its activity.
     */
    open fun getAppContext(): Activity? = null

    fun getActivityUtils(): ActivityUtils = ActivityUtils(getAppContext())

    fun showLoading() {
        getAppContext()?.let { mProgressUtil.showLoading(it) }
    }

    fun hideLoading() {
        mProgressUtil.dismiss()
    }

    fun showErrorCallback(throwable: Throwable?) {
        LogUtils.e("error:  $throwable")
        getActivityUtils().showToast("网络请求失败，请稍后重试")
    }

    fun addToCompositeDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    open fun onDestroy() {
        // clear disposes every held subscription but keeps the bag usable, so later additions are
        // still tracked.
        mCompositeDisposable.clear()
    }
}
