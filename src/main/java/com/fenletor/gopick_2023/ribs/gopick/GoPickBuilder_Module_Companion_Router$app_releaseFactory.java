/*
 * Builds a GoPickRouter from four inputs (the component, view, interactor and screen stack), which
 * it pulls from their providers and passes to the module companion's router$app_release. The
 * providers are stored at construction and read only when get() runs, so one of them may wrap the
 * very component that holds this factory without a construction-time loop.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.ralvato.ribsextensions.extensions.ScreenStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoPickBuilder_Module_Companion_Router$app_releaseFactory implements Factory<GoPickRouter> {
  private final GoPickBuilder.Module.Companion module;

  private final Provider<GoPickBuilder.Component> componentProvider;

  private final Provider<GoPickView> viewProvider;

  private final Provider<GoPickInteractor> interactorProvider;

  private final Provider<ScreenStack> screenStackProvider;

  public GoPickBuilder_Module_Companion_Router$app_releaseFactory(
      GoPickBuilder.Module.Companion module, Provider<GoPickBuilder.Component> componentProvider,
      Provider<GoPickView> viewProvider, Provider<GoPickInteractor> interactorProvider,
      Provider<ScreenStack> screenStackProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.screenStackProvider = screenStackProvider;
  }

  @Override
  public GoPickRouter get() {
    // Arguments are evaluated left to right, so the component, view and interactor are fetched
    // before the screen stack; an exception from any provider stops the build before the module is
    // called.
    return router$app_release(module, componentProvider.get(), viewProvider.get(), interactorProvider.get(), screenStackProvider.get());
  }

  public static GoPickBuilder_Module_Companion_Router$app_releaseFactory create(
      GoPickBuilder.Module.Companion module, Provider<GoPickBuilder.Component> componentProvider,
      Provider<GoPickView> viewProvider, Provider<GoPickInteractor> interactorProvider,
      Provider<ScreenStack> screenStackProvider) {
    return new GoPickBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, viewProvider, interactorProvider, screenStackProvider);
  }

  public static GoPickRouter router$app_release(GoPickBuilder.Module.Companion instance,
      GoPickBuilder.Component component, GoPickView view, GoPickInteractor interactor,
      ScreenStack screenStack) {
    // A null router from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.router$app_release(component, view, interactor, screenStack), "Cannot return null from a non-@Nullable @Provides method");
  }
}
