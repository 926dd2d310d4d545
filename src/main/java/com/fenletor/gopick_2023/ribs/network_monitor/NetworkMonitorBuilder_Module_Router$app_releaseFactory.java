/*
 * Builds a NetworkMonitorRouter by handing the component and interactor from its two providers to
 * the static router method on NetworkMonitorBuilder.Module, with no module instance needed. It
 * keeps no result itself; the network-monitor component wraps it so the router is built once.
 */
package com.fenletor.gopick_2023.ribs.network_monitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMonitorBuilder_Module_Router$app_releaseFactory implements Factory<NetworkMonitorRouter> {
  private final Provider<NetworkMonitorBuilder.Component> componentProvider;

  private final Provider<NetworkMonitorInteractor> interactorProvider;

  public NetworkMonitorBuilder_Module_Router$app_releaseFactory(
      Provider<NetworkMonitorBuilder.Component> componentProvider,
      Provider<NetworkMonitorInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NetworkMonitorRouter get() {
    // Each call queries both providers and calls the module again; a null router throws
    // NullPointerException with the message below.
    return router$app_release(componentProvider.get(), interactorProvider.get());
  }

  public static NetworkMonitorBuilder_Module_Router$app_releaseFactory create(
      Provider<NetworkMonitorBuilder.Component> componentProvider,
      Provider<NetworkMonitorInteractor> interactorProvider) {
    return new NetworkMonitorBuilder_Module_Router$app_releaseFactory(componentProvider, interactorProvider);
  }

  /**
   * Static form for callers that already have the component and interactor.
   */
  public static NetworkMonitorRouter router$app_release(NetworkMonitorBuilder.Component component,
      NetworkMonitorInteractor interactor) {
    return Preconditions.checkNotNull(NetworkMonitorBuilder.Module.router$app_release(component, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
