/*
 * Supplies an EmptyPresenter by calling presenter$app_release() on the companion module instance
 * held since construction. get() delegates to the static method, which throws NullPointerException
 * if the module returns null, so callers never receive a null presenter.
 */
package com.fenletor.gopick_2023.ribs.network_monitor;

import com.uber.rib.core.EmptyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMonitorBuilder_Module_Companion_Presenter$app_releaseFactory implements Factory<EmptyPresenter> {
  private final NetworkMonitorBuilder.Module.Companion module;

  public NetworkMonitorBuilder_Module_Companion_Presenter$app_releaseFactory(NetworkMonitorBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public EmptyPresenter get() {
    return presenter$app_release(module);
  }

  public static NetworkMonitorBuilder_Module_Companion_Presenter$app_releaseFactory create(
      NetworkMonitorBuilder.Module.Companion module) {
    return new NetworkMonitorBuilder_Module_Companion_Presenter$app_releaseFactory(module);
  }

  /**
   * Static form for callers that already hold the module; a null instance fails on the method
   * call.
   */
  public static EmptyPresenter presenter$app_release(NetworkMonitorBuilder.Module.Companion instance) {
    return Preconditions.checkNotNull(instance.presenter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
