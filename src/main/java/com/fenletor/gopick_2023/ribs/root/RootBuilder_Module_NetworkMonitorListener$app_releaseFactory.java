/*
 * Supplies the RootInteractor as a NetworkMonitorInteractor.Listener: get() fetches the interactor
 * from its provider, passes it to the module's networkMonitorListener method and rejects a null
 * result with a NullPointerException. The static method performs the same step on an interactor
 * that already exists, with no provider involved.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.fenletor.gopick_2023.ribs.network_monitor.NetworkMonitorInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_NetworkMonitorListener$app_releaseFactory implements Factory<NetworkMonitorInteractor.Listener> {
  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_NetworkMonitorListener$app_releaseFactory(Provider<RootInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NetworkMonitorInteractor.Listener get() {
    return networkMonitorListener$app_release(interactorProvider.get());
  }

  public static RootBuilder_Module_NetworkMonitorListener$app_releaseFactory create(
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_NetworkMonitorListener$app_releaseFactory(interactorProvider);
  }

  public static NetworkMonitorInteractor.Listener networkMonitorListener$app_release(RootInteractor interactor) {
    return Preconditions.checkNotNull(RootBuilder.Module.networkMonitorListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
