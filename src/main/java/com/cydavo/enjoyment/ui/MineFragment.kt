/*
 * Builds the "mine" tab as four debounced rows. Three of them open PrivacyActivity, each with its
 * own type code, and one shows the installed version in a toast.
 */
package com.cydavo.enjoyment.ui

import android.widget.Toast
import com.cydavo.enjoyment.R
import com.cydavo.enjoyment.base.BaseFragment
import com.cydavo.enjoyment.databinding.FragmentMineBinding
import com.cydavo.enjoyment.ext.setOnSingleClick

class MineFragment : BaseFragment<FragmentMineBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView() {

        // The trailing-lambda form resolves to the first setOnSingleClick overload, so repeat taps
        // are ignored for the default 1000 ms.
        binding.tvTs.setOnSingleClick {
            PrivacyActivity.launch(
                requireActivity(),
                PrivacyActivity.SUGGESTION
            )
        }

        binding.tvDqbb.setOnSingleClick {
            // Reads the app's own package info with no extra flags. Only versionName is used.
            val packageInfo = requireContext().packageManager
                .getPackageInfo(requireContext().packageName, 0)
            Toast.makeText(
                requireContext(),
                "当前已经是最新版本：V" + packageInfo.versionName,
                Toast.LENGTH_LONG
            ).show()
        }

        // POLICY (1) makes PrivacyActivity load the privacy page and set its title.
        binding.tvYsxy.setOnSingleClick {
            PrivacyActivity.launch(
                requireActivity(),
                PrivacyActivity.POLICY
            )
        }

        // AGREEMENT (0) selects the same page that PrivacyActivity falls back to when no type is
        // passed.
        binding.tvYhxy.setOnSingleClick {
            PrivacyActivity.launch(
                requireActivity(),
                PrivacyActivity.AGREEMENT
            )
        }

    }

    override fun initViewModel() {}
}
