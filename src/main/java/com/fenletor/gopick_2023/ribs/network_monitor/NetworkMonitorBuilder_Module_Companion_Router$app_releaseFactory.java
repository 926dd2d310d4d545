/*
 * Produces a NetworkMonitorRouter from a companion module instance plus providers for the
 * component and the interactor. Each get() pulls values from both providers and passes them to the
 * module's router method, so any reuse of results depends on the providers given and on the
 * module, not on this factory. A null router from the module becomes a NullPointerException.
 */
package com.fenletor.gopick_2023.ribs.network_monitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMonitorBuilder_Module_Companion_Router$app_releaseFactory implements Factory<NetworkMonitorRouter> {
  private final NetworkMonitorBuilder.Module.Companion module;

  private final Provider<NetworkMonitorBuilder.Component> componentProvider;

  private final Provider<NetworkMonitorInteractor> interactorProvider;

  public NetworkMonitorBuilder_Module_Companion_Router$app_releaseFactory(NetworkMonitorBuilder.Module.Companion module,
      Provider<NetworkMonitorBuilder.Component> componentProvider,
      Provider<NetworkMonitorInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NetworkMonitorRouter get() {
    // The component is fetched before the interactor, and both are resolved again on every call.
    return router$app_release(module, componentProvider.get(), interactorProvider.get());
  }

  public static NetworkMonitorBuilder_Module_Companion_Router$app_releaseFactory create(
      NetworkMonitorBuilder.Module.Companion module, Provider<NetworkMonitorBuilder.Component> componentProvider,
      Provider<NetworkMonitorInteractor> interactorProvider) {
    return new NetworkMonitorBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, interactorProvider);
  }

  /**
   * Usable without a factory instance when the component and interactor are already at hand.
   */
  public static NetworkMonitorRouter router$app_release(NetworkMonitorBuilder.Module.Companion instance,
      NetworkMonitorBuilder.Component component, NetworkMonitorInteractor interactor) {
    return Preconditions.checkNotNull(instance.router$app_release(component, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
