/*
 * Turns a scanned configuration barcode into a web service URL and a shop id. It runs in
 * viewModelScope and returns the Job, so a caller can wait for it or cancel it. The loading flag
 * brackets the work, the URL is saved to the profile with a slash appended, and only then is the
 * pair published on barcodeData.
 */
package com.app.admission.ui.auth.rcx_scan.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.profile.manager.ProfileManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class RcxConfigScanViewModel @Inject constructor(val profileManager: ProfileManager) : BaseViewModel() {

    /**
     * The pair holds the shop id first and the URL second.
     */
    private val _barcodeData :MutableLiveData<Pair<String,String>> =MutableLiveData()
    val barcodeData:LiveData<Pair<String,String>> = _barcodeData

    // Barcode is either a plain URL or "url|shopId" / "url|shopId|branchId"
    fun setRcxConfiguration(barcode: String): Job = viewModelScope.launch {
        _loading.value = true
        var url: String = ""
        var shopID: String = ""

        // Without "|" the whole barcode becomes the URL untrimmed, and the shop id stays empty.
        if (barcode.contains("|")) {
            val splits = barcode.split("|").toTypedArray()

            if (splits.isNotEmpty())
                url = splits[0].trim { it <= ' ' }
            if (splits.size == 2)
                shopID = splits[1].trim { it <= ' ' }
            else if (splits.size == 3) {
                shopID = splits[1].trim { it <= ' ' }
                val branchId = splits[2].trim { it <= ' ' }
            }
        } else {
            url = barcode
        }
        Log.d("WSDL_SHOP_ID_RCX", shopID)
        Log.d("WSDL_URL_RCX", url)

        profileManager.updateProfileEntity { rcxWebServiceUrl = url + "/" }
        _loading.value = false
        _barcodeData.value = shopID to url
    }
}
