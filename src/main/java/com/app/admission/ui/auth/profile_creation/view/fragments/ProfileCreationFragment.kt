/*
 * Collects a profile name, checks it through ProfileCreationViewModel when Next is pressed, and
 * moves to platform selection once the view model reports the profile as created. NameInputFilter
 * restricts what can be typed, and a toast warns when the text passes 25 characters. The keyboard
 * action reuses the Next click handler, so both paths run the same validation. Values from the
 * view model's profileName LiveData are written back into the field.
 */
package com.app.admission.ui.auth.profile_creation.view.fragments

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.ui.auth.profile_creation.enums.ProfileCreationValidation
import com.app.admission.ui.auth.profile_creation.viewmodel.ProfileCreationViewModel
import com.app.admission.utils.NameInputFilter
import com.app.admission.utils.changeToolbarBackground
import com.app.admission.utils.onAction
import com.app.admission.utils.showError
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentProfileCreationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileCreationFragment :
    Hilt_ProfileCreationFragment<FragmentProfileCreationBinding>(FragmentProfileCreationBinding::inflate) {

    /**
     * Scoped to this fragment; the same instance is handed to the base class by getViewModel.
     */
    val profileCreationViewModel by viewModels<ProfileCreationViewModel>()

    override fun setToolbar() {
        super.setToolbar()
        changeToolbarBackground()
    }

    override fun initializeViews() {
        mBinding.tvVersionName.text = getAppVersionInfo()
        mBinding.etProfileName.filters = arrayOf(NameInputFilter())
        mBinding.etProfileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i2: Int, i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                // Warn once the profile name goes past 25 characters
                if (charSequence != null && charSequence.length > 25) {
                    // Runs on every edit, so each further change while the text is 26 or more
                    // characters long shows the toast again.
                    showToastMessage(requireActivity().getString(R.string.profile_name_validation))
                }
            }

            override fun afterTextChanged(editable: Editable?) {}

        })
    }

    override fun setListeners() {
        mBinding.btnNext.setOnClickListener {
            // Clears any earlier message first, so an error from a previous attempt does not stay
            // visible after the input changes.
            mBinding.tvError.showError(isErrorVisible = false)
            // Trimming means surrounding spaces count toward neither emptiness nor length, e.g. "
            // " becomes "" and gives NAME_EMPTY.
            val strName = mBinding.etProfileName.text.toString().trim()
            when (profileCreationViewModel.isValidName(strName)) {
                ProfileCreationValidation.NAME_EMPTY -> {
                    mBinding.tvError.showError(getString(R.string.enter_username))
                    mBinding.etProfileName.requestFocus()
                }

                ProfileCreationValidation.NAME_LENGTH -> {
                    mBinding.tvError.showError(getString(R.string.min_name_length))
                    mBinding.etProfileName.requestFocus()
                }

                ProfileCreationValidation.VALID -> {
                    // Navigation does not happen here; it waits for isProfileCreated to emit in
                    // observeLiveData.
                    profileCreationViewModel.setProfileName(strName)
                }

                ProfileCreationValidation.UNIQUE_NAME -> {
                    mBinding.tvError.showError(getString(R.string.username_already_exists))
                    mBinding.etProfileName.requestFocus()
                }

                else -> {}
            }

        }
        mBinding.etProfileName.onAction {
            // Triggers the same click handler, so pressing the keyboard action validates exactly
            // like tapping Next.
            mBinding.btnNext.callOnClick()

        }
    }

    override fun getViewModel(): BaseViewModel = profileCreationViewModel

    override fun observeLiveData() {
        super.observeLiveData()
        profileCreationViewModel.isProfileCreated.observe(viewLifecycleOwner) {
            // Navigates on every emission of isProfileCreated while the view is alive.
            navigateScreen(
                ProfileCreationFragmentDirections.actionProfileCreationFragmentToSelectPlatformFragment()
            )

        }
        profileCreationViewModel.profileName.observe(viewLifecycleOwner) {
            // setText fires the TextWatcher, so a restored name longer than 25 characters also
            // shows the toast.
            mBinding.etProfileName.setText(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
