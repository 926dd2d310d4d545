/*
 * Builds the WebAPI dependency by passing a Components value, obtained from its provider, to the
 * companion module's webAPI$app_release method. Each get() fetches Components again and calls the
 * companion again, so this factory adds no caching of its own. The result is rejected if it is
 * null.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.fenletor.gopick_2023.WebAPI;
import com.fenletor.gopick_2023.model.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoPickBuilder_Module_Companion_WebAPI$app_releaseFactory implements Factory<WebAPI> {
  private final GoPickBuilder.Module.Companion module;

  /**
   * Source of the Components argument. It is queried once for each WebAPI produced.
   */
  private final Provider<Components> componentsProvider;

  public GoPickBuilder_Module_Companion_WebAPI$app_releaseFactory(
      GoPickBuilder.Module.Companion module, Provider<Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public WebAPI get() {
    return webAPI$app_release(module, componentsProvider.get());
  }

  public static GoPickBuilder_Module_Companion_WebAPI$app_releaseFactory create(
      GoPickBuilder.Module.Companion module, Provider<Components> componentsProvider) {
    return new GoPickBuilder_Module_Companion_WebAPI$app_releaseFactory(module, componentsProvider);
  }

  public static WebAPI webAPI$app_release(GoPickBuilder.Module.Companion instance,
      Components components) {
    // Both the companion receiver and its return value must be non-null. A null return throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.webAPI$app_release(components), "Cannot return null from a non-@Nullable @Provides method");
  }
}
