/*
 * Provides an Observable<Network> built from the network relay: get() takes the Relay<Network>
 * from its provider, passes it to RootBuilder.Module.network and returns the result after a null
 * check. Consumers typed on Observable can subscribe to network values but cannot push them, since
 * accept is a Relay method.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.ribs.network_monitor.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RootBuilder_Module_Network$app_releaseFactory implements Factory<Observable<Network>> {
  private final Provider<Relay<Network>> networkRelayProvider;

  public RootBuilder_Module_Network$app_releaseFactory(Provider<Relay<Network>> networkRelayProvider) {
    this.networkRelayProvider = networkRelayProvider;
  }

  @Override
  public Observable<Network> get() {
    return network$app_release(networkRelayProvider.get());
  }

  public static RootBuilder_Module_Network$app_releaseFactory create(Provider<Relay<Network>> networkRelayProvider) {
    return new RootBuilder_Module_Network$app_releaseFactory(networkRelayProvider);
  }

  public static Observable<Network> network$app_release(Relay<Network> networkRelay) {
    return Preconditions.checkNotNull(RootBuilder.Module.network$app_release(networkRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
