/*
 * Produces a NetworkMonitorInteractor.Listener by handing the interactor from its Provider to the
 * module method. Each get() calls the module again, and a null result fails at once.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.fenletor.gopick_2023.ribs.network_monitor.NetworkMonitorInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_NetworkMonitorListener$app_releaseFactory implements Factory<NetworkMonitorInteractor.Listener> {
  private final RootBuilder.Module.Companion module;

  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_Companion_NetworkMonitorListener$app_releaseFactory(RootBuilder.Module.Companion module,
      Provider<RootInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NetworkMonitorInteractor.Listener get() {
    // The interactor is resolved only when get() runs, not when the factory is created. A caching
    // wrapper around this factory is what makes repeated requests return one listener.
    return networkMonitorListener$app_release(module, interactorProvider.get());
  }

  public static RootBuilder_Module_Companion_NetworkMonitorListener$app_releaseFactory create(
      RootBuilder.Module.Companion module, Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_Companion_NetworkMonitorListener$app_releaseFactory(module, interactorProvider);
  }

  /**
   * Static form that takes the interactor directly. checkNotNull throws NullPointerException with
   * the given message if the module returns null.
   */
  public static NetworkMonitorInteractor.Listener networkMonitorListener$app_release(RootBuilder.Module.Companion module,
      RootInteractor interactor) {
    return Preconditions.checkNotNull(
        module.networkMonitorListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
