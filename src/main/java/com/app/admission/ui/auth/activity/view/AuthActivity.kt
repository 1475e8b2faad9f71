/*
 * Hosts the authentication screens behind the splash screen and picks their starting screen from
 * the login state the view model reports. A login check is requested while the views are set up,
 * and its isLoggedIn and hasProfile results re-inflate the auth navigation graph with a new start
 * destination. The toolbar follows each destination change for its title and back icon.
 * Separately, Firebase Remote Config is fetched and its developer-settings string is compared with
 * the stored copy. A changed value clears two developer flags and restarts the app through
 * triggerRebirth.
 */
package com.app.admission.ui.auth.activity.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.app.admission.base.activity.BaseActivity
import com.app.admission.ui.auth.activity.viewmodel.AuthViewModel
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ActivityAuthBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity<ActivityAuthBinding>({ ActivityAuthBinding.inflate(it) }) {

    private val authViewModel by viewModels<AuthViewModel>()
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate so it can take over the launch
        // theme.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // This runs before setListeners because the observers call setNavigationFlow, which needs
        // the navController assigned here.
        initializeViews()
        setListeners()

        // set remote config default value
        val configSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(10).build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The listener is tied to this activity, so a fetch that finishes after the activity stops
        // has no effect here.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {

            // On a failed fetch nothing is written and the stored settings string stays as it was.
            if (it.isSuccessful) {
                Log.e(
                    "TAG_ADMISSION_DEVELOPER", "onCreate: ${
                        remoteConfig.getString(
                            "ADMISSION_DEVELOPER_SETTINGS"
                        )
                    }"
                )
                // For example, stored "A" and remote "B" leads to saving "B", switching off
                // tracing and developer settings, and restarting; equal strings take the else
                // branch.
                if (encryptedSharedPreferencesManager.readStringValue(
                        "ADMISSION_DEVELOPER_SETTINGS"
                    ) != remoteConfig.getString(
                        "ADMISSION_DEVELOPER_SETTINGS"
                    )
                ) {
                    encryptedSharedPreferencesManager.writeStringValue(
                        "ADMISSION_DEVELOPER_SETTINGS",
                        remoteConfig.getString("ADMISSION_DEVELOPER_SETTINGS")
                    )

                    encryptedSharedPreferencesManager.writeBooleanValue(
                        "setting_http_tracing", false
                    )
                    encryptedSharedPreferencesManager.writeBooleanValue(
                        "show_developer_settings", false
                    )

                    // The restart runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed within the 500 ms delay.
                    lifecycleScope.launch {
                        delay(500)
                        triggerRebirth(this@AuthActivity)
                    }
                } else {
                    // The value equals what is already stored, so this write leaves the stored
                    // string unchanged.
                    encryptedSharedPreferencesManager.writeStringValue(
                        "ADMISSION_DEVELOPER_SETTINGS",
                        remoteConfig.getString("ADMISSION_DEVELOPER_SETTINGS")
                    )
                }
            }
        }

        Log.d("TAG_AUTH_ACT", "density: ${resources.displayMetrics.density}")
    }

    private fun initializeViews() {
        checkPermission()
        checkInternalSettingPermission()
        // setActionBar registers its listener on navController, so the controller must be assigned
        // first.
        setNavController()
        setActionBar()
        resetNavigation()
    }


    private fun setNavController() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostAuthFragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun setActionBar() {
        setSupportActionBar(mBinding.toolbarAuth)
        // On these start screens a back icon appears only when something sits below them on the
        // back stack.
        val startScreens = setOf(
            R.id.selectProfileFragment,
            R.id.profileLoginFragment,
            R.id.profileCreationFragment
        )

        mBinding.toolbarAuth.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Every destination change sets the title from its label; loginSuccessFragment never shows
        // a back icon, and any other destination always does.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            mBinding.toolbarAuth.title = destination.label
            if (destination.id in startScreens) {
                setToolbarIcon(navController.previousBackStackEntry?.destination != null)
            } else if (destination.id == R.id.loginSuccessFragment) {
                setToolbarIcon(false)
            } else {
                setToolbarIcon(true)
            }
        }
    }

    private fun setToolbarIcon(isShow: Boolean) {
        if (isShow) {
            mBinding.toolbarAuth.setNavigationIcon(R.drawable.ic_nav_back)
        } else {
            // A null icon removes the navigation button altogether.
            mBinding.toolbarAuth.navigationIcon = null
        }
    }

    private fun setListeners() {
        // Only a true value changes the start screen; false is ignored.
        authViewModel.isLoggedIn.observe(this) { isLoggedIn ->
            if (isLoggedIn) {
                setNavigationFlow(R.id.profileLoginFragment)
            }
        }

        // Any emission, whatever its value, starts the flow at selectProfileFragment.
        authViewModel.hasProfile.observe(this) {
            setNavigationFlow(R.id.selectProfileFragment)
        }
    }

    private fun setNavigationFlow(startDestination: Int) {
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph_auth)
        graph.setStartDestination(startDestination)
        // Setting a freshly inflated graph replaces the current one and its back stack; the intent
        // extras become the start destination's arguments.
        navController.setGraph(graph, intent.extras)
    }

    override fun changeToolbarBackground(isVisible: Boolean, backgroundRes: Int) {
        with(mBinding.toolbarAuth) {
            // The visible style fills a MaterialShapeDrawable and adds elevation; the other style
            // sets a plain resource with no elevation.
            if (isVisible) {
                val materialShapeDrawable = MaterialShapeDrawable()
                materialShapeDrawable.fillColor = ColorStateList.valueOf(
                    ContextCompat.getColor(this@AuthActivity, backgroundRes)
                )
                background = materialShapeDrawable
                elevation = resources.getDimension(R.dimen.dp_5)
            } else {
                setBackgroundResource(backgroundRes)
                elevation = 0F
            }
        }
    }

    override fun setToolbarRadius() {
        val radius = resources.getDimension(R.dimen.dp_5)
        (mBinding.toolbarAuth.background as MaterialShapeDrawable).apply {
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                .build()
        }
    }

    fun login() {
        appTracingManager.startTracing()
        navController.navigate(R.id.scanActivity)
        // Finishing keeps back navigation from returning to the auth screens after login.
        finish()
    }

    fun resetNavigation() {
        // The result comes back through the isLoggedIn and hasProfile observers set in
        // setListeners.
        authViewModel.checkLoginStatus()
    }
}
