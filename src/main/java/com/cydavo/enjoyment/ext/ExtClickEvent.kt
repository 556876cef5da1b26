/*
 * Debounces clicks on any View: each click makes the view unclickable, runs the action, then posts
 * a task that makes it clickable again after a delay, 1000 ms unless one is given. Both overloads
 * share this body and differ only in parameter order.
 */
package com.cydavo.enjoyment.ext

import android.view.View

inline fun View.setOnSingleClick(delayMillis: Long? = null, crossinline onClick: () -> Unit) {
    val sDelayMillis = delayMillis ?: 1000
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Cleared before the action runs, so taps during the delay do not become clicks.
            this@setOnSingleClick.isClickable = false
            onClick.invoke()
            // The delay is counted from when the action returns, so a slow action lengthens the
            // locked period.
            this@setOnSingleClick.postDelayed(object :
                Runnable {
                override fun run() {
                    this@setOnSingleClick.isClickable = true
                }

            }, sDelayMillis)
        }

    })
}

/**
 * A trailing lambda binds only to the last parameter, so this overload is reached when the action
 * is passed first in parentheses, as in setOnSingleClick({ ... }, 500).
 */
inline fun View.setOnSingleClick(crossinline onClick: () -> Unit,  delayMillis: Long? = null) {
    val sDelayMillis = delayMillis ?: 1000
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            this@setOnSingleClick.isClickable = false
            onClick.invoke()
            this@setOnSingleClick.postDelayed(object :
                Runnable {
                override fun run() {
                    this@setOnSingleClick.isClickable = true
                }

            }, sDelayMillis)
        }

    })
}
