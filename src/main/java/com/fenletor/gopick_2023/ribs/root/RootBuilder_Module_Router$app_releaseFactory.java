/*
 * Dagger factory that yields a RootRouter. It pulls the component, view and interactor from their
 * providers and passes them to the static module method. create builds the factory from the three
 * providers.
 */
package com.fenletor.gopick_2023.ribs.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a RootRouter through the static RootBuilder.Module.router$app_release. The root component
 * wraps it in DoubleCheck, so it runs once per component.
 */
public final class RootBuilder_Module_Router$app_releaseFactory implements Factory<RootRouter> {
  private final Provider<RootBuilder.Component> componentProvider;

  private final Provider<RootView> viewProvider;

  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_Router$app_releaseFactory(
      Provider<RootBuilder.Component> componentProvider, Provider<RootView> viewProvider,
      Provider<RootInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RootRouter get() {
    // Each get fetches values from all three providers again; any scoping is up to them.
    return router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static RootBuilder_Module_Router$app_releaseFactory create(
      Provider<RootBuilder.Component> componentProvider, Provider<RootView> viewProvider,
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_Router$app_releaseFactory(componentProvider, viewProvider, interactorProvider);
  }

  public static RootRouter router$app_release(RootBuilder.Component component, RootView view,
      RootInteractor interactor) {
    // A null result from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(RootBuilder.Module.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
