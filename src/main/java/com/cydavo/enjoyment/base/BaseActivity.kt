/*
 * Provides a generic activity base that sets a dark-font status bar, registers with the default
 * EventBus, inflates a data-binding layout from the subclass's layout id, and then calls
 * initViewModel followed by initView. A view model's loadingFlag drives a single non-cancelable
 * progress dialog through initDialogObserve. blockWait throttles repeated actions such as double
 * taps.
 */
package com.cydavo.enjoyment.base

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.cydavo.enjoyment.dialog.ProgressDialog
import com.cydavo.enjoyment.event.BaseBusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<VDB : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: VDB
    private var dialog: ProgressDialog?= null
    private var mIsWaiting = false
    private var topDialog: Dialog?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // The onBusEvent stub below gives every subclass at least one @Subscribe method, which
        // EventBus requires on register.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.setContentView<VDB>(this, getLayoutId())
        setContentView(binding.root)
        // Lets LiveData expressions in the layout update while this activity is active.
        binding.lifecycleOwner = this
        // Runs before initView so that views can use the view models set up here.
        initViewModel()
        initView()
    }

    abstract fun getLayoutId(): Int

    abstract fun initViewModel()

    abstract fun initView()

    /**
     * 显示
     */
    private fun showDialog() {
        // The dialog is created lazily, and while it stays non-null the same instance is reused.
        if (dialog == null) {
            dialog = ProgressDialog(this).apply {
                // A dim amount of 0 leaves the screen behind the spinner undarkened.
                window?.setDimAmount(0f)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }
        } else if (!dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    /**
     * 隐藏
     */
    private fun hideDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        // Nulling the dialog makes the next showDialog build a fresh one.
        dialog = null
    }

    protected fun initDialogObserve(viewModel: BaseViewModel) {
        // This is bound to the activity lifecycle: true shows the dialog and false hides it.
        viewModel.loadingFlag.observe(this, {
            if (it) {
                showDialog()
            } else {
                hideDialog()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // A progress dialog still showing would leak its window and this activity.
        hideDialog()
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onBusEvent(event: BaseBusEvent) {
    }

    open fun useEventBus() = true

    protected open fun blockWait(delayMillis: Long? = null, block: () -> Unit) {
        val duration = delayMillis ?: 1000L
        // With the default of 1000 ms, a second call within one second of the last accepted one is
        // ignored.
        if(mIsWaiting) return
        // The flag is set only after block returns, so if block throws, no throttling starts.
        block()
        mIsWaiting = true
        Handler().postDelayed({ mIsWaiting = false }, duration)
    }

    protected fun dismissTopDialogShow() {
        topDialog?.dismiss()
        topDialog = null
    }

}
