/*
 * Supplies an EmptyPresenter from the static presenter$app_release() on
 * NetworkMonitorBuilder.Module, needing no dependencies or module instance. create() always
 * returns one shared factory, and a null presenter raises NullPointerException.
 */
package com.fenletor.gopick_2023.ribs.network_monitor;

import com.uber.rib.core.EmptyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMonitorBuilder_Module_Presenter$app_releaseFactory implements Factory<EmptyPresenter> {
  @Override
  public EmptyPresenter get() {
    return presenter$app_release();
  }

  public static NetworkMonitorBuilder_Module_Presenter$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyPresenter presenter$app_release() {
    return Preconditions.checkNotNull(NetworkMonitorBuilder.Module.presenter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder defers creating the shared factory until create() first runs, relying on class
   * initialization to build it once.
   */
  private static final class InstanceHolder {
    private static final NetworkMonitorBuilder_Module_Presenter$app_releaseFactory INSTANCE = new NetworkMonitorBuilder_Module_Presenter$app_releaseFactory();
  }
}
