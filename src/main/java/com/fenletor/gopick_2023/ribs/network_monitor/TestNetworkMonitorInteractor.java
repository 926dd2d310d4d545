/*
 * Creates a NetworkMonitorInteractor with context and listener assigned directly, without any
 * component; the presenter field is left untouched.
 */
package com.fenletor.gopick_2023.ribs.network_monitor;

import android.content.Context;

public class TestNetworkMonitorInteractor  {
  private TestNetworkMonitorInteractor() {}

  public static NetworkMonitorInteractor create(Context context, NetworkMonitorInteractor.Listener listener) {
    NetworkMonitorInteractor interactor = new NetworkMonitorInteractor();
    interactor.context = context;
    interactor.listener = listener;
    return interactor;
  }
}
