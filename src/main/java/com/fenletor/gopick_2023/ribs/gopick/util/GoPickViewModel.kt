/*
 * Holds one kind of UI update per instance: a Network, a connection flag or initial shop settings.
 * Each companion factory sets exactly one field and leaves the others null, so a consumer tells
 * updates apart by which field is non-null.
 */
package com.fenletor.gopick_2023.ribs.gopick.util

import com.fenletor.gopick_2023.ribs.network_monitor.Network

/** UI state; each factory in the companion fills only one of the fields. */
data class GoPickViewModel(
  val initialValue: InitialValue? = null,
  val isConnected: Boolean? = null,
  val network: Network? = null,
) {
  /**
   * shopCode must be given, while the two display flags default to null when the caller leaves
   * them out.
   */
  data class InitialValue(
    val shopCode: String,
    val isShowShop: Boolean? = null,
    val isShowDate: Boolean? = null,
  )

  companion object {
    fun networkConnectivity(network: Network): GoPickViewModel {
      return GoPickViewModel(network = network)
    }

    fun isConnected(connected: Boolean): GoPickViewModel {
      return GoPickViewModel(isConnected = connected)
    }

    fun initial(initialValue: InitialValue): GoPickViewModel {
      return GoPickViewModel(initialValue = initialValue)
    }
  }
}
