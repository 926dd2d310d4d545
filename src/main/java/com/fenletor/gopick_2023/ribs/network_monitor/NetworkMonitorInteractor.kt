/*
 * Registers one callback for the default network when it becomes active and removes it when it
 * resigns. Every callback event, and activation itself, rebuilds a Network value from the current
 * active network and hands it to the listener. The value's kind comes from the transport. For
 * Wi-Fi it also carries the SSID, signal level and channel read from WifiManager.
 */
package com.fenletor.gopick_2023.ribs.network_monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.Interactor
import javax.inject.Inject

/**
 * Watches the active network while attached and reports each change of it to the listener.
 */
class NetworkMonitorInteractor : Interactor<EmptyPresenter, NetworkMonitorRouter>() {

    interface Listener {
        fun onActiveNetworkStatusChanged(network: Network)
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var listener: Listener

    /**
     * Looked up anew on each access, so it needs the injected context and cannot be read before
     * injection.
     */
    private val connectivityManager: ConnectivityManager
        get() = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The same object is registered and unregistered, as unregisterNetworkCallback needs that
     * identical instance; each event ignores its arguments and re-reads the active network.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: android.net.Network) = reportActiveNetwork()

        override fun onCapabilitiesChanged(network: android.net.Network, networkCapabilities: NetworkCapabilities) =
            reportActiveNetwork()

        override fun onLost(network: android.net.Network) = reportActiveNetwork()
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // Reported at once so the listener has the current state without waiting for a callback.
        reportActiveNetwork()
    }

    override fun willResignActive() {
        super.willResignActive()

        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun reportActiveNetwork() {
        listener.onActiveNetworkStatusChanged(activeNetwork())
    }

    private fun activeNetwork(): Network {
        // No active network, or no capabilities for it, gives Network.None.
        val capabilities = connectivityManager.run { activeNetwork?.let(::getNetworkCapabilities) }
            ?: return Network.None
        val isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val ip = Network.ipAddress
        // A network with several transports takes the first match in this order, so Wi-Fi wins
        // over Ethernet and cellular.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> wifi(isConnected, ip)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> Network.Ethernet(isConnected, ip)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> Network.Cellular(isConnected, ip)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> Network.Bluetooth(isConnected, ip)
            else -> Network.None
        }
    }

    /**
     * The signal level runs from 0 to 4. The channel follows from the frequency, e.g. 2412 MHz is
     * channel 1 and 5180 MHz is channel 36.
     */
    @Suppress("DEPRECATION")
    private fun wifi(isConnected: Boolean, ip: String?): Network.Wifi {
        val info = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
        // For example, 2437 MHz gives (2437 - 2407) / 5 = 6, and 2484 MHz is special-cased to 14;
        // frequencies outside both ranges give 0.
        val channel = when (info.frequency) {
            2484 -> 14
            in 2412 until 2484 -> (info.frequency - 2407) / 5
            in 5000..5900 -> (info.frequency - 5000) / 5
            else -> 0
        }
        return Network.Wifi(
            info.ssid.orEmpty().removeSurrounding("\""),
            WifiManager.calculateSignalLevel(info.rssi, 5),
            channel,
            isConnected,
            ip
        )
    }
}
