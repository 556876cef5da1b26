/*
 * Mirrors the activity base for fragments. It registers with EventBus in onCreate and unregisters
 * in onDestroy. It inflates a data-binding layout in onCreateView and calls initViewModel, then
 * initView, once the view exists. The binding is tied to the view lifecycle and is unbound in
 * onDestroyView.
 */
package com.cydavo.enjoyment.base

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.cydavo.enjoyment.event.BaseBusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<V : ViewDataBinding> : Fragment() {

    /**
     * Reassigned on every onCreateView, so after a return from the back stack it refers to the
     * newest view.
     */
    lateinit var binding: V
    private var mIsWaiting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutId = getLayoutId()
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Uses the view's owner rather than the fragment, since a fragment on the back stack
        // outlives its view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initView()
    }

    abstract fun getLayoutId(): Int

    abstract fun initViewModel()

    abstract fun initView()

    override fun onDestroyView() {
        // Unbinds before super so binding listeners are released while the view still exists.
        binding.unbind()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onBusEvent(event: BaseBusEvent){
    }

    open fun useEventBus() = true

    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    protected open fun blockWait(delayMillis: Long? = null, block: () -> Unit) {
        val duration = delayMillis ?: 1000L
        // Example: with the default of 1000 ms, a second tap within one second is dropped.
        if(mIsWaiting) return
        block()
        mIsWaiting = true
        Handler().postDelayed({ mIsWaiting = false }, duration)
    }

}
