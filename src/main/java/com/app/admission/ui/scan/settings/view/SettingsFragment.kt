/*
 * Shows a settings screen, fills its checkboxes and labels from stored preferences, and saves the
 * user's changes. Some options are written straight to encryptedSharedPreferencesManager, and
 * others go through SettingsViewModel. LiveData from the view model sets the language, dim timer
 * and default scanner labels and decides which sections appear. While resumed, the fragment
 * listens for preference changes and restarts the app shortly after the timeout, login
 * authentication or HTTP tracing keys change. Paired checkboxes, confirm-deduction and
 * deduct-multiple, are kept in step by both their label taps and their own listeners.
 */
package com.app.admission.ui.scan.settings.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.ui.scan.settings.enums.DimDisplayTimer
import com.app.admission.ui.scan.settings.enums.Language
import com.app.admission.ui.scan.settings.viewmodel.SettingsViewModel
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.changeStatusBarColor
import com.app.admission.utils.rotateArrow
import com.app.admission.utils.setCheckedSilently
import com.app.admission.utils.titleCase
import com.app.admission.utils.ListenerBypass
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentSettingsNewBinding
import com.renvanor.smd.utilities.enums.ConnectionTimeOutValues
import com.renvanor.smd.utilities.enums.ProfilePictureSizes
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Hilt injects this fragment through the generated Hilt_SettingsFragment base, which receives the
 * binding's inflate function. The fragment also implements OnSharedPreferenceChangeListener so
 * that it can register itself with encryptedSharedPreferencesManager.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsNewBinding>(
    FragmentSettingsNewBinding::inflate
), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The view model is scoped to this fragment by viewModels(), and getViewModel hands the same
     * instance to the base class.
     */
    val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Sets the status bar colour to the scan screen colour and sets the navigation bar colour to
     * match.
     */
    override fun setToolbar() {
        changeStatusBarColor(R.color.scan_status_bar)
        changeNavBarColor()
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed on pause and registered again in onResume.
        encryptedSharedPreferencesManager.setListener(false, this)
    }

    /**
     * Because of this registration, onSharedPreferenceChanged only runs for writes made while the
     * fragment is resumed, including the writes made by this fragment's own listeners.
     */
    override fun onResume() {
        super.onResume()
        encryptedSharedPreferencesManager.setListener(true, this)
    }

    @SuppressLint("SetTextI18n")
    override fun initializeViews() {
        // The label shows NA when prefEnvisoInputFormat is null or empty; otherwise it shows the
        // stored string.
        if (encryptedSharedPreferencesManager.readStringValue("prefEnvisoInputFormat")
                .isNullOrEmpty()
        ) mBinding.tvEnvisoInputFormat.text =
            "NA" else mBinding.tvEnvisoInputFormat.text =
            encryptedSharedPreferencesManager.readStringValue("prefEnvisoInputFormat").toString()
        // prefPic and prefAuth pass true as the default, so these boxes start checked on a device
        // where the key has never been written.
        mBinding.cbShowPic.isChecked =
            encryptedSharedPreferencesManager.readBooleanValue("prefPic", true)
        mBinding.cbShowExtraInfo.isChecked =
            encryptedSharedPreferencesManager.readBooleanValue("prefExtraInfo")
        mBinding.cbActiveMembership.isChecked =
            encryptedSharedPreferencesManager.readBooleanValue("prefActiveMembership")
        mBinding.cbLoginAuth.isChecked =
            encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true)
        // This index is used both to pick the profile-size label and as the preselected item in
        // showProfileSizeialog.
        checkedProfileSize =
            encryptedSharedPreferencesManager.readIntValue("profile_picture_size")
        mBinding.tvProfileSizeOptions.setText(ProfilePictureSizes.getTextFromId(checkedProfileSize))
        mBinding.cbRmvInAccGrp.isChecked =
            encryptedSharedPreferencesManager.readBooleanValue("prefAccGroup")
        mBinding.cbAskDevluation.isChecked =
            encryptedSharedPreferencesManager.readBooleanValue("prefDeval")
        mBinding.cbMltMarkDown.isChecked =
            encryptedSharedPreferencesManager.readBooleanValue("prefMultiMark")
        mBinding.cbHolidayCal.isChecked =
            encryptedSharedPreferencesManager.readBooleanValue("prefHoliday")
        mBinding.cbReverseHEX.isChecked =
            encryptedSharedPreferencesManager.readBooleanValue("prefReverseHEX")
        mBinding.cbVerificationCode.isChecked =
            encryptedSharedPreferencesManager.readBooleanValue("prefVerifCode")

        // These boxes are set with setCheckedSilently. Their listeners in setListeners skip any
        // change made while the button's tag is ListenerBypass.
        mBinding.cbAlphaNumKeyboard.setCheckedSilently(
            encryptedSharedPreferencesManager.readBooleanValue(
                "setting_alphanumeric_keyboard"
            )
        )
        mBinding.cbSound.setCheckedSilently(
            encryptedSharedPreferencesManager.readBooleanValue(
                "setting_sound", true
            )
        )
        mBinding.cbVibrate.setCheckedSilently(
            encryptedSharedPreferencesManager.readBooleanValue(
                "setting_vibrate", true
            )
        )
        mBinding.cbBatterySaver.setCheckedSilently(
            encryptedSharedPreferencesManager.readBooleanValue(
                "setting_battery_saver_mode", true
            )
        )
        mBinding.cbAppTracing.setCheckedSilently(
            encryptedSharedPreferencesManager.readBooleanValue(
                "setting_app_tracing"
            )
        )
        mBinding.cbHttpTracing.setCheckedSilently(
            encryptedSharedPreferencesManager.readBooleanValue(
                "setting_http_tracing"
            )
        )
    }

    override fun setListeners() {
        // Each section header expands or collapses its own ExpandableLayout and rotates the
        // matching arrow.
        mBinding.btnGeneral.setOnClickListener {
            setExpanded(mBinding.ivGeneralArrow, mBinding.exGeneral)
        }

        mBinding.btnNfc.setOnClickListener {
            setExpanded(mBinding.ivNfcArrow, mBinding.exNfc)
        }

        mBinding.btnScanning.setOnClickListener {
            setExpanded(mBinding.ivScanningArrow, mBinding.exScanning)
        }

        mBinding.btnMembership.setOnClickListener {
            setExpanded(mBinding.ivMembershipArrow, mBinding.exMembership)
        }

        mBinding.btnDeveloper.setOnClickListener {
            setExpanded(mBinding.ivDeveloperArrow, mBinding.exDeveloper)
        }

        // Tapping a label only flips its checkbox. The checkbox's own change listener does the
        // saving and logging.
        mBinding.tvShowPic.setOnClickListener {
            mBinding.cbShowPic.isChecked = !mBinding.cbShowPic.isChecked
        }

        // Opens a separate activity on top of the host activity.
        mBinding.tvNfcPref.setOnClickListener {
            val intent = Intent(activity, NfcReadSequenceActivity::class.java)
            requireActivity().startActivity(intent)
        }
        mBinding.tvAppUpdate.setOnClickListener {
            val intent = Intent(activity, AppUpdateActivity::class.java)
            requireActivity().startActivity(intent)
        }

        mBinding.tvConnection.setOnClickListener {
            showConnectionTimeoutDialog()
        }

        mBinding.tvShowExtraInfo.setOnClickListener {
            mBinding.cbShowExtraInfo.isChecked = !mBinding.cbShowExtraInfo.isChecked
        }

        mBinding.tvVerificationCode.setOnClickListener {
            mBinding.cbVerificationCode.isChecked = !mBinding.cbVerificationCode.isChecked
        }

        mBinding.tvReverseHEX.setOnClickListener {
            mBinding.cbReverseHEX.isChecked = !mBinding.cbReverseHEX.isChecked
        }

        mBinding.tvRmvInAccGrp.setOnClickListener {
            mBinding.cbRmvInAccGrp.isChecked = !mBinding.cbRmvInAccGrp.isChecked
        }

        mBinding.tvActiveMembership.setOnClickListener {
            mBinding.cbActiveMembership.isChecked = !mBinding.cbActiveMembership.isChecked
        }

        mBinding.tvLoginAuth.setOnClickListener {
            mBinding.cbLoginAuth.isChecked = !mBinding.cbLoginAuth.isChecked
        }

        mBinding.tvHolidayCal.setOnClickListener {
            mBinding.cbHolidayCal.isChecked = !mBinding.cbHolidayCal.isChecked
        }

        mBinding.tvActiveMembership.setOnClickListener {
            mBinding.cbActiveMembership.isChecked = !mBinding.cbActiveMembership.isChecked
        }

        // The two label handlers keep one rule: the multiple-entries box is never checked while
        // the confirm-deduction box is unchecked. Unchecking confirm-deduction here also clears
        // multiple-entries.
        mBinding.tvAskDevluation.setOnClickListener {
            if (mBinding.cbAskDevluation.isChecked) {
                mBinding.cbAskDevluation.isChecked = false
                mBinding.cbMltMarkDown.isChecked = false
            } else {
                mBinding.cbAskDevluation.isChecked = true
            }
        }

        // Checking multiple-entries also checks confirm-deduction, so that the rule above still
        // holds.
        mBinding.tvDown.setOnClickListener {
            if (mBinding.cbMltMarkDown.isChecked) {
                mBinding.cbMltMarkDown.isChecked = false
            } else {
                mBinding.cbMltMarkDown.isChecked = true
                mBinding.cbAskDevluation.isChecked = true
            }
        }

        // The saved value is read from the checkbox itself, and the listener's isChecked is used
        // only in the log line.
        mBinding.cbShowPic.setOnCheckedChangeListener { _, isChecked ->
            appTracingManager.addLog(
                6, "Show picture : $isChecked"
            )
            encryptedSharedPreferencesManager.writeBooleanValue(
                "prefPic", mBinding.cbShowPic.isChecked
            )
            needRelogin = false
        }

        mBinding.cbReverseHEX.setOnCheckedChangeListener { _, _ ->
            encryptedSharedPreferencesManager.writeBooleanValue(
                "prefReverseHEX", mBinding.cbReverseHEX.isChecked
            )
            needRelogin = false
        }

        // The listener enforces the same pairing rule when the checkbox is tapped directly rather
        // than through its label.
        mBinding.cbAskDevluation.setOnCheckedChangeListener { _, isChecked ->
            appTracingManager.addLog(
                6, "Confirm entry deduction : $isChecked"
            )
            encryptedSharedPreferencesManager.writeBooleanValue(
                "prefDeval", mBinding.cbAskDevluation.isChecked
            )
            // For example, if confirm-deduction goes from true to false while multiple-entries is
            // true, this line clears multiple-entries. That fires its listener, which writes
            // prefMultiMark as false, so both keys end up false.
            if (!mBinding.cbAskDevluation.isChecked) {
                mBinding.cbMltMarkDown.isChecked = false
            }
            needRelogin = false
        }

        mBinding.cbMltMarkDown.setOnCheckedChangeListener { _, isChecked ->
            encryptedSharedPreferencesManager.writeBooleanValue(
                "prefMultiMark", mBinding.cbMltMarkDown.isChecked
            )
            // The reverse case works the same way. Checking multiple-entries with
            // confirm-deduction off checks confirm-deduction, and its listener then writes
            // prefDeval as true.
            if (mBinding.cbMltMarkDown.isChecked) {
                mBinding.cbAskDevluation.isChecked = true
            }
            appTracingManager.addLog(
                6, "Deduct multiple entries : $isChecked"
            )
            needRelogin = false
        }

        mBinding.cbHolidayCal.setOnCheckedChangeListener { _, isChecked ->
            appTracingManager.addLog(
                6, "Use holiday calendar : $isChecked"
            )
            encryptedSharedPreferencesManager.writeBooleanValue(
                "prefHoliday", mBinding.cbHolidayCal.isChecked
            )
            needRelogin = false
        }

        mBinding.cbRmvInAccGrp.setOnCheckedChangeListener { _, isChecked ->
            appTracingManager.addLog(
                6, "Remove invalid access groups : $isChecked"
            )
            encryptedSharedPreferencesManager.writeBooleanValue(
                "prefAccGroup", mBinding.cbRmvInAccGrp.isChecked
            )
            needRelogin = false
        }

        mBinding.cbShowExtraInfo.setOnCheckedChangeListener { _, isChecked ->
            appTracingManager.addLog(
                6, "Show extra info : $isChecked"
            )
            encryptedSharedPreferencesManager.writeBooleanValue(
                "prefExtraInfo", mBinding.cbShowExtraInfo.isChecked
            )
            needRelogin = false
        }

        mBinding.cbVerificationCode.setOnCheckedChangeListener { _, isChecked ->
            appTracingManager.addLog(
                6, "Ask Verification Code : $isChecked"
            )
            encryptedSharedPreferencesManager.writeBooleanValue(
                "prefVerifCode", mBinding.cbVerificationCode.isChecked
            )
            needRelogin = false
        }

        mBinding.cbActiveMembership.setOnCheckedChangeListener { _, _ ->
            encryptedSharedPreferencesManager.writeBooleanValue(
                "prefActiveMembership", mBinding.cbActiveMembership.isChecked
            )
            needRelogin = false
        }

        mBinding.tvProfileSize.setOnClickListener {
            showProfileSizeialog()
        }

        // The sheet opens on the current language, which language must already hold, because `!!`
        // throws on null. The chosen language comes back through SettingsFragmentLanguageListener.
        mBinding.btnLanguage.setOnClickListener {
            LanguageBottomSheet.newInstance(
                requireContext(),
                settingsViewModel.language.value!!,
                SettingsFragmentLanguageListener(this)
            ).show()
        }

        // From here on, most boxes save through SettingsViewModel instead of writing preferences
        // directly. Each one does nothing while its tag is ListenerBypass, so the silent setup in
        // initializeViews does not write values back or add log entries.
        mBinding.cbAlphaNumKeyboard.setOnCheckedChangeListener { button, isChecked ->
            if (button.tag != ListenerBypass) {
                settingsViewModel.updateAlphanumericKeyboard(isChecked)
                appTracingManager.addLog(
                    6,
                    "Alphanumeric keyboard : $isChecked"
                )
            }
        }

        mBinding.cbSound.setOnCheckedChangeListener { button, isChecked ->
            if (button.tag != ListenerBypass) {
                settingsViewModel.updateSound(isChecked)
                appTracingManager.addLog(
                    6,
                    "Enable Sound : $isChecked"
                )
            }
        }

        mBinding.cbVibrate.setOnCheckedChangeListener { button, isChecked ->
            if (button.tag != ListenerBypass) {
                settingsViewModel.updateVibrate(isChecked)
                appTracingManager.addLog(
                    6,
                    "Enable vibrate : $isChecked"
                )
            }
        }

        // Tracing is switched in both the view model and appTracingManager. Turning it on shows an
        // alert whose turn-off button unchecks the box, which runs this listener again with false.
        mBinding.cbAppTracing.setOnCheckedChangeListener { button, isChecked ->
            if (button.tag != ListenerBypass) {
                settingsViewModel.updateAppTracing(isChecked)
                appTracingManager.setAppTracing(isChecked)
                if (isChecked) {
                    showAppTracingAlert()
                }
            }
        }

        // Turning the saver off asks the user to confirm. Choosing cancel in that alert checks the
        // box again, so this listener runs once more and sends true to the view model.
        mBinding.cbBatterySaver.setOnCheckedChangeListener { button, isChecked ->
            if (button.tag != ListenerBypass) {
                settingsViewModel.updateBatterySaverMode(isChecked)
                if (!isChecked) {
                    showBatterySaverAlert()
                }
            }
        }

        // The sheet opens on the current timer value, which must be non-null. It hands the chosen
        // minutes back to the view model through the lambda.
        mBinding.btnDimDisplayTimer.setOnClickListener {
            DimDisplayTimerBottomSheet.newInstance(
                requireContext(),
                settingsViewModel.dimDisplayTimer.value!!
            ) { minutes ->
                settingsViewModel.updateDimDisplayTimer(minutes)
            }.show()
        }

        // The new PIN entered in the sheet is passed straight to the view model.
        mBinding.btnChangePin.setOnClickListener {
            ChangeSettingsPinBottomSheet.newInstance(
                requireContext()
            ) { pin ->
                settingsViewModel.updatePin(pin)
            }.show()
        }

        mBinding.btnDefaultScanner.setOnClickListener {
            showDefaultScannerDialog()
        }

        // This listener has no ListenerBypass check, so every change, including one made by
        // tapping tvLoginAuth, is sent to the view model and logged.
        mBinding.cbLoginAuth.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.updateLoginAuth(isChecked)
            appTracingManager.addLog(
                6, "Login Authentication : $isChecked"
            )
        }

        // HTTP tracing goes to the view model without a log entry. If that change writes
        // setting_http_tracing while the fragment is resumed, onSharedPreferenceChanged restarts
        // the app.
        mBinding.cbHttpTracing.setOnCheckedChangeListener { button, isChecked ->
            if (button.tag != ListenerBypass) {
                settingsViewModel.updateHttpTracing(isChecked)
            }
        }

    }

    override fun getViewModel(): BaseViewModel = settingsViewModel

    /**
     * The base observers are registered first, and then the settings-specific ones.
     */
    override fun observeLiveData() {
        super.observeLiveData()

        // The stored value is compared with each Language localeCode. Any code that matches none
        // of the four, including an unknown one, is shown as English.
        settingsViewModel.language.observe(viewLifecycleOwner) {
            mBinding.btnLanguage.text = when (it) {
                Language.DUTCH.localeCode -> Language.DUTCH.toString()
                Language.FRENCH.localeCode -> Language.FRENCH.toString()
                Language.GERMAN.localeCode -> Language.GERMAN.toString()
                Language.POLISH.localeCode -> Language.POLISH.toString()
                else -> Language.ENGLISH.toString()
            }
        }

        // For example, a value equal to DimDisplayTimer.NEVER.minutes shows the never string, 5
        // shows dim_display_time formatted with 5, and 1 shows the one-minute string.
        settingsViewModel.dimDisplayTimer.observe(viewLifecycleOwner) {
            mBinding.btnDimDisplayTimer.text = when (it) {
                DimDisplayTimer.NEVER.minutes -> getString(R.string.never)
                else -> if (it > 1) getString(R.string.dim_display_time, it)
                else getString(R.string.dim_display_1_min)
            }

            // Each timer update is also reported to the host activity as a user interaction.
            requireActivity().onUserInteraction()
        }

        // The pair holds two flags: first is swipe, second is master card. With both flags true,
        // the config icons and the NFC, scanning, extra-info, membership and input-format rows are
        // shown. With only swipe true, the config icons and input-format row are left out.
        // Otherwise, only the input-format row is shown.
        settingsViewModel.configurations.observe(viewLifecycleOwner) {

            val isSwipe = it.first

            val isMasterCard = it.second

            // This observer only ever makes views visible. Anything not listed in a branch keeps
            // whatever visibility it already has.
            if (isSwipe && isMasterCard) {

                mBinding.ivNfcConfig.visibility = View.VISIBLE
                mBinding.ivScanningConfig.visibility = View.VISIBLE
                mBinding.ivShowExtraInfoConfig.visibility = View.VISIBLE
                mBinding.ivActiveMembershipConfig.visibility = View.VISIBLE
                mBinding.ivEnvisoInputFormatConfig.visibility = View.VISIBLE
                mBinding.ivLoginAuthConfig.visibility = View.VISIBLE


                mBinding.btnNfc.visibility = View.VISIBLE
                mBinding.divNfc.visibility = View.VISIBLE
                mBinding.btnScanning.visibility = View.VISIBLE
                mBinding.divScanning.visibility = View.VISIBLE
                mBinding.llShowExtraInfo.visibility = View.VISIBLE
                mBinding.llActiveMembership.visibility = View.VISIBLE
                mBinding.llEnvisoInputFormat.visibility = View.VISIBLE

            } else if (isSwipe) {
                mBinding.btnNfc.visibility = View.VISIBLE
                mBinding.divNfc.visibility = View.VISIBLE
                mBinding.btnScanning.visibility = View.VISIBLE
                mBinding.divScanning.visibility = View.VISIBLE
                mBinding.llShowExtraInfo.visibility = View.VISIBLE
                mBinding.llActiveMembership.visibility = View.VISIBLE
            } else {
                mBinding.llEnvisoInputFormat.visibility = View.VISIBLE
            }
        }


        // The developer section is shown when the flag is true; a false value leaves the button as
        // it is.
        settingsViewModel.isDeveloperSettings.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.btnDeveloper.visibility = View.VISIBLE
            }
        }

        // The scanner name is displayed in title case, the same form used for the choices in
        // showDefaultScannerDialog.
        settingsViewModel.defaultScanner.observe(viewLifecycleOwner) {
            mBinding.btnDefaultScanner.text = it.titleCase
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose. Disable keeps
     * the box unchecked, and cancel puts it back to checked.
     */
    fun showBatterySaverAlert() {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
        builder.setTitle(R.string.turn_off_saver)
        builder.setMessage(R.string.alert_battery_saver)
        builder.setNeutralButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
            mBinding.cbBatterySaver.isChecked = true
        }
        builder.setPositiveButton(R.string.disable) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * This alert works the other way round from the battery saver one. Cancel leaves tracing on,
     * and turn off unchecks the box.
     */
    fun showAppTracingAlert() {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
        builder.setTitle(R.string.app_tracing_enabled)
        builder.setMessage(R.string.alert_app_tracking)
        builder.setNeutralButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(R.string.turn_off) { dialog, _ ->
            dialog.dismiss()
            mBinding.cbAppTracing.isChecked = false
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * When the view model returns no scanner modes, the method does nothing and no dialog is
     * shown.
     */
    fun showDefaultScannerDialog() {
        val modes = settingsViewModel.getScannerModes()
        if (modes.isNotEmpty()) {
            val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.ScannerDialogStyle)
            dialog.setTitle(R.string.default_scanner)
            val currentScanner = settingsViewModel.defaultScanner.value
            var selectedValue: Int
            // The preselected item is the current scanner's position in modes. For example, with
            // modes [A, B, C] and current scanner B, it is 1. When defaultScanner has no value,
            // the first item is preselected.
            selectedValue = if (currentScanner != null) modes.indexOf(currentScanner) else 0

            // Tapping an item only updates selectedValue. Nothing is saved until OK is pressed,
            // and OK saves modes[selectedValue].
            dialog.setSingleChoiceItems(
                modes.map { it.titleCase }.toTypedArray(),
                selectedValue,
            ) { _, which ->
                selectedValue = which
            }
            dialog.setPositiveButton(R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
                settingsViewModel.updateDefaultScanner(modes[selectedValue])
            }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * The arrow direction is chosen from the state before toggle(). A collapsed layout rotates the
     * arrow with true and then expands.
     */
    fun setExpanded(ivArrow: ImageView, expandableLayout: ExpandableLayout) {
        if (expandableLayout.isExpanded) {
            ivArrow.rotateArrow(false)
        } else {
            ivArrow.rotateArrow(true)
        }
        expandableLayout.toggle()
    }

    /**
     * This index holds the selected profile picture size. initializeViews loads it, and the dialog
     * below updates it.
     */
    var checkedProfileSize = 0
    /**
     * The choices are built from the ProfilePictureSizes indices, so item i in the list is the
     * text for id i. A tap saves the index at once and then closes the dialog.
     */
    fun showProfileSizeialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.profile_picture_size))
        val array = arrayOfNulls<String>(ProfilePictureSizes.values().size)
        for (i in ProfilePictureSizes.values().indices) {
            array[i] = getString(ProfilePictureSizes.getTextFromId(i))
        }
        builder.setSingleChoiceItems(array, checkedProfileSize) { dialog, which ->
            checkedProfileSize = which
            encryptedSharedPreferencesManager.writeIntValue(
                "profile_picture_size", checkedProfileSize
            )
            // The label is refreshed from the value read back from storage rather than from which.
            checkedProfileSize =
                encryptedSharedPreferencesManager.readIntValue("profile_picture_size")
            mBinding.tvProfileSizeOptions.setText(
                ProfilePictureSizes.getTextFromId(checkedProfileSize)
            )
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * This index holds the selected connection timeout item and is preselected when the timeout
     * dialog opens. It starts at 0 and is changed only by the timeout dialog and
     * setConnectionTime.
     */
    var checkedConnectionItem = 0

    /**
     * Reads api_time_out as an item index, then rewrites the same key with the seconds that
     * ConnectionTimeOutValues.getSecFromId gives for that index.
     */
    fun setConnectionTime() {
        checkedConnectionItem =
            encryptedSharedPreferencesManager.readIntValue("api_time_out")
        encryptedSharedPreferencesManager.writeIntValue(
            "api_time_out",
            ConnectionTimeOutValues.getSecFromId(checkedConnectionItem)
        )
    }

    fun showConnectionTimeoutDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.connection_timeout))
        val array = arrayOfNulls<String>(ConnectionTimeOutValues.values().size)
        for (i in ConnectionTimeOutValues.values().indices) {
            array[i] = getString(ConnectionTimeOutValues.getValueFromId(i))
        }
        // A pick writes api_time_out twice, first as the index and then through setConnectionTime.
        // While resumed, each write triggers onSharedPreferenceChanged.
        builder.setSingleChoiceItems(array, checkedConnectionItem) { dialog, which ->
            checkedConnectionItem = which
            encryptedSharedPreferencesManager.writeIntValue(
                "api_time_out",
                checkedConnectionItem
            )
            setConnectionTime()
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    var needRelogin = false

    /** Restarts the app shortly after a preference that needs a fresh start has changed. */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Each of the three keys launches a coroutine that waits 500 ms and then calls
        // triggerRebirth. The coroutine runs in the fragment's lifecycleScope, so it is cancelled
        // if the fragment is destroyed first. Keys not listed here, and a null key, are ignored.
        when (key) {
            "api_time_out" -> {
                lifecycleScope.launch {
                    delay(500)
                    triggerRebirth(requireContext())
                }
            }
            "prefAuth" -> {
                lifecycleScope.launch {
                    delay(500)
                    triggerRebirth(requireContext())
                }
            }
            "setting_http_tracing" -> {
                lifecycleScope.launch {
                    delay(500)
                    triggerRebirth(requireContext())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
