/*
 * Shows the scan result for a card that holds several subscriptions and returns the operator's
 * choice to the screen that started it. onCreate sets window colours and hands off to
 * initializeViews, which reads the subscription list and flags from the launching Intent, passes
 * the list to ScanFragmentViewModel, and picks either a two-tab pager of valid and invalid
 * fragments or a single RecyclerView. Taps arrive through the adapter and fragment listener
 * interfaces. onScanResultItemTap maps a tapped subscription back to its index and joins
 * onItemClick. That path and the tvCtnScan click both publish a ScanResultDataModel on the view
 * model and finish with a RESULT_OK Intent, which reads the shared companion flag
 * activateMembership.
 */
package com.app.admission.ui.scan.multiple_membership_scan.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.admission.base.activity.BaseActivity
import com.app.admission.ui.scan.activity.view.adapters.SubscriptionDataAdapterNew
import com.app.admission.ui.scan.scan_result.view.InvalidSubscriptionFragmentNew
import com.app.admission.ui.scan.scan_result.view.ValidSubscriptionFragmentNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.changeStatusBarColor
import com.app.admission.utils.hideKeyboard
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ActivityScanResultTabBinding
import com.renvanor.smd.utilities.Utility
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Implements the adapter's click and markdown listeners and both fragments' interaction listeners,
 * so selections from the list and from either tab are handled here.
 */
@AndroidEntryPoint
class MultipleMembershipScanActivity :
    Hilt_MultipleMembershipScanActivity<ActivityScanResultTabBinding>(
        ActivityScanResultTabBinding::inflate
    ),
    SubscriptionDataAdapterNew.SubscriptionDataClickListener,
    SubscriptionDataAdapterNew.MarkDownChangeListener,
    ValidSubscriptionFragmentNew.OnFragmentInteractionListener,
    InvalidSubscriptionFragmentNew.OnFragmentInteractionListener {

    private val scanViewModel: ScanFragmentViewModel by viewModels()
    /**
     * When true, the adapter is display only, the simple layout is always used, and tvCtnScan
     * finishes without setting a result.
     */
    var isOpenedForReason: Boolean = false
    override fun getViewModel(): ScanFragmentViewModel = scanViewModel
    /**
     * Index into subscriptionParentList that is returned as SELECTED_POSITION. Tab changes set it
     * through the view model, and item clicks set it directly.
     */
    private var selectedPosition = 0
    private var subscriptionParentList: ArrayList<SubscriptionData>? = null
    private var cardNumber = ""
    private var customerName = ""
    private var customerPictureUrl = ""
    /**
     * The initial 1 is replaced in initializeViews by the stored prefMarkDownCount. The adapter
     * and tab callbacks then overwrite it.
     */
    private var markDownCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen call has to run before super.onCreate to take effect.
        installSplashScreen()
        changeStatusBarColor(R.color.scan_status_bar)
        changeNavBarColor()

        super.onCreate(savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        // get toolbar
        setSupportActionBar(mBinding.toolbar)
        // initialize the toolbars
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setTitle("")

        mBinding.toolbar.setBackgroundColor(resources.getColor(R.color.bg_tab_selec))
        val title: TextView = findViewById(R.id.title)
        title.text = resources.getString(R.string.scan_result)
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Falls back to 1 when no count has been stored yet.
        markDownCount = encryptedSharedPreferencesManager.readIntValue("prefMarkDownCount", 1)
        // validList and inValidList are read from the view model only after this call, so it must
        // stay ahead of the layout choice below.
        scanViewModel.setSubscriptionParentList((intent.getSerializableExtra("parent_array") as ArrayList<SubscriptionData>))

        subscriptionParentList = intent.getSerializableExtra("parent_array") as ArrayList<SubscriptionData>
        isOpenedForReason = intent.getBooleanExtra("open_reason", false)
        // On a missing extra, toString on the null String yields the text "null", not an empty
        // string, and the isNotEmpty checks below treat that as a real value.
        cardNumber = intent.getStringExtra("card_number").toString()
        customerName = intent.getStringExtra("customer_name").toString()
        customerPictureUrl = intent.getStringExtra("customer_pic_url").toString()

        // Tabs appear only with more than one subscription, outside reason mode, and with both
        // lists non-empty. For example, three subscriptions that are all valid still get the
        // simple list.
        if (subscriptionParentList!!.size > 1 && !isOpenedForReason) {
            if (scanViewModel.validList!!.isNotEmpty() && scanViewModel.inValidList!!.isNotEmpty())
                addTabLayout()
            else
                addSimpleLayout()
        } else {
            addSimpleLayout()
        }

        mBinding.tvName.text = customerName
        mBinding.tvCardNumber.text = cardNumber

        if (encryptedSharedPreferencesManager.readBooleanValue("prefPic", true)) {
            var baseUrl = ""
            // the image service base is the web service url up to its "/json" part
            if (scanViewModel.profile.value?.rcxWebServiceUrl != null) {
                val rcxUrl = scanViewModel.profile.value?.rcxWebServiceUrl
                // The match ignores case because the index is taken on a lowercased copy. For
                // example, "a/b/Json/c" gives the base "a/b".
                if (rcxUrl!!.lowercase(Locale.getDefault()).contains("/json")) {
                    baseUrl = rcxUrl.substring(0, rcxUrl.lowercase(Locale.getDefault()).indexOf("/json")) ?: ""
                }
            }
            baseUrl = if (customerPictureUrl.isNotEmpty()) "$baseUrl/WebShopImageService.svc/${customerPictureUrl}" else "drawable://" + R.drawable.icn_profile_default

            // The initial stays visible until Picasso reports success. It is the first character
            // of the name, or "U" when the name is empty.
            mBinding.txtNameInitial.visibility = View.VISIBLE
            mBinding.ivProfilePic.visibility = View.GONE
            mBinding.txtNameInitial.text = if (customerName.isNotEmpty()) customerName[0].toString() else "U"

            Picasso.get()
                .load(baseUrl)
                .placeholder(R.drawable.icn_profile_default)
                .into(mBinding.ivProfilePic, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        mBinding.txtNameInitial.visibility = View.GONE
                        mBinding.ivProfilePic.visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception) {
                        mBinding.txtNameInitial.visibility = View.VISIBLE
                        mBinding.ivProfilePic.visibility = View.GONE
                        mBinding.txtNameInitial.text = if (customerName.isNotEmpty()) customerName[0].toString() else "U"
                    }

                })
            // The full-screen dialog loads the same URL that was built above.
            mBinding.ivProfilePic.setOnClickListener {
                showProfileDialog(baseUrl)
            }
        } else {
            mBinding.ivProfilePic.visibility = View.GONE
        }

        // prefDeval controls both whether tvCtnScan is shown and the 50dp bottom margin that both
        // layouts reserve for it.
        if (encryptedSharedPreferencesManager.readBooleanValue("prefDeval")) {
            mBinding.tvCtnScan.visibility = View.VISIBLE
        } else {
            mBinding.tvCtnScan.visibility = View.GONE
        }

        mBinding.tvCtnScan.setOnClickListener {
            if (isOpenedForReason) {
                finish()
            } else {
                // A count below 1 is never written back, so the stored preference keeps its last
                // value of 1 or more.
                if (markDownCount >= 1) {
                    encryptedSharedPreferencesManager.writeIntValue("prefMarkDownCount", markDownCount)
                }
                // The subId always comes from the first subscription, whatever is selected, and
                // the invalid reasons are carried over from the current model value.
                scanViewModel.scanResultDataModel.value = ScanResultDataModel(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false,
                    false,
                    null,
                    cardNumber,
                    "",
                    customerName,
                    subscriptionParentList!![0].subId,
                    customerPictureUrl,
                    null,
                    null,
                    "",
                    "",
                    subscriptionParentList,
                    scanViewModel.scanResultDataModel.value?.invalidReasonList,
                )

                val intent = Intent()
                intent.putExtra("card_number", cardNumber)
                intent.putExtra("markdown_counts", markDownCount)
                intent.putExtra("SELECTED_POSITION", selectedPosition)
                // This path passes the companion flag as it stands, while onItemClick can take the
                // flag from a button's visibility instead.
                intent.putExtra("ACTIVE_MEMEBERSHIP", activateMembership)
                intent.putExtra("parent_array", subscriptionParentList)
                setResult(Activity.RESULT_OK, intent)

                finish()
            }
        }
    }

    /**
     * Shows the pager and hides the single list. The first tab's initial position is set by hand
     * because the tab listener does not report the tab that setupWithViewPager has already
     * selected.
     */
    private fun addTabLayout() {
        mBinding.tabs.visibility = View.VISIBLE
        mBinding.viewPager.visibility = View.VISIBLE
        mBinding.rvSingleSubscriptionData.visibility = View.GONE

        val pagerAdapter = ViewPagerAdapter(supportFragmentManager)
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.tabs.setupWithViewPager(mBinding.viewPager)

        if (encryptedSharedPreferencesManager.readBooleanValue("prefDeval")) {
            val layoutParams: ViewGroup.LayoutParams = mBinding.viewPager.layoutParams
            (layoutParams as CoordinatorLayout.LayoutParams).bottomMargin = Utility.convertDpToPixel(50f, this).toInt()
            mBinding.viewPager.invalidate()
        }

        mBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 is the valid list and any other tab is the invalid list. The view model
                // supplies the starting index for each.
                if (tab.position == 0) {
                    selectedPosition = scanViewModel.getInitialSelectedPositionForTab("valid")
                } else {
                    selectedPosition = scanViewModel.getInitialSelectedPositionForTab("invalid")
                }
                if (currentFocus != null) {
                    hideKeyboard()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (currentFocus != null) {
                    hideKeyboard()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (currentFocus != null) {
                    hideKeyboard()
                }
            }
        })

        selectedPosition = scanViewModel.getInitialSelectedPositionForTab("valid")
        currentFocus?.clearFocus()
    }

    /**
     * Shows the RecyclerView with the whole parent list and marks entry 0 as selected before the
     * adapter reads the list.
     */
    private fun addSimpleLayout() {
        mBinding.tabs.visibility = View.GONE
        mBinding.viewPager.visibility = View.GONE
        mBinding.rvSingleSubscriptionData.visibility = View.VISIBLE

        val mLayoutManager = LinearLayoutManager(this)
        mBinding.rvSingleSubscriptionData.layoutManager = mLayoutManager
        subscriptionParentList!![0].isSelected = true

        if (encryptedSharedPreferencesManager.readBooleanValue("prefDeval")) {
            val layoutParams: ViewGroup.LayoutParams = mBinding.rvSingleSubscriptionData.layoutParams
            (layoutParams as CoordinatorLayout.LayoutParams).bottomMargin = Utility.convertDpToPixel(50f, this).toInt()
            mBinding.rvSingleSubscriptionData.invalidate()
        }

        val mAdapter = SubscriptionDataAdapterNew(this, subscriptionParentList, encryptedSharedPreferencesManager)
        mAdapter.setOnItemClickListener(this)
        // In reason mode the rows only display data.
        mAdapter.isDisplayOnly(isOpenedForReason)
        mBinding.rvSingleSubscriptionData.adapter = mAdapter

        currentFocus?.clearFocus()
    }

    /**
     * Always serves exactly two pages. Because getCount is 2, the null branch followed by !! is
     * never reached.
     */
    inner class ViewPagerAdapter constructor(fragmentManager: FragmentManager?) : FragmentPagerAdapter(fragmentManager!!) {

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // The valid fragment receives the view model's valid list directly, while the
                    // invalid fragment receives only the reason flag.
                    ValidSubscriptionFragmentNew(scanViewModel.validList, isOpenedForReason)
                }

                1 -> {
                    InvalidSubscriptionFragmentNew(isOpenedForReason)
                }

                else -> null
            }!!
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> resources.getString(R.string.valid)
                1 -> resources.getString(R.string.invalid)
                else -> null
            }
        }
    }

    /**
     * When clickContinue is true, only the selected position is recorded and the activity stays
     * open. Otherwise the model is published and the result returned as on the tvCtnScan path.
     */
    override fun onItemClick(position: Int, v: View?, isDevaluate: Boolean, clickContinue: Boolean, btnActiveMembership: MaterialButton?) {
        selectedPosition = position
        if (!clickContinue) {
            scanViewModel.scanResultDataModel.value = ScanResultDataModel(
                true,
                true,
                true,
                false,
                false,
                false,
                false,
                null,
                cardNumber,
                "",
                customerName,
                subscriptionParentList!![0].subId,
                customerPictureUrl,
                null,
                null,
                "",
                "",
                subscriptionParentList,
                scanViewModel.scanResultDataModel.value?.invalidReasonList,
            )
            // A tap forwarded from a tab (onScanResultItemTap, no button) takes the flag the tab set
            val isMembershipActive = btnActiveMembership?.let { it.visibility == View.VISIBLE } ?: activateMembership

            val intent = Intent()
            intent.putExtra("card_number", cardNumber)
            intent.putExtra("markdown_counts", markDownCount)
            intent.putExtra("SELECTED_POSITION", selectedPosition)
            intent.putExtra("ACTIVE_MEMEBERSHIP", isMembershipActive)
            intent.putExtra("parent_array", subscriptionParentList)
            setResult(Activity.RESULT_OK, intent)

            finish()
        }
    }

    /**
     * Keeps the latest count from the adapter so a later finish returns and stores it.
     */
    override fun onMarkDownChangeListener(markDownCount: Int) {
        this.markDownCount = markDownCount
    }

    /**
     * Finds the tapped subscription by comparing subIds without regard to case. For example, with
     * subIds A1 and b2, a tap on B2 gives position 1. When nothing matches, the position stays 0.
     */
    override fun onScanResultItemTap(subscriptionData: SubscriptionData?, tabType: String?, isDevaluate: Boolean, clickContinue: Boolean, markDownCount: Int) {
        var clickedPosition = 0
        for (i in subscriptionParentList!!.indices) {
            if (subscriptionParentList!![i].subId.equals(subscriptionData!!.subId, ignoreCase = true)) {
                clickedPosition = i
                break
            }
        }

        this.markDownCount = markDownCount
        // A null view and a null button make onItemClick fall back to the companion flag.
        onItemClick(clickedPosition, null, isDevaluate, clickContinue, null)
    }

    private fun showProfileDialog(baseUrl: String) {
        // A full-screen dialog that back cannot cancel. Only the close icon or a tap on the root
        // dismisses it.
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_profile_layout)

        val closeButton = dialog.findViewById(R.id.closeBotomsheet) as ImageView
        val root = dialog.findViewById(R.id.root) as ConstraintLayout
        val ivExpandProfilePic = dialog.findViewById(R.id.ivExpandProfilePic) as ImageView

        // The callbacks do nothing, so on failure the placeholder stays in place.
        Picasso.get()
            .load(baseUrl)
            .placeholder(R.drawable.icn_profile_default)
            .into(ivExpandProfilePic, object : com.squareup.picasso.Callback {
                override fun onSuccess() {}

                override fun onError(e: Exception) {}
            })

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        root.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    companion object {
        /**
         * Being in the companion, the flag is shared by all instances and keeps its value after
         * the activity finishes.
         */
        var activateMembership = false
    }

}
