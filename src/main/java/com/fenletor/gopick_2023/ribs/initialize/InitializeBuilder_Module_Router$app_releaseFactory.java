/*
 * Supplies an InitializeRouter by passing the component, view and interactor from its three
 * providers to the static InitializeBuilder.Module.router$app_release method. Each get() creates a
 * new router; DaggerInitializeBuilder_Component wraps this factory in DoubleCheck to keep a single
 * one.
 */
package com.fenletor.gopick_2023.ribs.initialize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializeBuilder_Module_Router$app_releaseFactory implements Factory<InitializeRouter> {
  private final Provider<InitializeBuilder.Component> componentProvider;

  private final Provider<InitializeView> viewProvider;

  private final Provider<InitializeInteractor> interactorProvider;

  public InitializeBuilder_Module_Router$app_releaseFactory(
      Provider<InitializeBuilder.Component> componentProvider, Provider<InitializeView> viewProvider,
      Provider<InitializeInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InitializeRouter get() {
    // All three providers are read on every call, so each router receives whatever they return at
    // that moment.
    return router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static InitializeBuilder_Module_Router$app_releaseFactory create(
      Provider<InitializeBuilder.Component> componentProvider, Provider<InitializeView> viewProvider,
      Provider<InitializeInteractor> interactorProvider) {
    return new InitializeBuilder_Module_Router$app_releaseFactory(componentProvider, viewProvider, interactorProvider);
  }

  public static InitializeRouter router$app_release(InitializeBuilder.Component component,
      InitializeView view, InitializeInteractor interactor) {
    // A null router from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(InitializeBuilder.Module.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
