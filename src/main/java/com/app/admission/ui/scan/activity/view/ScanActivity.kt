/*
 * onCreate installs the splash screen and status bar colour, then sets up the navigation host, the
 * toolbar and the drawer buttons. navHostFragment and navController are declared outside this
 * class; they are assigned here and read by the toolbar, the drawer and onNewIntent. Profile
 * updates from ScanFragmentViewModel refill the drawer header. NFC foreground dispatch is enabled
 * only between onResume and onPause, and new card intents are handed to the scan fragment when it
 * is shown. The toolbar overrides let the hosted fragments restyle the toolbar.
 */
package com.app.admission.ui.scan.activity.view

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager
import com.app.admission.di.firebase.enums.EventName
import com.app.admission.di.firebase.manager.AnalyticsManager
import com.app.admission.di.firebase.manager.PerformanceManager
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.ui.dialogs.ShowBottomSheetDialog
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation
import com.app.admission.ui.scan.activity.viewmodel.ScanViewModel
import com.app.admission.ui.scan.browser.model.AboutUsLinks
import com.app.admission.ui.scan.browser.view.BrowserFragmentArgs
import com.app.admission.ui.scan.scan_ticket.view.ScanTicketFragment
import com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel
import com.app.admission.utils.FeedbackManager
import com.app.admission.utils.asInitials
import com.app.admission.utils.changeStatusBarColor
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ActivityScanBinding
import com.renvanor.smd.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The screen after login: hosts the scan navigation graph (scan, visitors, settings, about us,
 * help) under a toolbar, with a drawer that shows the logged-in profile and the menu.
 */
@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity<ActivityScanBinding>(ActivityScanBinding::inflate) {

    /**
     * Filled by inject() while super.onCreate runs, so the injected fields can't be read before
     * that call returns.
     */
    @Inject
    lateinit var feedbackManager: FeedbackManager

    @Inject
    lateinit var performanceManager: PerformanceManager

    @Inject
    lateinit var cardReadingLibManager: CardReadingLibManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var showBottomSheetDialog: ShowBottomSheetDialog

    @Inject
    lateinit var showBottomSheetDialogForTicketActivation: ShowBottomSheetDialogForTicketActivation

    /**
     * Both view models are scoped to this activity and are created on first access through the
     * Hilt-wrapped default factory.
     */
    private val scanViewModel by viewModels<ScanViewModel>()

    private val scanFragmentViewModel by viewModels<ScanFragmentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate so the splash theme is replaced in time.
        installSplashScreen()
        changeStatusBarColor(R.color.scan_status_bar)
        // Injection happens inside this call, so initializeViews and setListeners, which use
        // injected fields and view models, must come after it.
        super.onCreate(savedInstanceState)
        initializeViews()
        setListeners()
    }

    /**
     * Hands scanViewModel to the base activity as this screen's view model.
     */
    override fun getViewModel(): BaseViewModel = scanViewModel

    // A card tapped while this screen is in front comes to it (onNewIntent), not to another one.
    override fun onResume() {
        super.onResume()
        Utility.setupForegroundDispatch(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: dispatch is stopped whenever the activity leaves the foreground,
        // so each resume starts it afresh.
        Utility.stopForegroundDispatch(this)
    }

    /** A tapped NFC card: the scan screen, when shown, reads it. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads see this card's intent. The intent reaches
        // ScanTicketFragment only when it is the primary navigation fragment; on any other screen
        // the card is not processed here.
        setIntent(intent)
        (navHostFragment.childFragmentManager.primaryNavigationFragment as? ScanTicketFragment)
            ?.processIntent(intent)
    }

    private fun initializeViews() {
        checkPermission()
        // Must run before setActionBar, whose click and destination listeners read navController.
        setNavController()
        setActionBar()
        // The Enviso token is renewed while this screen lives; ScanViewModel stops it when
        // cleared.
        scanViewModel.setEnvisoTokenRenew()
    }

    private fun setNavController() {
        // The cast fails if the view with this id does not hold a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(mBinding.appBarMain.navHostScanFragment.id) as NavHostFragment
        navController = navHostFragment.navController
        // The scan screens live in the app's one navigation graph; this host starts it at the scan
        // screen.
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_auth)
        graph.setStartDestination(R.id.scanTicketFragment)
        // The activity's launch extras become the start destination's arguments.
        navController.setGraph(graph, intent.extras)
    }

    private fun setActionBar() {
        val toolbar = mBinding.appBarMain.toolbarScan
        setSupportActionBar(toolbar)
        // One drawable serves both icons: progress 0 draws the menu bars, 1 the back arrow.
        val navigationIcon = DrawerArrowDrawable(toolbar.context)
        toolbar.navigationIcon = navigationIcon
        // The scan screen opens the drawer; any other screen goes back.
        toolbar.setNavigationOnClickListener {
            if (navController.currentDestination?.id == R.id.scanTicketFragment) {
                mBinding.drawerLayout.openDrawer(GravityCompat.START)
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // Fires on each destination change, and with the current destination when added if one is
        // already set. For example, scanTicketFragment gives progress 0 (menu bars), and
        // visitorsFragment gives 1 (back arrow).
        navController.addOnDestinationChangedListener { _, destination, _ ->
            toolbar.title = destination.label
            navigationIcon.progress = if (destination.id == R.id.scanTicketFragment) 0f else 1f
        }
    }

    private fun setListeners() {
        with(mBinding.customNavigation) {
            // The drawer's own toolbar icon only closes the drawer.
            toolbarMenu.setNavigationOnClickListener { closeDrawer() }
            btnScan.setOnClickListener {
                // Each menu button logs its event, with the enum name also as the value, before
                // navigating.
                analyticsManager.logEvent(EventName.SELECT_SCAN, EventName.SELECT_SCAN.toString())
                openMenuScreen(R.id.scanTicketFragment)
            }
            btnVisitors.setOnClickListener {
                analyticsManager.logEvent(EventName.SELECT_TODAY_VISITORS, EventName.SELECT_TODAY_VISITORS.toString())
                openMenuScreen(R.id.visitorsFragment)
            }
            btnSettings.setOnClickListener {
                analyticsManager.logEvent(EventName.SELECT_SETTINGS, EventName.SELECT_SETTINGS.toString())
                openMenuScreen(R.id.settingsFragment)
            }
            btnAboutUs.setOnClickListener {
                analyticsManager.logEvent(EventName.SELECT_ABOUT_US, EventName.SELECT_ABOUT_US.toString())
                openMenuScreen(R.id.aboutUsFragment)
            }
            btnHelp.setOnClickListener {
                analyticsManager.logEvent(EventName.SELECT_HELP, EventName.SELECT_HELP.toString())
                // Help opens the browser screen with the help page's URL and title as arguments.
                openMenuScreen(
                    R.id.browserFragment,
                    BrowserFragmentArgs(AboutUsLinks.Help.url, AboutUsLinks.Help.titleRes).toBundle()
                )
            }
        }
        // Observed with the activity lifecycle, so each new profile rewrites the drawer header
        // while the activity is started.
        scanFragmentViewModel.profile.observe(this) { setProfileMenu(it) }
    }

    /**
     * Shows the logged-in profile in the drawer: its name and initials, the reader of each
     * configured platform, and the login time.
     */
    private fun setProfileMenu(profile: ProfileEntity) {
        with(mBinding.customNavigation) {
            tvProfileName.text = profile.name
            tvProfileInitials.text = profile.name.asInitials()
            // Each platform's reader row appears only when that platform is configured; the name
            // text is set either way.
            llRcxReader.visibility = if (profile.isRcxConfigured) View.VISIBLE else View.GONE
            tvRcxReaderName.text = profile.rcxReaderName
            llEnvisoReader.visibility = if (profile.isEnvisoConfigured) View.VISIBLE else View.GONE
            tvEnvisoReaderName.text = profile.envisoReaderId
            // The login time is hidden when the stored value is null or empty.
            val loginTime = encryptedSharedPreferencesManager.readStringValue("logged_in_time")
            llLoginTime.visibility = if (loginTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvLoginTime.text = loginTime
        }
    }

    /**
     * Closes the drawer and shows the destination, unless it is already shown.
     */
    private fun openMenuScreen(destinationId: Int, args: Bundle? = null) {
        closeDrawer()
        // Tapping the entry of the screen already shown only closes the drawer. The same holds for
        // Help while the browser screen is shown, whatever page it has.
        if (navController.currentDestination?.id != destinationId) {
            navigateScreenDestinationId(destinationId, args, navOptions)
        }
    }

    private fun closeDrawer() {
        mBinding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun changeToolbarBackground(isVisible: Boolean, color: Int) {
        with(mBinding.appBarMain.toolbarScan) {
            // When true, a shape drawable filled with the resolved colour plus a dp_5 elevation is
            // used, which setToolbarRadius can round. When false, the value is used as a
            // background resource with no elevation.
            if (isVisible) {
                val materialShapeDrawable = MaterialShapeDrawable()
                materialShapeDrawable.fillColor =
                    ColorStateList.valueOf(ContextCompat.getColor(this@ScanActivity, color))
                background = materialShapeDrawable
                elevation = resources.getDimension(R.dimen.dp_5)
            } else {
                setBackgroundResource(color)
                elevation = 0F
            }
        }
    }

    override fun changeToolbarTextColor(color: Int) {
        // The colour resource is resolved against this activity before it is applied to the title.
        mBinding.appBarMain.toolbarScan.setTitleTextColor(ContextCompat.getColor(this, color))
    }

    // Rounds the toolbar's bottom corners when its background is a shape drawable.
    override fun setToolbarRadius() {
        val radius = resources.getDimension(R.dimen.dp_5)
        (mBinding.appBarMain.toolbarScan.background as? MaterialShapeDrawable)?.apply {
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                .build()
        }
    }
}
