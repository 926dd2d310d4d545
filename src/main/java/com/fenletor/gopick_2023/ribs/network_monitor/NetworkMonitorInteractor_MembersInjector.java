/*
 * Fills the presenter, context and listener of a NetworkMonitorInteractor from three providers.
 * injectMembers() reads each provider once per call, sets the presenter through the base
 * Interactor injector first, then writes the context and listener fields directly. The
 * network-monitor component also calls the static injectContext and injectListener helpers,
 * passing values straight from its parent instead of through providers.
 */
package com.fenletor.gopick_2023.ribs.network_monitor;

import android.content.Context;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkMonitorInteractor_MembersInjector implements MembersInjector<NetworkMonitorInteractor> {
  private final Provider<EmptyPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkMonitorInteractor.Listener> listenerProvider;

  public NetworkMonitorInteractor_MembersInjector(Provider<EmptyPresenter> presenterProvider,
      Provider<Context> contextProvider, Provider<NetworkMonitorInteractor.Listener> listenerProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<NetworkMonitorInteractor> create(
      Provider<EmptyPresenter> presenterProvider, Provider<Context> contextProvider,
      Provider<NetworkMonitorInteractor.Listener> listenerProvider) {
    return new NetworkMonitorInteractor_MembersInjector(presenterProvider, contextProvider, listenerProvider);
  }

  @Override
  public void injectMembers(NetworkMonitorInteractor instance) {
    // Values are written as given, with no null check here, so a provider returning null leaves
    // that field null.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectContext(instance, contextProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  public static void injectContext(NetworkMonitorInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectListener(NetworkMonitorInteractor instance, NetworkMonitorInteractor.Listener listener) {
    instance.listener = listener;
  }
}
