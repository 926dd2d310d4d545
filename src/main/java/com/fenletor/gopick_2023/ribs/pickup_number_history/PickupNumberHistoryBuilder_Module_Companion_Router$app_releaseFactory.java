/*
 * Supplies a PickupNumberHistoryRouter by calling router$app_release on a given Companion instance
 * of the builder's module. The component, view and interactor come from three providers. get pulls
 * a value from each provider on every call and does no caching itself. The static
 * router$app_release rejects a null result from the module.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupNumberHistoryBuilder_Module_Companion_Router$app_releaseFactory implements Factory<PickupNumberHistoryRouter> {
  /**
   * Holds the object whose router$app_release method builds the router; it is set once in the
   * constructor and never replaced.
   */
  private final PickupNumberHistoryBuilder.Module.Companion module;

  private final Provider<PickupNumberHistoryBuilder.Component> componentProvider;

  private final Provider<PickupNumberHistoryView> viewProvider;

  private final Provider<PickupNumberHistoryInteractor> interactorProvider;

  public PickupNumberHistoryBuilder_Module_Companion_Router$app_releaseFactory(
      PickupNumberHistoryBuilder.Module.Companion module,
      Provider<PickupNumberHistoryBuilder.Component> componentProvider,
      Provider<PickupNumberHistoryView> viewProvider,
      Provider<PickupNumberHistoryInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PickupNumberHistoryRouter get() {
    // Providers are read in component, view, interactor order, matching the module method's
    // parameters. Each get can produce a new router.
    return router$app_release(module, componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static PickupNumberHistoryBuilder_Module_Companion_Router$app_releaseFactory create(
      PickupNumberHistoryBuilder.Module.Companion module,
      Provider<PickupNumberHistoryBuilder.Component> componentProvider,
      Provider<PickupNumberHistoryView> viewProvider,
      Provider<PickupNumberHistoryInteractor> interactorProvider) {
    return new PickupNumberHistoryBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, viewProvider, interactorProvider);
  }

  public static PickupNumberHistoryRouter router$app_release(
      PickupNumberHistoryBuilder.Module.Companion instance,
      PickupNumberHistoryBuilder.Component component, PickupNumberHistoryView view,
      PickupNumberHistoryInteractor interactor) {
    // A null return from the module method becomes a NullPointerException here, instead of a null
    // router reaching callers.
    return Preconditions.checkNotNull(instance.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
