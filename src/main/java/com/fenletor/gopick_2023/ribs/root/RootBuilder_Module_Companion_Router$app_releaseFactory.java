/*
 * Builds the root RootRouter for Dagger: each get() takes a component, a view and an interactor
 * from their providers and passes them to the companion module's router method, and a null result
 * is rejected. The static create method gives callers a reusable factory, while the static router
 * method builds a router straight from instances they already hold.
 */
package com.fenletor.gopick_2023.ribs.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_Router$app_releaseFactory implements Factory<RootRouter> {
  /**
   * Companion object whose router method does the actual construction; this one object is reused
   * for every get().
   */
  private final RootBuilder.Module.Companion module;

  private final Provider<RootBuilder.Component> componentProvider;

  private final Provider<RootView> viewProvider;

  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_Companion_Router$app_releaseFactory(RootBuilder.Module.Companion module,
      Provider<RootBuilder.Component> componentProvider, Provider<RootView> viewProvider,
      Provider<RootInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RootRouter get() {
    // Each call asks all three providers afresh, so whether the same view or interactor is reused
    // depends on how those providers are scoped.
    return router$app_release(module, componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static RootBuilder_Module_Companion_Router$app_releaseFactory create(RootBuilder.Module.Companion module,
      Provider<RootBuilder.Component> componentProvider, Provider<RootView> viewProvider,
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, viewProvider, interactorProvider);
  }

  public static RootRouter router$app_release(RootBuilder.Module.Companion module,
      RootBuilder.Component component, RootView view, RootInteractor interactor) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // this method never returns a null router.
    return Preconditions.checkNotNull(module.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
