/*
 * Fills an InitializeInteractor's presenter, listener, context and components fields from four
 * providers, acting as a Dagger MembersInjector. injectMembers fetches each value and delegates to
 * a static inject method that assigns the field directly. DaggerInitializeBuilder_Component calls
 * these static methods itself, using values from its own providers and parent component, rather
 * than going through injectMembers.
 */
package com.fenletor.gopick_2023.ribs.initialize;

import android.content.Context;

import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gopick_2023.model.Components;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitializeInteractor_MembersInjector implements MembersInjector<InitializeInteractor> {
  private final Provider<InitializeInteractor.InitializePresenter> presenterProvider;

  private final Provider<InitializeInteractor.Listener> listenerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Components> componentsProvider;

  public InitializeInteractor_MembersInjector(
      Provider<InitializeInteractor.InitializePresenter> presenterProvider,
      Provider<InitializeInteractor.Listener> listenerProvider, Provider<Context> contextProvider,
      Provider<Components> componentsProvider) {
    this.presenterProvider = presenterProvider;
    this.listenerProvider = listenerProvider;
    this.contextProvider = contextProvider;
    this.componentsProvider = componentsProvider;
  }

  public static MembersInjector<InitializeInteractor> create(
      Provider<InitializeInteractor.InitializePresenter> presenterProvider,
      Provider<InitializeInteractor.Listener> listenerProvider, Provider<Context> contextProvider,
      Provider<Components> componentsProvider) {
    return new InitializeInteractor_MembersInjector(presenterProvider, listenerProvider, contextProvider, componentsProvider);
  }

  @Override
  public void injectMembers(InitializeInteractor instance) {
    // The base RIBs Interactor presenter field and InitializeInteractor's own presenter field are
    // filled separately, and get() runs once for each, so they share an object only if the
    // provider returns the same one twice.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectListener(instance, listenerProvider.get());
    injectContext(instance, contextProvider.get());
    injectComponents(instance, componentsProvider.get());
  }

  /**
   * The static setters assign without null checks; DaggerInitializeBuilder_Component checks the
   * values it takes from the parent component before passing them in.
   */
  public static void injectPresenter(InitializeInteractor instance,
      InitializeInteractor.InitializePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListener(InitializeInteractor instance,
      InitializeInteractor.Listener listener) {
    instance.listener = listener;
  }

  public static void injectContext(InitializeInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectComponents(InitializeInteractor instance, Components components) {
    instance.components = components;
  }
}
