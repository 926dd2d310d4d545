/*
 * Builds an Observable<Network> by passing the Network relay from its Provider to the module
 * method, rejecting a null result. Each get() fetches the relay and calls the module again.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.ribs.network_monitor.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_Network$app_releaseFactory implements Factory<Observable<Network>> {
  private final RootBuilder.Module.Companion module;

  private final Provider<Relay<Network>> networkRelayProvider;

  public RootBuilder_Module_Companion_Network$app_releaseFactory(RootBuilder.Module.Companion module,
      Provider<Relay<Network>> networkRelayProvider) {
    this.module = module;
    this.networkRelayProvider = networkRelayProvider;
  }

  @Override
  public Observable<Network> get() {
    // The relay is read at get() time, so a memoized relay Provider makes every Observable built
    // here come from the same relay.
    return network$app_release(module, networkRelayProvider.get());
  }

  public static RootBuilder_Module_Companion_Network$app_releaseFactory create(RootBuilder.Module.Companion module,
      Provider<Relay<Network>> networkRelayProvider) {
    return new RootBuilder_Module_Companion_Network$app_releaseFactory(module, networkRelayProvider);
  }

  /**
   * Works from an already resolved relay. checkNotNull returns the module's Observable unchanged
   * or throws NullPointerException.
   */
  public static Observable<Network> network$app_release(RootBuilder.Module.Companion module, Relay<Network> relay) {
    return Preconditions.checkNotNull(
        module.network$app_release(relay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
