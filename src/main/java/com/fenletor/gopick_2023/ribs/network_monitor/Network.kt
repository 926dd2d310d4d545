/*
 * Describes the device's current network as one of a closed set of kinds, each carrying a
 * connection flag and an optional IP address. Wifi adds SSID, signal level and channel, and None
 * is a single disconnected instance with no address. The companion looks up one local IPv4 address
 * when it is first initialized and keeps it as a shared value.
 */
package com.fenletor.gopick_2023.ribs.network_monitor

import com.orhanobut.logger.Logger

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

sealed class Network(val isConnected: Boolean, val ip: String?) {

    object None : Network(false, null)

    class Ethernet(isConnected: Boolean, ip: String?) : Network(isConnected, ip)

    class Wifi(val ssid: String, val signalLevel: Int, val channel: Int, isConnected: Boolean, ip: String?) : Network(isConnected, ip)

    class Cellular(isConnected: Boolean, ip: String?) : Network(isConnected, ip)

    class Bluetooth(isConnected: Boolean, ip: String?) : Network(isConnected, ip)

    companion object {
        /**
         * Computed once, so later interface changes are not reflected; null when no address is
         * found or enumeration fails.
         */
        val ipAddress = getIpAddressByNetworkInterface()

        /**
         * With netIName null every interface is scanned, otherwise only those whose display name
         * matches; returns the first non-loopback IPv4 address in enumeration order.
         */
        private fun getIpAddressByNetworkInterface(netIName: String? = null): String? {
            try {
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val ni = en.nextElement()
                    if (null == netIName || netIName == ni.displayName) {
                        val enumIpAddr = ni.inetAddresses
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress = enumIpAddr.nextElement()

                            if (inetAddress is Inet4Address) {
                                if (!inetAddress.isLoopbackAddress) {
                                    return inetAddress.hostAddress
                                }
                            }
                        }
                    }
                }
            } catch (ex: SocketException) {
                // The exception is only logged, so the method falls through and returns null.
                Logger.e(ex, "Unexpected Error")
            }
            return null
        }
    }
}
