/*
 * Supplies a PickupNumberHistoryRouter by passing the component, view and interactor from its
 * providers to the static router$app_release on PickupNumberHistoryBuilder.Module. It holds no
 * module object. DaggerPickupNumberHistoryBuilder_Component creates it and wraps it in
 * DoubleCheck, so the router is built only once per component.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupNumberHistoryBuilder_Module_Router$app_releaseFactory implements Factory<PickupNumberHistoryRouter> {
  private final Provider<PickupNumberHistoryBuilder.Component> componentProvider;

  private final Provider<PickupNumberHistoryView> viewProvider;

  private final Provider<PickupNumberHistoryInteractor> interactorProvider;

  public PickupNumberHistoryBuilder_Module_Router$app_releaseFactory(
      Provider<PickupNumberHistoryBuilder.Component> componentProvider,
      Provider<PickupNumberHistoryView> viewProvider,
      Provider<PickupNumberHistoryInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PickupNumberHistoryRouter get() {
    // No caching here: every get reads all three providers and calls the module method again.
    return router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static PickupNumberHistoryBuilder_Module_Router$app_releaseFactory create(
      Provider<PickupNumberHistoryBuilder.Component> componentProvider,
      Provider<PickupNumberHistoryView> viewProvider,
      Provider<PickupNumberHistoryInteractor> interactorProvider) {
    return new PickupNumberHistoryBuilder_Module_Router$app_releaseFactory(componentProvider, viewProvider, interactorProvider);
  }

  public static PickupNumberHistoryRouter router$app_release(PickupNumberHistoryBuilder.Component component,
      PickupNumberHistoryView view, PickupNumberHistoryInteractor interactor) {
    // Throws a NullPointerException carrying this message if the module method returns null.
    return Preconditions.checkNotNull(PickupNumberHistoryBuilder.Module.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
