/*
 * Base fragment that records its host as a BaseActivity and inflates its layout through data
 * binding. It creates ActivityUtils once the view exists and, if enabled, joins the event bus for
 * its lifetime. Registration happens in onCreate and removal in onDestroy, both guarded by
 * isRegisterEventBus. Events arrive on the main thread through receiveEvent. getContext and
 * getAppContext both return the host activity.
 */
package wp.sp.problemcatcher.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import wp.sp.problemcatcher.entity.EventBean
import wp.sp.problemcatcher.util.ActivityUtils
import wp.sp.problemcatcher.util.EventBusUtil
import wp.sp.problemcatcher.util.ProgressUtil

@Suppress("LeakingThis")
abstract class BaseFragment<V : ViewDataBinding> : Fragment(), BaseView {

    private val viewDataBindingEnabled: Boolean = true

    private var mContext: BaseActivity<V>? = null

    override var activityUtils: ActivityUtils? = null


    protected var dataBinding: V? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a BaseActivity, or this cast throws; its binding type argument is not
        // checked at run time.
        mContext = activity as BaseActivity<V>
        onComponentCreate()
        if (isRegisterEventBus()) { // 判断是否启用事件总线机制
            EventBusUtil.register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isViewDataBinding()) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself; the container is passed only for layout params.
            dataBinding = DataBindingUtil.inflate<V>(inflater, getLayoutId(), container, false)
            return dataBinding?.root
        } else {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ActivityUtils is made on each view creation, so it is null before onViewCreated and is
        // replaced if the view is recreated.
        activityUtils = ActivityUtils(activity)
    }


    override fun getAppContext(): Activity? {
        return activity
    }

    /**
     * Overrides Fragment.getContext so callers get the host activity, which is null while the
     * fragment is not attached.
     */
    override fun getContext():Activity? {
        return this.getAppContext()
    }

    fun getBaseContext():BaseActivity<V>? {
        return mContext
    }



    override var mProgressUtil: ProgressUtil? = null

    /**
     * viewDataBindingEnabled is always true, so a subclass turns data binding off only by
     * overriding this method.
     */
    override fun isViewDataBinding(): Boolean {
        return this.viewDataBindingEnabled
    }


    // 保持亮屏，并可在锁屏之上显示、点亮屏幕
    private fun initWindow() {
        activity!!.window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
    }

    override fun onDestroy() {
        super<Fragment>.onDestroy()
        super<BaseView>.onDestroy()
        if (isRegisterEventBus()) { // 判断是否启用事件总线机制
            EventBusUtil.unregister(this)
        }
    }

    /**
     * 接收事件
     *
     * @param event 事件参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(event: EventBean<Any>?) {
        if (event != null) eventHandle(event)
    }

    /**
     * 处理事件行为,需子类重写
     *
     * @param event 事件参数
     */
    override fun eventHandle(event: EventBean<Any>?) {}

    /**
     * 是否启用事件总线
     * 启用事件总线机制后，务必在子类实现 `eventHandle` 方法，执行事件行为
     *
     * @return 启用true ，否则false
     */
    override fun isRegisterEventBus(): Boolean {
        return false
    }

}
