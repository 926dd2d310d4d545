/*
 * Builds the GoPickRouter by gathering four dependencies from their providers and passing them to
 * the static GoPickBuilder.Module.router$app_release method. Inside get(), the providers are
 * queried in argument order: component, view, interactor, then screen stack. A provider with side
 * effects therefore sees that sequence. Every get() repeats all four lookups and builds the router
 * again.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.ralvato.ribsextensions.extensions.ScreenStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoPickBuilder_Module_Router$app_releaseFactory implements Factory<GoPickRouter> {
  /**
   * Component handed to the router. It is fetched on each get() like the other three inputs.
   */
  private final Provider<GoPickBuilder.Component> componentProvider;

  private final Provider<GoPickView> viewProvider;

  private final Provider<GoPickInteractor> interactorProvider;

  private final Provider<ScreenStack> screenStackProvider;

  public GoPickBuilder_Module_Router$app_releaseFactory(
      Provider<GoPickBuilder.Component> componentProvider,
      Provider<GoPickView> viewProvider, Provider<GoPickInteractor> interactorProvider,
      Provider<ScreenStack> screenStackProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.screenStackProvider = screenStackProvider;
  }

  @Override
  public GoPickRouter get() {
    // Java evaluates these arguments left to right, so a failing provider stops the call before
    // any later provider is asked.
    return router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get(), screenStackProvider.get());
  }

  public static GoPickBuilder_Module_Router$app_releaseFactory create(
      Provider<GoPickBuilder.Component> componentProvider,
      Provider<GoPickView> viewProvider, Provider<GoPickInteractor> interactorProvider,
      Provider<ScreenStack> screenStackProvider) {
    return new GoPickBuilder_Module_Router$app_releaseFactory(componentProvider, viewProvider, interactorProvider, screenStackProvider);
  }

  public static GoPickRouter router$app_release(GoPickBuilder.Component component, GoPickView view,
      GoPickInteractor interactor, ScreenStack screenStack) {
    // The router returned by the module is checked for null. A null router throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(GoPickBuilder.Module.router$app_release(component, view, interactor, screenStack), "Cannot return null from a non-@Nullable @Provides method");
  }
}
