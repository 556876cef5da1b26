/*
 * Shows a centered, dimmed loading dialog with an animated indicator. The animation starts at
 * construction and again on each show, and onStop clears the view animation. Cancelling the dialog
 * runs the callback set through setDismissCallback, which does nothing by default.
 */
package com.cydavo.enjoyment.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.cydavo.enjoyment.R

class ProgressDialog(context: Context) : Dialog(context, R.style.loading_dialog_style) {
    private var dismissCallback : (()->(Unit)) = {}

    init {
        // 加载布局
        setContentView(R.layout.layout_dialog_loading)
        startAnimation()

        // 设置居中
        window!!.attributes.gravity = Gravity.CENTER
        val lp =  window!!.attributes
        // dimAmount runs from 0 (no dim) to 1 (fully dark). At 0.6 the screen behind is darkened
        // but still visible.
        lp.dimAmount =0.6f
        // Assigning the attributes back is what applies the changed values to the window.
        window!!.attributes = lp

        // 设置点击外部不可取消
        setCanceledOnTouchOutside(false)
        // This fires on cancel, such as a back press, but not on a plain dismiss() call.
        setOnCancelListener {
            dismissCallback.invoke()
        }
    }

    override fun show() {
        super.show()
        startAnimation()
    }

    override fun onStop() {
        super.onStop()
        val iv = findViewById<View>(R.id.net_iv_loading)
        // This clears only a view tween. An AnimationDrawable started in startAnimation is not
        // stopped here.
        iv.clearAnimation()
    }

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    /**
     * The animation depends on the layout. If the message view exists, a rotate tween is applied
     * to the loading view. Otherwise the image's drawable is started, but only when it is an
     * AnimationDrawable.
     */
    private fun startAnimation() {
        // 获取ImageView上的动画背景
        if (findViewById<View>(R.id.net_tv_message) != null) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
            val iv = findViewById<View>(R.id.net_iv_loading)
            iv.startAnimation(animation)
        } else {
            val iv = findViewById<ImageView>(R.id.net_iv_loading)
            val drawable = iv.drawable
            if (drawable is AnimationDrawable) {
                drawable.start()
            }
        }
    }
}
