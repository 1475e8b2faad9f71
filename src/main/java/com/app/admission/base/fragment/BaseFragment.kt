/*
 * Base class for view-binding fragments. It inflates the binding, then runs a fixed sequence of
 * setup hooks in onViewCreated that subclasses override. It routes an optional view model's
 * loading and error LiveData to a modal progress dialog and toasts, and reacts to connectivity
 * changes. It also wraps permission requests and navigation with shared slide animations. The
 * binding is valid only between onCreateView and onDestroyView, and the dialog exists from
 * onViewCreated until it is dismissed in onDestroyView.
 */
package com.app.admission.base.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBinding
import com.afollestad.assent.GrantResult
import com.afollestad.assent.Permission
import com.afollestad.assent.askForPermissions
import com.afollestad.assent.isAllGranted
import com.app.admission.app.AdmissionApp
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.firebase.manager.CrashlyticsManager
import com.app.admission.networking.internet.NetworkUtils
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.changeStatusBarColor
import com.renvanor.smd.R
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The subclass supplies bindingInflater. It is called with only the inflater, so the root is not
 * attached to the container.
 */
abstract class BaseFragment<T : ViewBinding>(val bindingInflater: (LayoutInflater) -> T) :
    Fragment() {

    var _binding: T? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, for
     * example from a callback that outlives the view.
     */
    val mBinding get() = _binding!!

    @Inject
    lateinit var crashlyticsManager: CrashlyticsManager

    @Inject
    lateinit var encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager

    @Inject
    lateinit var appTracingManager: AppTracingManager

    @Inject
    lateinit var networkUtils: NetworkUtils

    lateinit var menuHost: MenuHost

    lateinit var progressDialog: Dialog

    /**
     * Lazy: the first access needs an attached AppCompatActivity, or the cast throws. The result
     * is cached for this fragment instance and may be null when the activity has no action bar.
     */
    val toolbar by lazy {
        (requireActivity() as AppCompatActivity).supportActionBar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater.invoke(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the runtime subclass name, so logs and Crashlytics show the concrete screen rather
        // than BaseFragment.
        appTracingManager.addLog(8, this::class.java.simpleName)
        crashlyticsManager.logScreenName(this::class.java.simpleName)
        // Order matters: networkUtils is replaced before observeLiveData reads its connection, and
        // progressDialog exists before the loading observer can show it.
        initializeInternetConnection()
        setToolbar()
        createProgressDialog()
        createMenu()
        initializeViews()
        setAdapter()
        setListeners()
        observeLiveData()
    }

    fun initializeInternetConnection() {
        // Replaces the injected instance with one built from this fragment's context.
        networkUtils = NetworkUtils(requireContext())
    }

    /**
     * A subclass that overrides this without calling super skips the bar colours and leaves the
     * action bar as it was.
     */
    open fun setToolbar() {
        changeStatusBarColor()
        changeNavBarColor()
        toolbar?.show()
    }

    private fun createProgressDialog() {
        // Back and outside touches cannot close it, so only hideProgressDialog or onDestroyView
        // dismisses it.
        progressDialog = Dialog(requireContext(), R.style.DialogTheme)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setContentView(R.layout.dialog_progress)
    }

    open fun createMenu() {
        // An override must assign menuHost itself or call super, because reading an unset lateinit
        // throws.
        menuHost = requireActivity()
    }

    open fun initializeViews() {}

    open fun setAdapter() {}

    open fun setListeners() {}

    /**
     * With the default null view model, only the connectivity observer is registered. errorMessage
     * and toastErrorMessage carry string resource ids, while toastErrorMessageServer carries ready
     * text. Binding to viewLifecycleOwner stops delivery after onDestroyView.
     */
    open fun observeLiveData() {
        val viewModel = getViewModel()
        viewModel?.loading?.observe(viewLifecycleOwner) {
            if (it) showProgressDialog() else hideProgressDialog()
        }
        viewModel?.errorMessage?.observe(viewLifecycleOwner) {
            showErrorMessage(getString(it))
        }
        viewModel?.toastErrorMessage?.observe(viewLifecycleOwner) {
            showToastMessage(getString(it))
        }
        viewModel?.toastErrorMessageServer?.observe(viewLifecycleOwner) {
            showToastMessage(it)
        }
        networkUtils.connection.observe(viewLifecycleOwner) {
            if (it) autoFetchApiData() else noInternetAvailable()
        }
    }

    open fun getViewModel(): BaseViewModel? = null

    open fun autoFetchApiData() {}

    open fun noInternetAvailable() {}

    open fun onPopupMenuCreated(popupMenu: PopupMenu) {}

    /**
     * Each permission is handled on its own. For [A, B] with A already granted,
     * onPermissionGranted(A) runs at once, and B gets a separate request answered later. Results
     * outside the three cases are ignored.
     */
    open fun checkPermission(permission: Array<Permission>) {
        for (perm in permission) {
            val isGranted = isAllGranted(perm)
            if (isGranted) {
                onPermissionGranted(perm)
            } else {
                askForPermissions(perm) {
                    when (it[perm]) {
                        GrantResult.GRANTED -> onPermissionGranted(perm)
                        GrantResult.DENIED -> onPermissionDenied(perm)
                        GrantResult.PERMANENTLY_DENIED -> onPermissionDeniedPermanently(perm)
                        else -> {}
                    }
                }
            }
        }
    }

    open fun onPermissionGranted(permission: Permission) {}

    open fun onPermissionDenied(permission: Permission) {}

    open fun onPermissionDeniedPermanently(permission: Permission) {}

    open fun showErrorMessage(errorMessage: String) {}

    open fun showProgressDialog() {
        progressDialog.show()
    }

    open fun hideProgressDialog() {
        progressDialog.dismiss()
    }

    /**
     * Throws when the fragment is detached or the application is not an AdmissionApp.
     */
    fun getApplicationInstance(): AdmissionApp = activity?.application as AdmissionApp

    fun navigateScreen(navDirections: NavDirections) {
        val navController = findNavController()
        // Reads the action from the current destination, falling back to the graph when the back
        // stack is empty, so its declared options can be reused.
        val action =
            (navController.currentBackStackEntry?.destination
                ?: navController.graph).getAction(navDirections.actionId)
        val options = action?.navOptions?.let {
            // -1 means the action has no popUpTo, so the shared slide options are used. Otherwise
            // a new NavOptions keeps single-top, popUpTo, inclusive, saveState and restoreState,
            // but its animations replace any on the action. For example, an inclusive pop to a
            // start screen stays inclusive and gains slide animations.
            if (it.popUpToId != -1) {
                navOptions {
                    launchSingleTop = it.shouldLaunchSingleTop()
                    popUpTo(it.popUpToId) {
                        inclusive = it.isPopUpToInclusive()
                        saveState = it.shouldPopUpToSaveState()
                    }
                    restoreState = it.shouldRestoreState()
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                }
            } else {
                navOptions
            }
        } ?: navOptions
        findNavController().navigate(navDirections, options)
    }

    fun navigateScreen(destinationId: Int, args: Bundle? = null) {
        // Always uses the shared slide options, with no popUpTo.
        findNavController().navigate(destinationId, args, navOptions)
    }

    fun showToastMessage(message: String) {
        // Posting to Main lets callers use this from any thread. Because the job is in
        // lifecycleScope, it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    open fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * Triggers an app rebirth.
     */
    open fun triggerRebirth(context: Context) {
        // Starts the launcher component in a new task that clears the old one, then ends the
        // process so all state is rebuilt. The !! throws if the package has no launch intent.
        val packageManager: PackageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        val componentName = intent!!.component
        val mainIntent = Intent.makeRestartActivityTask(componentName)
        context.startActivity(mainIntent)
        exitProcess(0)
    }

    fun getAppVersionInfo(): String = getString(R.string.version_code, "5.0.0.0", 26)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed before the binding is cleared, so a dialog still showing does not outlive its
        // view.
        progressDialog.dismiss()
        _binding = null
        appTracingManager.addLog(9, this::class.java.simpleName)
    }

    companion object {
        /**
         * One instance is shared by every fragment and by both navigateScreen overloads.
         */
        val navOptions: NavOptions = navOptions {
            anim {
                enter = R.anim.slide_in_right
                exit = R.anim.slide_out_left
                popEnter = R.anim.slide_in_left
                popExit = R.anim.slide_out_right
            }
        }
    }
}
