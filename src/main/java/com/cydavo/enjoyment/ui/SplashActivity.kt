/*
 * Gates entry on a stored privacy-consent flag: when it is unset, a PrivacyDialog either saves
 * consent and continues or closes the screen. With consent, a runnable posted one second later
 * opens MainActivity and finishes this screen; it is kept in a field so onDestroy can cancel that
 * same instance.
 */
package com.cydavo.enjoyment.ui

import android.content.Intent
import android.util.Log

import com.cydavo.enjoyment.R
import com.cydavo.enjoyment.base.BaseActivity
import com.cydavo.enjoyment.constant.KeyConstant
import com.cydavo.enjoyment.databinding.ActivitySplashBinding
import com.cydavo.enjoyment.dialog.PrivacyDialog

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private val goMainTask = Runnable { goMain() }

    override fun getLayoutId() = R.layout.activity_splash

    override fun initViewModel() {}

    override fun initView() {
        // Defaults to false, so a first launch with nothing stored shows the dialog.
        val isAgree = getSharedPreferences(KeyConstant.SP_NAME, MODE_PRIVATE).getBoolean(KeyConstant.IS_AGREE_POLICY, false)
        Log.e("mlog", "值是什么  " + isAgree)

        if (isAgree) {
            startLoading()
        } else {
            showPrivacy()
        }
    }

    private fun showPrivacy() {
        PrivacyDialog(this,
            {
                // apply writes in the background, so loading starts without waiting for the write.
                getSharedPreferences(KeyConstant.SP_NAME, MODE_PRIVATE).edit().putBoolean(KeyConstant.IS_AGREE_POLICY, true).apply()
                startLoading()
            },
            { finish() }
        ).show()
    }

    private fun startLoading() {
        binding.splashContainer.postDelayed(goMainTask, 1000)
    }

    private fun goMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing drops the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 返回键无效
    }

    override fun onDestroy() {
        super.onDestroy() // 调用父类销毁
        // A splash destroyed within the delay, as on rotation, must not open the main screen too.
        binding.splashContainer.removeCallbacks(goMainTask)
    }
}
