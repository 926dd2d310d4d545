/*
 * Supplies an InitializeRouter by calling router$app_release on a held
 * InitializeBuilder.Module.Companion instance, passing the component, view and interactor taken
 * from its three providers. get() builds a fresh router each time, so any caching belongs to
 * whatever wraps this factory. The static router$app_release method lets callers skip the
 * providers and pass the three objects directly.
 */
package com.fenletor.gopick_2023.ribs.initialize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializeBuilder_Module_Companion_Router$app_releaseFactory implements Factory<InitializeRouter> {
  /**
   * The companion is held as a plain instance rather than a provider, because the module method is
   * called on it as an instance method.
   */
  private final InitializeBuilder.Module.Companion module;

  private final Provider<InitializeBuilder.Component> componentProvider;

  private final Provider<InitializeView> viewProvider;

  private final Provider<InitializeInteractor> interactorProvider;

  public InitializeBuilder_Module_Companion_Router$app_releaseFactory(
      InitializeBuilder.Module.Companion module,
      Provider<InitializeBuilder.Component> componentProvider, Provider<InitializeView> viewProvider,
      Provider<InitializeInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InitializeRouter get() {
    return router$app_release(module, componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static InitializeBuilder_Module_Companion_Router$app_releaseFactory create(
      InitializeBuilder.Module.Companion module,
      Provider<InitializeBuilder.Component> componentProvider, Provider<InitializeView> viewProvider,
      Provider<InitializeInteractor> interactorProvider) {
    return new InitializeBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, viewProvider, interactorProvider);
  }

  public static InitializeRouter router$app_release(InitializeBuilder.Module.Companion instance,
      InitializeBuilder.Component component, InitializeView view, InitializeInteractor interactor) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
