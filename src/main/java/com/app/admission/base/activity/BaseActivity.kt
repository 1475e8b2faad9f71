/*
 * A generic base activity that inflates a ViewBinding and logs screen open and close to tracing
 * and crash reporting. It connects a subclass's view model (loading, error and toast LiveData) and
 * the network state to overridable hooks. It also owns a progress dialog that cannot be cancelled,
 * navigation helpers over a NavController that subclasses assign, and permission flows that ask
 * again or send the user to settings. On resume and on each user interaction it restarts a
 * coroutine that dims the screen after a stored number of minutes. On pause it cancels that
 * coroutine and restores the remembered brightness.
 */
package com.app.admission.base.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBinding
import com.afollestad.assent.Permission
import com.afollestad.assent.askForPermissions
import com.app.admission.app.AdmissionApp
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.firebase.manager.CrashlyticsManager
import com.app.admission.networking.internet.NetworkUtils
import com.app.admission.ui.scan.settings.enums.DimDisplayTimer
import com.renvanor.smd.utilities.Utility
import com.app.admission.utils.redirectToSettings
import com.renvanor.smd.R
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity
import java.util.Locale
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * T is the binding type, and bindingInflater builds it from a LayoutInflater, such as a generated
 * binding's inflate function.
 */
abstract class BaseActivity<T : ViewBinding>(private val bindingInflater: (LayoutInflater) -> T) : LocaleAwareCompatActivity() {

    @Inject
    lateinit var crashlyticsManager: CrashlyticsManager

    @Inject
    lateinit var appTracingManager: AppTracingManager

    @Inject
    lateinit var encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * The binding is inflated on first read, so setContentView and subclasses share the same
     * instance.
     */
    val mBinding: T by lazy { bindingInflater.invoke(layoutInflater) }

    /**
     * Assigned in createProgressDialog during onCreate; showing or hiding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: Dialog

    /**
     * Not assigned here; subclasses must set it before the navigate helpers or onSupportNavigateUp
     * run, or the lateinit access throws.
     */
    lateinit var navController: NavController

    lateinit var navHostFragment: NavHostFragment

    /**
     * Used by navigateScreenNavDirections so that navigating to the destination already on top
     * reuses it instead of stacking a copy.
     */
    val navOptions = navOptions { launchSingleTop = true }

    companion object {
        const val REQUEST_WRITE_PERMISSION_SETTINGS = 1008
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appTracingManager.addLog(logType = AppTracingManager.SCREEN_OPEN,
            message = this::class.java.simpleName)
        crashlyticsManager.logScreenName(this::class.java.simpleName)
        // Reading mBinding here triggers the lazy inflation.
        setContentView(mBinding.root)
        setToolbarRadius()
        // Created before the observers are registered, so loading updates always find the dialog
        // initialised.
        createProgressDialog()
        observeLiveData()
    }

    // Restarts the app from its launch activity and kills the current process
    open fun triggerRebirth(context: Context) {
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        // The !! throws a NullPointerException if the package has no launch intent.
        val componentName = intent!!.component
        // Builds an intent that clears the existing task and starts the launch component as its
        // root.
        val mainIntent = Intent.makeRestartActivityTask(componentName)
        context.startActivity(mainIntent)
        // Ends the current process so the restarted task begins in a fresh one.
        exitProcess(0)
    }

    open fun setToolbarRadius() {}

    /**
     * Last system brightness read, on the 0 to 255 scale of Settings.System. It stays 0 until the
     * first onResume.
     */
    private var brightnessValue: Float = 0f

    override fun onResume() {
        super.onResume()
        // Captured before dimScreen so the level restored later is the one before any dimming.
        brightnessValue = getBrightnessLevel()
        dimScreen(true)
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending dim and restores the remembered brightness.
        dimScreen(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        appTracingManager.addLog(logType = AppTracingManager.SCREEN_CLOSE,
            message = this::class.java.simpleName)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Each touch or key press restarts the dim countdown.
        dimScreen(true)
    }

    open fun showProgressDialog() {
        progressDialog.show()
    }

    open fun hideProgressDialog() {
        progressDialog.dismiss()
    }

    /**
     * Every view-model observer is skipped when getViewModel returns null; the network observer is
     * always registered. errorMessage and toastErrorMessage carry string resource ids resolved
     * with getString, while toastErrorMessageServer carries the text itself.
     */
    open fun observeLiveData() {
        val viewModel = getViewModel()
        viewModel?.loading?.observe(this) { isLoading ->
            if (isLoading) showProgressDialog() else hideProgressDialog()
        }
        viewModel?.errorMessage?.observe(this) {
            val message = getString(it)
            showErrorMessage(message)
        }
        viewModel?.toastErrorMessage?.observe(this) {
            val message = getString(it)
            showToastMessage(message)
        }
        viewModel?.toastErrorMessageServer?.observe(this) {
            showToastMessage(it)
        }
        // Runs on every emission, so autoFetchApiData fires again after each reconnection.
        networkUtils.connection.observe(this) { hasInternet ->
            if(hasInternet){
                autoFetchApiData()
            }else{
                noInternetAvailable()
            }
        }
    }

    open fun noInternetAvailable() {
    }

    open fun autoFetchApiData() {
    }

    /**
     * Subclasses return their view model to opt into the observers in observeLiveData.
     */
    open fun getViewModel(): BaseViewModel? {
        return null
    }

    open fun showErrorMessage(errorMessage: String) {

    }

    /**
     * Holds the single pending dim; dimScreen cancels it before launching another.
     */
    private var dimScreenJob: Job? = null


    /**
     * The dialog cannot be cancelled by back or by an outside touch, so only hideProgressDialog
     * closes it.
     */
    fun createProgressDialog() {
        progressDialog = Dialog(this, R.style.DialogTheme)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setContentView(R.layout.dialog_progress)
    }

    private val applicationInstance: AdmissionApp
        get() = application as AdmissionApp


    /**
     * Uses the caller's navOptions rather than the single-top field.
     */
    fun navigateScreenDestinationId(destinationId: Int, args: Bundle?, navOptions: NavOptions) {
        navController.navigate(destinationId, args, navOptions)
    }

    fun navigateScreenNavDirections(navDirections: NavDirections) {
        navController.navigate(navDirections, navOptions)
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the start destination, and then the default handling runs.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    open fun changeToolbarBackground(isVisible: Boolean, @ColorRes color: Int) {

    }

    open fun changeToolbarTextColor(@ColorRes color: Int) {

    }

    /**
     * From API 23, WRITE_SETTINGS is a special permission checked with Settings.System.canWrite;
     * below that, the normal runtime check is used.
     */
    private fun hasWriteSettingPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(applicationContext)
        } else {
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS)
        }
    }


    /**
     * Acts only on API 23 and above. Continue opens the system write-settings screen, and the
     * negative action finishes this activity.
     */
    open fun checkInternalSettingPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasWriteSettingPermission = hasWriteSettingPermission()
            if (!hasWriteSettingPermission) {
                getConfirmation(context = this,
                    title = getString(R.string.title_permission_required),
                    message = getString(R.string.msg_additional_permission),
                    iconRedId = R.drawable.ic_admission_logo,
                    positiveActionText = getString(R.string.action_continue),
                    positiveAction = { _, _ ->
                        openWriteSettingsPermissionIntent()
                    },
                    negativeActionText = getString(R.string.action_permission_negative),
                    negativeAction = { dialog, _ ->
                        dialog?.dismiss()
                        finish()
                    },
                    isCancellable = false
                )
            }
        }
    }

    /**
     * The title and message are added only when Utility.isValid accepts them, and an icon id of -1
     * means no icon. Empty button texts fall back to the platform yes and no labels. The dialog is
     * shown at once, and its dismiss listener does nothing.
     */
    open fun getConfirmation(
        context: Context, title: String?, message: String?, iconRedId: Int, positiveActionText: String?, positiveAction: DialogInterface.OnClickListener?, negativeActionText: String?, negativeAction: DialogInterface.OnClickListener?, isCancellable: Boolean
    ) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        if (Utility.isValid(title)) {
            alertDialogBuilder.setTitle(title)
        }
        if (Utility.isValid(message)) {
            alertDialogBuilder.setMessage(message)
        }
        if (iconRedId != -1) {
            alertDialogBuilder.setIcon(iconRedId)
        }
        val positiveButtonLabel = if (!Utility.isValid(positiveActionText)) context.getString(android.R.string.yes) else positiveActionText
        val negativeButtonLabel = if (!Utility.isValid(negativeActionText)) context.getString(android.R.string.no) else negativeActionText
        alertDialogBuilder.setPositiveButton(positiveButtonLabel, positiveAction)
        alertDialogBuilder.setNegativeButton(negativeButtonLabel, negativeAction)
        alertDialogBuilder.setCancelable(isCancellable)
        alertDialogBuilder.setOnDismissListener {
        }
        alertDialogBuilder.show()
    }

    @SuppressLint("InlinedApi")
    private fun openWriteSettingsPermissionIntent() {
        // The package: URI scopes the system screen to this app; 123 is the request code.
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + packageName))
        Log.e("TAG", "openWriteSettingsPermissionIntent: " + packageName)
        startActivityForResult(intent, 123)
    }

    /**
     * Defaults to the camera permission, and when every requested permission is granted the
     * callback does nothing further. If any permission is permanently denied, a toast is shown and
     * the app settings open; otherwise only the denied ones go to onPermissionDenied.
     */
    open fun checkPermission(permissions: Array<out Permission> = arrayOf(Permission.CAMERA)) {
        askForPermissions(*permissions) { result ->
            if (!result.isAllGranted(*permissions)) {
                if (result.permanentlyDenied().isNotEmpty()) {
                    showToastMessage(getString(R.string.title_permission_required))
                    this@BaseActivity.redirectToSettings()
                } else {
                    onPermissionDenied(permissions = result.denied().toTypedArray())
                }
            }
        }
    }

    open fun onPermissionGranted(permission: Permission) {

    }

    /**
     * Continue re-runs checkPermission with just the denied permissions. The loop ends when they
     * are granted, when one is permanently denied, or when the negative action finishes the
     * activity.
     */
    open fun onPermissionDenied(permissions: Array<out Permission>) {
        getConfirmation(context = this,
            title = getString(R.string.title_permission_required),
            message = getString(R.string.msg_require_permission),
            iconRedId = R.drawable.ic_admission_logo,
            positiveActionText = getString(R.string.action_continue),
            positiveAction = { _, _ ->
                checkPermission(permissions)
            },
            negativeActionText = getString(R.string.action_permission_negative),
            negativeAction = { dialog, _ ->
                dialog?.dismiss()
                finish()
            },
            isCancellable = false
        )
    }

    open fun onPermissionDeniedPermanently(permission: Permission) {
        redirectToSettings()
    }

    fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    //Language
    fun updateLanguage(locale: Locale) {
        updateLocale(locale)
    }

    /**
     * The timer is read in minutes under setting_dim_display_timer, defaulting to
     * DimDisplayTimer.NEVER.minutes. For example, 2 minutes gives 2 × 60 × 1000 = 120000 ms before
     * the dim. A stored value of zero or less starts no job. The job runs in lifecycleScope, so it
     * ends with the activity.
     */
    fun dimScreen(isDim: Boolean) {
        dimScreenJob?.cancel()
        if (isDim) {
            val minutes = encryptedSharedPreferencesManager.readIntValue("setting_dim_display_timer", DimDisplayTimer.NEVER.minutes)
            val delayTime = minutes * 60 * 1000L
            if (delayTime > 0) {
                dimScreenJob = lifecycleScope.launch {
                    delay(delayTime)
                    changeBrightness(0.5f)
                }
            }
        }
        // Runs for both arguments, so the screen returns to the remembered level at once; only
        // true schedules the later dim.
        changeBrightness(brightnessValue)
    }

    // -1 re-reads the system level, 0.5 applies the dimmed level, anything else restores the system level
    internal fun changeBrightness(value: Float) {
        var newValue = value
        if (newValue == -1f) {
            newValue = getBrightnessLevel()
            brightnessValue = newValue
        } else if (getBrightnessLevel() == 0f) {
            newValue = brightnessValue
        } else if (newValue != 0.5f) {
            // For example, with the system at 200 and any other value passed, newValue and
            // brightnessValue both become 200.
            newValue = getBrightnessLevel()
            brightnessValue = newValue
        }
        // Nothing is applied without the write-settings permission.
        if (hasWriteSettingPermission()) {
            val attributes = window.attributes
            // Window brightness is a 0 to 1 fraction, so the 0 to 255 value is divided by 255; 200
            // becomes about 0.78.
            attributes.screenBrightness = newValue / 255.0f
            window?.attributes = attributes
            // Also writes the system setting, truncating the float to an integer.
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, newValue.toInt())
        }
    }

    private fun getBrightnessLevel(): Float {
        return try {
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS).toFloat()
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            // When the setting is missing, full scale (255) is returned.
            255f
        }
    }
}
