/*
 * Shows a full-screen, non-cancellable consent dialog whose body text holds two tappable, colored
 * spans that open the user agreement or the privacy policy in PrivacyActivity. The constructor
 * builds everything: the layout, titles with the app name, the spans, and then the button
 * listeners. The caller's sure or decline callback runs before the dialog dismisses.
 */
package com.cydavo.enjoyment.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cydavo.enjoyment.R
import com.cydavo.enjoyment.ui.PrivacyActivity

/**
 * 隐私授权弹窗
 */
class PrivacyDialog (
    private val activity: Context,
    val sure: () -> Unit,
    val decline: () -> Unit
) : Dialog(activity, R.style.ScreenDialogStyle) {

    init {
        setContentView(R.layout.dialog_privacy)
        // Back presses and outside taps are both ignored, so the two buttons are the only way out.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        var applicationName = context.getString(R.string.app_name)
        findViewById<TextView>(R.id.tv_title).text = "欢迎使用${applicationName}"
        findViewById<TextView>(R.id.tv_winter_text).text = "你好欢迎使用${applicationName}"

        // The span offsets below are found by searching this text, so both bracketed titles must
        // stay in it exactly as written.
        val textAll = """
            感谢您使用${applicationName}，我们非常注重您的隐私和个人信息，请充分阅读并理解以下条款：
            《用户协议》和《隐私协议》如同意以上条款，请点击“同意并继续”以便我们能开始为您服务
            """.trimIndent()

        //创建SpannableString对象
        val spannableString = SpannableString(textAll)
        val linkColor = ContextCompat.getColor(context, R.color.main_color)

        // Each span is 6 characters long, the title plus both 《》 marks. If the title is missing,
        // indexOf yields -1 and setSpan rejects the negative range.
        var startIndexProtocol = textAll.indexOf("《用户协议》")
        val protocolAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.launch(activity, PrivacyActivity.AGREEMENT)
            }
        }
        spannableString.setSpan(protocolAgreement, startIndexProtocol, startIndexProtocol + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(linkColor), startIndexProtocol, startIndexProtocol + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The index variable is reused for the second title, with the same 6-character length.
        startIndexProtocol = textAll.indexOf("《隐私协议》")
        val protocolPrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.launch(activity, PrivacyActivity.POLICY)
            }
        }
        spannableString.setSpan(protocolPrivacy, startIndexProtocol, startIndexProtocol + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(linkColor), startIndexProtocol, startIndexProtocol + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = spannableString
        //设置TextView中的内容可以被点击
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        val messageNoAgreeButton = findViewById<View>(R.id.no_agree_id)
        messageNoAgreeButton.setOnClickListener {
            // Disabling the button before running the callback makes rapid repeat taps do nothing.
            // The posted runnable re-enables it after 1000 ms, so a second tap 300 ms later is
            // ignored.
            messageNoAgreeButton.isClickable = false
            decline()
            dismiss()
            messageNoAgreeButton.postDelayed(Runnable { messageNoAgreeButton.isClickable = true }, 1000L)
        }

        val messageAgreeButton = findViewById<View>(R.id.agree_id)
        messageAgreeButton.setOnClickListener {
            messageAgreeButton.isClickable = false
            // sure runs before dismiss, so the callback runs while the dialog is still showing.
            sure()
            dismiss()
            messageAgreeButton.postDelayed(Runnable { messageAgreeButton.isClickable = true }, 1000L)
        }
    }

}
