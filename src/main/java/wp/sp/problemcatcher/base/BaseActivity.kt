/*
 * Base activity that, on creation, applies the app theme, inflates its layout through data binding
 * and, if enabled, joins the event bus. On destruction it runs both the AppCompatActivity and the
 * BaseView teardown, then leaves the bus. Subclasses supply getLayoutId and may override
 * isViewDataBinding, isRegisterEventBus and eventHandle. Events arrive on the main thread through
 * receiveEvent.
 */
package wp.sp.problemcatcher.base

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import wp.sp.problemcatcher.R
import wp.sp.problemcatcher.entity.EventBean
import wp.sp.problemcatcher.util.ActivityUtils
import wp.sp.problemcatcher.util.EventBusUtil
import wp.sp.problemcatcher.util.ProgressUtil

@Suppress("LeakingThis")
abstract class BaseActivity<V : ViewDataBinding> : AppCompatActivity(), BaseView {
    /**
     * 返回键
     */
    fun back(view: View) {
        onBackPressed()
    }

    override var activityUtils: ActivityUtils? = null

    lateinit var context: Context

    protected var mDataBinding: V? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onComponentCreate()
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.AppTheme)
        context = this
        if (isViewDataBinding()) {
            mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
            // With the activity as lifecycle owner, LiveData used in the layout updates the views
            // while the activity is active.
            mDataBinding?.lifecycleOwner = this
        }
        if (isRegisterEventBus()) { // 判断是否启用事件总线机制
            EventBusUtil.register(this)
        }
    }

    override fun getAppContext(): AppCompatActivity? {
        return this
    }
    override var mProgressUtil: ProgressUtil? = null

    override fun onDestroy() {
        super<AppCompatActivity>.onDestroy()
        super<BaseView>.onDestroy()
        // isRegisterEventBus must give the same answer here as in onCreate, so that registration
        // and removal pair up.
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

    override fun isViewDataBinding(): Boolean = true
}
