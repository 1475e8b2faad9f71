/*
 * Tracks whether the device has a usable internet connection, exposes it as LiveData, and reports
 * the transport of the active network. When the LiveData gains its first active observer,
 * checkInternet builds a request for internet-capable cellular, Wi-Fi or Ethernet networks and
 * registers one shared callback. When the last observer leaves, the callback is unregistered and
 * the set of known networks is cleared. The callback keeps that set so the value turns false only
 * after every matching network is lost. Values are posted, so observers receive them
 * asynchronously on the main thread.
 */
package com.app.admission.networking.internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class NetworkUtils @Inject constructor(@ApplicationContext context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


    /**
     * onActive and onInactive tie the system registration to observation, so the callback is
     * attached only while something observes connection.
     */
    private val _connection: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>() {
        override fun onActive() {
            super.onActive()
            checkInternet()
        }

        override fun onInactive() {
            super.onInactive()
            unregisterNetworkCallback()
        }
    }

    /** The matching networks that are available now. */
    private val networks = mutableSetOf<Network>()

    /**
     * Callbacks arrive on a connectivity service thread rather than the main thread, which is why
     * every update uses postValue.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            networks.add(network)
            _connection.postValue(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Offline only when no other matching network is still up.
            networks.remove(network)
            if (networks.isEmpty()) _connection.postValue(false)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            _connection.postValue(false)
        }
    }

    val connection: LiveData<Boolean> get() = _connection

    /**
     * When there is no active network, false is posted at once, but the request is still
     * registered, so a network that appears later switches the value to true through onAvailable.
     */
    fun checkInternet() {
        val activeNetwork =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) connectivityManager.activeNetwork
            else connectivityManager.activeNetworkInfo
        if (activeNetwork == null)
            _connection.postValue(false)

        val builder = NetworkRequest.Builder()

        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // On M and later, only networks the system has validated as reaching the internet match
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        // Transport types are alternatives, so a network with any one of these three transports
        // matches.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)

        val networkRequest = builder.build()
        registerNetworkCallback(networkRequest)
    }

    fun registerNetworkCallback(networkRequest: NetworkRequest) {
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }


    /**
     * Clearing the set stops a later registration from counting networks left over from this one.
     */
    fun unregisterNetworkCallback() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        networks.clear()
    }


    companion object {
        enum class ConnectivityMode {
            NONE,
            WIFI, CELLULAR, ETHERNET, BLUETOOTH,
            VPN,
        }
    }


    /**
     * Transports are checked in the order shown, so a network carrying both VPN and Wi-Fi reports
     * WIFI. A missing active network or missing capabilities yields NONE. Releases before M map
     * the legacy network type the same way.
     */
    fun getNetworkType() = connectivityManager.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getNetworkCapabilities(activeNetwork)?.run {
                when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityMode.WIFI
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityMode.CELLULAR
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectivityMode.ETHERNET
                    hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> ConnectivityMode.BLUETOOTH
                    hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> ConnectivityMode.VPN
                    else -> ConnectivityMode.NONE
                }
            } ?: ConnectivityMode.NONE
        } else {
            activeNetworkInfo?.run {
                when (type) {
                    ConnectivityManager.TYPE_WIFI -> ConnectivityMode.WIFI
                    ConnectivityManager.TYPE_MOBILE -> ConnectivityMode.CELLULAR
                    ConnectivityManager.TYPE_ETHERNET -> ConnectivityMode.ETHERNET
                    ConnectivityManager.TYPE_BLUETOOTH -> ConnectivityMode.BLUETOOTH
                    ConnectivityManager.TYPE_VPN -> ConnectivityMode.VPN
                    else -> ConnectivityMode.NONE
                }
            }
        } ?: ConnectivityMode.NONE
    }

}
