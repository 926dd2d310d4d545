/*
 * Supplies the Network relay from the module's no-argument method on every get(). It keeps no
 * instance, so a single relay shared among consumers requires wrapping this factory in
 * DoubleCheck.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.ribs.network_monitor.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_Companion_NetworkRelay$app_releaseFactory implements Factory<Relay<Network>> {
  private final RootBuilder.Module.Companion module;

  public RootBuilder_Module_Companion_NetworkRelay$app_releaseFactory(RootBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public Relay<Network> get() {
    return networkRelay$app_release(module);
  }

  public static RootBuilder_Module_Companion_NetworkRelay$app_releaseFactory create(RootBuilder.Module.Companion module) {
    return new RootBuilder_Module_Companion_NetworkRelay$app_releaseFactory(module);
  }

  /**
   * A null relay from the module is turned into a NullPointerException carrying the given message.
   */
  public static Relay<Network> networkRelay$app_release(RootBuilder.Module.Companion module) {
    return Preconditions.checkNotNull(
        module.networkRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
