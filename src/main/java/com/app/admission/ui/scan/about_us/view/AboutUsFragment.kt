package com.app.admission.ui.scan.about_us.view

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.ui.scan.about_us.viewmodel.AboutUsViewModel
import com.app.admission.ui.scan.browser.model.AboutUsLinks
import com.app.admission.ui.scan.settings.view.AppUpdateActivity
import com.app.admission.utils.changeNavBarColor
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentAboutUsNewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AboutUsFragment :
    Hilt_AboutUsFragment<FragmentAboutUsNewBinding>(FragmentAboutUsNewBinding::inflate) {

    /**
     * Scoped to this fragment by viewModels(), so the same instance is observed here and returned
     * from getViewModel.
     */
    val aboutUsViewModel: AboutUsViewModel by viewModels()

    override fun setToolbar() {
        changeNavBarColor()
    }

    override fun initializeViews() {
        // Launched in the view lifecycle's scope, so the work is cancelled when the view is
        // destroyed and never writes to a binding that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            mBinding.tvVersion.text = getAppVersionInfo()
            mBinding.tvCopyright.text =
                getString(R.string.copy_right, Calendar.getInstance()[Calendar.YEAR])
        }
    }

    override fun setListeners() {
        // Each of these four listeners passes its link's url and title resource to the same
        // browser action.
        mBinding.tvPrivacyPolicy.setOnClickListener {
            AboutUsLinks.PrivacyPolicy.let {
                navigateScreen(
                    AboutUsFragmentDirections.actionAboutUsFragmentToBrowserFragment(
                        it.url,
                        it.titleRes
                    )
                )
            }
        }
        mBinding.tvTerms.setOnClickListener {
            AboutUsLinks.TermsOfUse.let {
                navigateScreen(
                    AboutUsFragmentDirections.actionAboutUsFragmentToBrowserFragment(
                        it.url,
                        it.titleRes
                    )
                )
            }
        }
        mBinding.tvThirdPartyNotices.setOnClickListener {
            AboutUsLinks.ThirdPartyNotices.let {
                navigateScreen(
                    AboutUsFragmentDirections.actionAboutUsFragmentToBrowserFragment(
                        it.url,
                        it.titleRes
                    )
                )
            }
        }
        mBinding.tvUrl.setOnClickListener {
            AboutUsLinks.Telvovex.let {
                navigateScreen(
                    AboutUsFragmentDirections.actionAboutUsFragmentToBrowserFragment(
                        it.url,
                        it.titleRes
                    )
                )
            }
        }
        // Starts the update screen as a separate activity rather than through the navigation
        // graph.
        mBinding.btnUpdate.setOnClickListener {
            startActivity(Intent(activity, AppUpdateActivity::class.java))
        }
    }

    override fun getViewModel(): BaseViewModel = aboutUsViewModel

    override fun observeLiveData() {
        super.observeLiveData()
        // The pair holds whether an update exists first and, second, the value formatted into the
        // version message; observing with the view lifecycle drops the observer when the view is
        // destroyed.
        aboutUsViewModel.isUpdateAvailable().observe(viewLifecycleOwner) {
            if (it.first) {
                mBinding.tvMessage.text =
                    getString(R.string.version_message, it.second)
                // The update button is hidden when no update exists, so it opens the update
                // screen only while one is offered.
                mBinding.btnUpdate.visibility = View.VISIBLE
            } else {
                mBinding.tvMessage.text = getString(R.string.your_app_is_up_to_date)
                mBinding.btnUpdate.visibility = View.GONE
            }
        }
    }


    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
