/*
 * Lists saved profiles and lets the user search, add, edit, delete or pick one. Typing in the
 * search field asks the view model for a filtered list. The fragment observes that list, hands it
 * to the adapter and shows the empty-state view only after the adapter has applied it. Picking a
 * profile saves two values from it, then either returns to the screen below on the back stack or
 * opens the login screen. Deleting first asks for confirmation in a bottom sheet.
 */
package com.app.admission.ui.auth.select_profile.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.core.view.MenuProvider
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.ui.auth.activity.view.AuthActivity
import com.app.admission.ui.auth.select_profile.view.adapters.ProfileAdapter
import com.app.admission.ui.auth.select_profile.view.listeners.OnProfileItemClickListener
import com.app.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel
import com.app.admission.ui.scan.settings.view.SettingsPinBottomSheet
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.changeStatusBarColor
import com.app.admission.utils.changeToolbarBackground
import com.app.admission.utils.onAction
import com.app.admission.utils.setToolbarRadius
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentSelectProfileBinding
import com.renvanor.smd.databinding.LayoutDeleteProfileDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectProfileFragment : Hilt_SelectProfileFragment<FragmentSelectProfileBinding>(FragmentSelectProfileBinding::inflate), OnProfileItemClickListener {

    @Inject
    lateinit var profileAdapter: ProfileAdapter

    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the fragment, not the
     * activity.
     */
    val selectProfileViewModel: SelectProfileViewModel by viewModels()

    override fun setToolbar() {
        changeStatusBarColor()
        changeNavBarColor()
        changeToolbarBackground(true, R.color.toolbarColour)
        setToolbarRadius()
        toolbar?.show()
    }

    override fun createMenu() {
        super.createMenu()

        // Bound to viewLifecycleOwner at STARTED, so the menu shows only while the view is at
        // least started and is removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_select_profile, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_add_profile -> {
                        // The edit flag is cleared before each route to the creation screen; only
                        // onProfileMenuEditClicked sets it to true, together with the entity.
                        selectProfileViewModel.setProfileEdit(false)
                        navigateScreen(
                            SelectProfileFragmentDirections.actionSelectProfileFragmentToProfileCreationFragment()
                        )
                    }

                    R.id.action_profile_settings -> {
                        // Gets the current PIN and a callback that opens settings; when that
                        // callback runs is decided by the bottom sheet.
                        SettingsPinBottomSheet
                            .newInstance(requireContext(), selectProfileViewModel.getCurrentPin(), {
                                navigateScreen(
                                    SelectProfileFragmentDirections.actionSelectProfileFragmentToSettingsFragment()
                                )
                            })
                            .show()
                    }
                }
                // Returning false means the click is never reported as consumed, so other menu
                // handlers still receive it.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }

    override fun initializeViews() {
        mBinding.rvProfiles.apply {
            // The RecyclerView's own size is fixed, so changes in the adapter's contents do not
            // force a new layout pass for it.
            setHasFixedSize(true)
            adapter = profileAdapter
        }

        // The first call passes no query argument; later calls from the search watcher pass the
        // typed text.
        selectProfileViewModel.getProfiles()
        selectProfileViewModel.setLastLoggedInProfile()
    }

    override fun getViewModel(): BaseViewModel = selectProfileViewModel

    override fun observeLiveData() {
        super.observeLiveData()

        selectProfileViewModel.profileList.observe(viewLifecycleOwner) { list ->
            profileAdapter.submitList(list.toMutableList()) {
                // submitList's callback runs once the new list is committed, so the empty view
                // matches what is shown. For example, a search with no match commits an empty list
                // and reveals clNoResultFound. launchWhenStarted holds the change until the view
                // is at least started.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    mBinding.clNoResultFound.isVisible = list.isEmpty()
                }
            }
        }
    }

    override fun setListeners() {
        profileAdapter.setOnProfileClickListener(this)

        mBinding.etSearchProfile.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every keystroke, so each character typed starts a new query; null
                    // text is sent as an empty string.
                    selectProfileViewModel.getProfiles(s?.toString() ?: "")
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            onAction(EditorInfo.IME_ACTION_DONE){

            }
        }

        mBinding.btnCreateProfile.setOnClickListener {
            selectProfileViewModel.setProfileEdit(false)

            navigateScreen(
                SelectProfileFragmentDirections.actionSelectProfileFragmentToProfileCreationFragment()
            )
        }
    }

    override fun onProfileItemClicked(profileEntity: ProfileEntity) {
        // The preference writes and navigation sit inside the callback, so they happen only when
        // the view model invokes it after setProfile.
        selectProfileViewModel.setProfile(profileEntity) {
            encryptedSharedPreferencesManager.writeStringValue(
                "rcx_web_service_url",
                profileEntity.rcxWebServiceUrl
            )
            encryptedSharedPreferencesManager.writeStringValue(
                "rcx_web_shop_id",
                profileEntity.rcxWebShopId
            )

            // If another destination is below this one, a "clear_password" result with an empty
            // bundle is sent to any listener for that key and the screen pops back. Otherwise the
            // login screen is opened.
            findNavController().previousBackStackEntry?.destination?.let {
                //clear password textfield
                setFragmentResult("clear_password", Bundle.EMPTY)
                goBack()
            } ?: kotlin.run {
                navigateScreen(SelectProfileFragmentDirections.actionSelectProfileFragmentToProfileLoginFragment())
            }
        }
    }

    override fun onProfileMenuEditClicked(profileEntity: ProfileEntity) {
        selectProfileViewModel.setProfileEdit(true, profileEntity)

        navigateScreen(
            SelectProfileFragmentDirections.actionSelectProfileFragmentToProfileCreationFragment()
        )
    }

    /**
     * Each tap builds a new dialog; nothing here keeps a reference to it.
     */
    override fun onProfileMenuDeleteClicked(profileEntity: ProfileEntity) {
        //open yes or no dialog here and navigate on the result
        BottomSheetDialog(requireContext(), R.style.BottomSheetScanStyle).apply {
            var layoutBinding = LayoutDeleteProfileDialogBinding.inflate(this@SelectProfileFragment.layoutInflater)

            with(layoutBinding) {
                btnClose.setOnClickListener {
                    dismiss()
                }

                btnNo.setOnClickListener {
                    dismiss()
                }

                btnYes.setOnClickListener {
                    // The sheet closes before the delete starts, so it cannot be tapped twice
                    // while deletion is running.
                    dismiss()
                    // When deleted is true, the activity's resetNavigation is called; when it is
                    // false, the creation screen opens through its clear action instead of the
                    // usual one.
                    selectProfileViewModel.deleteProfile(profileEntity) { deleted ->
                        if (deleted) {
                            (requireActivity() as AuthActivity).resetNavigation()
                        } else {
                            navigateScreen(
                                SelectProfileFragmentDirections.actionSelectProfileFragmentToProfileCreationFragmentClear()
                            )
                        }
                    }
                }
            }

            // The content view is set only after all three buttons are wired.
            setContentView(layoutBinding.root)

            window?.apply {
                // A white navigation bar with light appearance turned on, so the bar's icons are
                // drawn dark and stay visible.
                setNavigationBarColor(Color.WHITE)
                WindowCompat.getInsetsController(this, decorView).apply {
                    this.isAppearanceLightNavigationBars = true
                }
            }

            show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
