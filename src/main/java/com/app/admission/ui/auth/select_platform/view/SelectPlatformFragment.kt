/*
 * Drives the platform-selection screen, where the user checks which of the RCX and Enviso
 * platforms are set up and then continues. Setup asks the view model to load configurations, and
 * the configurations observer caches two flags, swaps the check icons and enables the proceed
 * button. The proceed click either saves the edited profile or starts login, then sets an
 * analytics user id from the cached flags. A completed login is signalled through LiveData and
 * handed to the hosting AuthActivity.
 */
package com.app.admission.ui.auth.select_platform.view

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.firebase.manager.AnalyticsManager
import com.app.admission.ui.auth.activity.view.AuthActivity
import com.app.admission.ui.auth.select_platform.viewmodel.SelectPlatformViewModel
import com.app.admission.utils.enabled
import com.app.admission.utils.setOnBackPressedListener
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentSelectPlatformBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SelectPlatformFragment : Hilt_SelectPlatformFragment<FragmentSelectPlatformBinding>(
    FragmentSelectPlatformBinding::inflate
) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    val selectPlatformViewModel: SelectPlatformViewModel by viewModels()
    /**
     * Both flags stay false until configurations first emits, and the proceed click reads them to
     * choose the analytics user id.
     */
    private var isRCXConfigured = false
    private var isEnvisoConfigured = false

    override fun getViewModel(): BaseViewModel = selectPlatformViewModel

    override fun initializeViews() {
        selectPlatformViewModel.loadConfigurations()
        mBinding.btnGetStarted.text =
            if (selectPlatformViewModel.isEditProfile()) getString(R.string.save)
            else getString(R.string.get_started)
    }

    /* Set click handlers for RCX and Enviso platform selection and proceed actions. */
    override fun setListeners() {
        mBinding.btnRcx.setOnClickListener {
            navigateScreen(SelectPlatformFragmentDirections.actionSelectPlatformFragmentToRcxConfigurationFragment())
        }
        mBinding.btnEnviso.setOnClickListener {
            navigateScreen(SelectPlatformFragmentDirections.actionSelectPlatformFragmentToEnvisoConfigurationFragment())
        }
        // In edit mode the profile is saved and the callback pops back to selectProfileFragment,
        // keeping that destination; otherwise loginProfile runs and its outcome arrives through
        // the login observer.
        mBinding.btnGetStarted.setOnClickListener {
            if (selectPlatformViewModel.isEditProfile()) {
                selectPlatformViewModel.saveProfile {
                    findNavController().popBackStack(R.id.selectProfileFragment, false)
                }
            } else {
                selectPlatformViewModel.loginProfile()
            }
            when {
                isRCXConfigured && isEnvisoConfigured -> {
                    analyticsManager.setUserId("${selectPlatformViewModel.getRCXUserId()}_enviso_${selectPlatformViewModel.envisoEmailId}")
                }

                isRCXConfigured -> {
                    analyticsManager.setUserId(selectPlatformViewModel.getRCXUserId())
                }

                isEnvisoConfigured -> {
                    analyticsManager.setUserId("enviso_${selectPlatformViewModel.envisoEmailId}")
                }
            }
        }

        // A configured profile sends back-press to profile login instead of the previous screen.
        setOnBackPressedListener {
            if (selectPlatformViewModel.isProfileConfigured) {
                navigateScreen(SelectPlatformFragmentDirections.actionSelectPlatformFragmentToProfileLoginFragment())
            } else
                goBack()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        selectPlatformViewModel.configurations.observe(viewLifecycleOwner) {
            isRCXConfigured = it.first
            isEnvisoConfigured = it.second
            mBinding.ivRcx.setImageResource(if (it.first) R.drawable.ic_platform_rcx_checked else R.drawable.ic_platform_rcx_unchecked)
            mBinding.ivEnviso.setImageResource(if (it.second) R.drawable.ic_platform_enviso_checked else R.drawable.ic_platform_enviso_unchecked)
            // Proceeding needs at least one configured platform.
            mBinding.btnGetStarted.enabled(it.first || it.second)
        }
        selectPlatformViewModel.login.observe(viewLifecycleOwner) {
            (requireActivity() as AuthActivity).login()
        }
    }

}
