/*
 * Shows one of several web pages in a WebView under a title bar. Callers start it through launch
 * with a type code, which travels as an Intent extra. initView configures the WebView and its
 * progress bar first, then initData reads the code and loads the matching URL and title, so the
 * settings are in place before any page loads.
 */
package com.cydavo.enjoyment.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cydavo.enjoyment.R
import com.cydavo.enjoyment.base.BaseActivity
import com.cydavo.enjoyment.constant.H5Constant
import com.cydavo.enjoyment.databinding.ActivityPrivacyBinding

class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>() {

    companion object {

        /**
         * Type codes accepted by launch. Each one picks a URL and title in initData.
         */
        const val AGREEMENT = 0
        const val POLICY = 1
        const val CUSTOMER = 2
        const val SUGGESTION = 3
        const val SAFETY = 4

        /**
         * Intent extra key shared by launch and initData.
         */
        private const val ENTER_TYPE = "type"
        /**
         * Passes only the type code, and the activity looks up the URL itself.
         */
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtra(ENTER_TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_privacy

    /**
     * Enables JavaScript and DOM storage and turns off the cache, so each visit fetches the page
     * fresh.
     */
    override fun initView() {
        binding.topTitleBar.setStatusBarHeight(true)
        binding.webView.settings.apply {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadsImagesAutomatically = true
            javaScriptEnabled = true
            // 调整图片至适合webview的大小
            useWideViewPort = true
            // 支持缩放
            setSupportZoom(true)
            // 不使用缓存
            setCacheMode(WebSettings.LOAD_NO_CACHE)
            // WebView是否使用其内置的变焦机制
            builtInZoomControls = true
            // 隐藏webView缩放按钮
            displayZoomControls = false
            // 启用DOM存储
            setDomStorageEnabled(true)
        }

        // 当加载的网页需要重定向的时候就需要重写WebViewClient
        binding.webView.webViewClient = WebViewClient()

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar is hidden. Below that it is shown with the current value, e.g. 40
                // shows a bar 40 percent full.
                if (newProgress >= 100) {
                    binding.pbWebView.visibility = View.GONE
                } else {
                    binding.pbWebView.visibility = View.VISIBLE
                    binding.pbWebView.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        //初始化数据
        initData()
    }

    private fun initData() {
        // A missing extra defaults to AGREEMENT. A code outside 0 to 4 matches no branch, so
        // nothing loads and the title stays unchanged.
        val type = intent.getIntExtra(ENTER_TYPE, AGREEMENT)
        when (type) {
            AGREEMENT -> {
                binding.webView.loadUrl(H5Constant.agreement)
                binding.topTitleBar.setTitle("用户协议")
            }
            POLICY -> {
                binding.webView.loadUrl(H5Constant.policy)
                binding.topTitleBar.setTitle("隐私协议")
            }
            CUSTOMER -> {
                binding.webView.loadUrl(H5Constant.customer)
                binding.topTitleBar.setTitle("联系客服")
            }
            SUGGESTION -> {
                binding.webView.loadUrl(H5Constant.suggestion)
                binding.topTitleBar.setTitle("反馈建议")
            }
            // SAFETY (4) is not launched from MineFragment.
            SAFETY -> {
                binding.webView.loadUrl(H5Constant.safety)
                binding.topTitleBar.setTitle("个人信息安全投诉和举报")
            }
        }
    }

    override fun initViewModel() {}
}
