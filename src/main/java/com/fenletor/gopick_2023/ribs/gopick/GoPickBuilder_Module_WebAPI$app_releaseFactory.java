/*
 * Builds WebAPI by passing a Components value from its provider to the static
 * GoPickBuilder.Module.webAPI$app_release method. Each get() repeats both the lookup and the
 * module call. A null result is rejected.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.fenletor.gopick_2023.WebAPI;
import com.fenletor.gopick_2023.model.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoPickBuilder_Module_WebAPI$app_releaseFactory implements Factory<WebAPI> {
  /**
   * Queried once for each WebAPI produced.
   */
  private final Provider<Components> componentsProvider;

  public GoPickBuilder_Module_WebAPI$app_releaseFactory(Provider<Components> componentsProvider) {
    this.componentsProvider = componentsProvider;
  }

  @Override
  public WebAPI get() {
    return webAPI$app_release(componentsProvider.get());
  }

  public static GoPickBuilder_Module_WebAPI$app_releaseFactory create(
      Provider<Components> componentsProvider) {
    return new GoPickBuilder_Module_WebAPI$app_releaseFactory(componentsProvider);
  }

  public static WebAPI webAPI$app_release(Components components) {
    // Static module call, so no receiver is needed. Only the returned WebAPI is checked for null.
    return Preconditions.checkNotNull(GoPickBuilder.Module.webAPI$app_release(components), "Cannot return null from a non-@Nullable @Provides method");
  }
}
