/*
 * Supplies a ScreenStack by passing the GoPickView from its provider to the module companion's
 * screenStack$app_release, with the static method rejecting a null result.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.ralvato.ribsextensions.extensions.ScreenStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoPickBuilder_Module_Companion_ScreenStack$app_releaseFactory implements Factory<ScreenStack> {
  private final GoPickBuilder.Module.Companion module;

  private final Provider<GoPickView> viewProvider;

  public GoPickBuilder_Module_Companion_ScreenStack$app_releaseFactory(
      GoPickBuilder.Module.Companion module,
      Provider<GoPickView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public ScreenStack get() {
    // The view is fetched at each call; without a caching wrapper, each get() asks the module for
    // a stack again.
    return screenStack$app_release(module, viewProvider.get());
  }

  public static GoPickBuilder_Module_Companion_ScreenStack$app_releaseFactory create(
      GoPickBuilder.Module.Companion module,
      Provider<GoPickView> viewProvider) {
    return new GoPickBuilder_Module_Companion_ScreenStack$app_releaseFactory(module, viewProvider);
  }

  public static ScreenStack screenStack$app_release(GoPickBuilder.Module.Companion instance,
      GoPickView view) {
    // A null stack from the module throws NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(instance.screenStack$app_release(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
