/*
 * Creates the Relay<Network> by calling the module's static networkRelay method, and throws a
 * NullPointerException with the Provides message if that method returns null. The factory has no
 * state, so create() always returns the same INSTANCE.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.ribs.network_monitor.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_NetworkRelay$app_releaseFactory implements Factory<Relay<Network>> {
  private static final RootBuilder_Module_NetworkRelay$app_releaseFactory INSTANCE = new RootBuilder_Module_NetworkRelay$app_releaseFactory();

  @Override
  public Relay<Network> get() {
    return networkRelay$app_release();
  }

  public static RootBuilder_Module_NetworkRelay$app_releaseFactory create() {
    return INSTANCE;
  }

  public static Relay<Network> networkRelay$app_release() {
    return Preconditions.checkNotNull(RootBuilder.Module.networkRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
