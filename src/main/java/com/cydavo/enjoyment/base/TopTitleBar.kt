/*
 * A frame layout that inflates the top-bar layout into itself and exposes setters for the title
 * and the status-bar spacer. Each constructor inflates the same layout and, when the context is an
 * activity, wires the back icon to finish it. Calling onBack again replaces that listener with one
 * that consults a callback.
 */
package com.cydavo.enjoyment.base

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.cydavo.enjoyment.R
import com.cydavo.enjoyment.databinding.LayoutTopBarBinding

class TopTitleBar : FrameLayout {

    private lateinit var binding: LayoutTopBarBinding

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_top_bar, this, true)
        if (context is Activity) onBack(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_top_bar, this, true)
        if (context is Activity) onBack(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_top_bar, this, true)
        if (context is Activity) onBack(context)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setStatusBarHeight(flag: Boolean) {
        // GONE, rather than INVISIBLE, removes the spacer's height from the layout.
        binding.statusBar.visibility = if (flag) View.VISIBLE else View.GONE
    }

    /**
     * A callback returning true marks the back press as handled, so the activity stays open.
     */
    fun onBack(activity: Activity, callback: (() -> Boolean)? = null) {
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Disabling clicks stops a double tap from finishing the activity or running the
                // callback twice.
                v.isClickable = false
                if (callback == null || !callback())
                    activity.finish()  // 回调为null，或者回调处理结果为false，则关闭activity
                // Clicks are re-enabled after 1000 ms either way, so a back press the callback
                // handled can be retried.
                v.postDelayed({v.isClickable = true},1000)
            }
        })
    }

}
