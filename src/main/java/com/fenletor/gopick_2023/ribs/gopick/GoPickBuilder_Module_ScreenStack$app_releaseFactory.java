/*
 * Supplies a ScreenStack by passing the GoPickView, fetched from its provider, to the static
 * GoPickBuilder.Module.screenStack$app_release method. Each get() fetches the view and calls the
 * module again.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.ralvato.ribsextensions.extensions.ScreenStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoPickBuilder_Module_ScreenStack$app_releaseFactory implements Factory<ScreenStack> {
  /**
   * The view is fetched lazily inside get(). Construction therefore never requires a view.
   */
  private final Provider<GoPickView> viewProvider;

  public GoPickBuilder_Module_ScreenStack$app_releaseFactory(Provider<GoPickView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ScreenStack get() {
    return screenStack$app_release(viewProvider.get());
  }

  public static GoPickBuilder_Module_ScreenStack$app_releaseFactory create(
      Provider<GoPickView> viewProvider) {
    return new GoPickBuilder_Module_ScreenStack$app_releaseFactory(viewProvider);
  }

  public static ScreenStack screenStack$app_release(GoPickView view) {
    // The ScreenStack returned by the module is checked for null. A null return throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(GoPickBuilder.Module.screenStack$app_release(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
