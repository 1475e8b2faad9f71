/*
 * Lets the user choose a tenant, an access zone and a reader, then hands the chosen reader id to
 * the view model and moves on. Zone and tenant lists come in as parcelable arguments. Picking
 * happens on separate picker destinations, which answer through the fragment results "enviso_zone"
 * and "enviso_reader". The view model holds the chosen names and loads readers for a zone, and the
 * fragment copies its LiveData into text views and local lists. Next checks the zone first, then
 * the reader, and navigates only from the updateDb callback.
 */
package com.app.admission.ui.auth.enviso_zone_reader_selection

import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.Tenant
import com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel.EnvisoZoneReaderViewModel
import com.app.admission.utils.showError
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentEnvisoReaderSelectionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnvisoZoneReaderSelectionFragment :
    Hilt_EnvisoZoneReaderSelectionFragment<FragmentEnvisoReaderSelectionBinding>(
        FragmentEnvisoReaderSelectionBinding::inflate
    ) {

    /**
     * Nullable because getParcelableArrayList returns null when the key is absent; the zoneData
     * observer can later replace it.
     */
    private var envisoZoneList: List<EnvisoZone>? = emptyList()
    private var envisoReaderList: List<EnvisoZone> = emptyList()
    private var envisoTenantList: List<Tenant>? = emptyList()
    private val envisoZoneReaderViewModel: EnvisoZoneReaderViewModel by viewModels()
    /**
     * Set only by a reader result; the reader's name lives in the view model, but its id is kept
     * here.
     */
    private var envisoReaderId: String? = null
    override fun getViewModel() = envisoZoneReaderViewModel

    override fun initializeViews() {
        if (arguments != null) {
            // API 33 and later use the typed overload; older releases fall back to the deprecated
            // untyped call.
            envisoZoneList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList("ZONE_LIST", EnvisoZone::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelableArrayList("ZONE_LIST")
            }

            envisoTenantList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getParcelableArrayList("TENANT_LIST", Tenant::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    requireArguments().getParcelableArrayList("TENANT_LIST")
                }

            Log.e("TAG", "initializeViews: ${envisoZoneList?.size}")

        }

        // The tenant field is shown only when at least one tenant arrived; a null or empty list
        // hides it.
        if(!envisoTenantList.isNullOrEmpty()){
            mBinding.tvTenant.visibility = View.VISIBLE
        }else{
            mBinding.tvTenant.visibility = View.GONE
        }
    }

    override fun setListeners() {
        mBinding.tvAccessZone.setOnClickListener {
            mBinding.tvError.showError(null, false)
            // Only the displayed text is cleared; the view model's reader name and envisoReaderId
            // keep their values.
            mBinding.tvReader.text = ""
            if(!envisoZoneList.isNullOrEmpty()){
                openZoneSelection(envisoZoneList)
            }else{
                mBinding.tvError.showError(getString(R.string.no_zone_found))
            }
        }

        mBinding.tvTenant.setOnClickListener {
            mBinding.tvError.showError(null, false)
            mBinding.tvReader.text = ""
            mBinding.tvAccessZone.text =""
            if(!envisoTenantList.isNullOrEmpty()){
                openTenantSelection(envisoTenantList)
            }else{
                mBinding.tvError.showError(getString(R.string.no_tenants_found))
            }
        }

        mBinding.tvReader.setOnClickListener {
            mBinding.tvError.showError(null, false)

            // Filled by the readerData observer after a zone result triggers callGetReader, so
            // this list is empty until a zone has been picked.
            if (envisoReaderList.isEmpty()) {
                mBinding.tvError.showError(getString(R.string.no_reader_found))
            } else {
                openReaderSelection(envisoReaderList)
            }
        }

        mBinding.btnNext.setOnClickListener {
            mBinding.tvError.showError(null, false)

            val accessZoneName = envisoZoneReaderViewModel.accessZoneName.value
            val readerName = envisoZoneReaderViewModel.readerName.value

            // The zone is checked before the reader, so with both missing only the empty_zone
            // message appears.
            if (accessZoneName.isNullOrEmpty()) {
                mBinding.tvError.showError(getString(R.string.empty_zone))
            } else if (envisoReaderId.isNullOrEmpty() || readerName.isNullOrEmpty()) {
                mBinding.tvError.showError(getString(R.string.select_reader))
            } else {
                // Navigation waits for the updateDb callback rather than following the call
                // directly.
                envisoReaderId?.let {
                    envisoZoneReaderViewModel.updateDb(it) {
                        navigateScreen(EnvisoZoneReaderSelectionFragmentDirections.actionEnvisoZoneReaderSelectionFragmentToLoginSuccessFragment())
                    }
                }
            }
        }

        setFragmentResultListener("enviso_zone") { _, bundle ->
            val zoneId = bundle.getString("zone_id")
            val zoneName = bundle.getString("zone_name")
            envisoZoneReaderViewModel.setAccessZone(zoneName, zoneId)
            // The zone name is stored even if null, but readers are requested only when an id came
            // back.
            if (zoneId != null) {
                envisoZoneReaderViewModel.callGetReader(zoneId)
            }
        }

        setFragmentResultListener("enviso_reader") { _, bundle ->
            // The tenant picker answers under the reader's keys too, with an Int id.
            @Suppress("DEPRECATION")
            val tenantId = bundle.get("selected_enviso_reader_id") as? Int
            // An Int id marks a tenant: 7 leads to selectTenant(7, name). A String id such as "r1"
            // fails the cast and falls through to the reader path. The early return keeps a tenant
            // answer from overwriting the reader fields.
            if (tenantId != null) {
                envisoZoneReaderViewModel.selectTenant(tenantId, bundle.getString("selected_enviso_reader"))
                return@setFragmentResultListener
            }
            val readerId = bundle.getString("selected_enviso_reader_id")
            val readerName = bundle.getString("selected_enviso_reader")
            envisoZoneReaderViewModel.setReader(readerName)
            envisoReaderId = readerId
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()

        envisoZoneReaderViewModel.readerData.observe(viewLifecycleOwner) {
            // Null entries are dropped and a null list becomes empty, so tapping the reader field
            // then shows no_reader_found.
            envisoReaderList = it?.filterNotNull() ?: emptyList()
        }

        envisoZoneReaderViewModel.tenantName.observe(viewLifecycleOwner) {
            mBinding.tvTenant.text = it
        }

        envisoZoneReaderViewModel.zoneData.observe(viewLifecycleOwner) {
            // Replaces the list read from the arguments, so later zone picks use the view model's
            // data.
            envisoZoneList = it
        }

        envisoZoneReaderViewModel.accessZoneName.observe(viewLifecycleOwner) {
            mBinding.tvAccessZone.text = it
        }

        envisoZoneReaderViewModel.readerName.observe(viewLifecycleOwner) {
            mBinding.tvReader.text = it
        }
    }

    private fun openReaderSelection(readers: List<EnvisoZone>?) {
        // Each picker receives its list under its own key: "reader", "zoneData" or "tenant".
        navigateScreen(R.id.envisoselectReader, bundleOf("reader" to readers))
    }


    private fun openZoneSelection(zoneData: List<EnvisoZone>?) {
        navigateScreen(R.id.envisoselectZone, bundleOf("zoneData" to zoneData))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openTenantSelection(tenant: List<Tenant>?) {
        navigateScreen(R.id.envisoselectTenant, bundleOf("tenant" to tenant))
    }

}
