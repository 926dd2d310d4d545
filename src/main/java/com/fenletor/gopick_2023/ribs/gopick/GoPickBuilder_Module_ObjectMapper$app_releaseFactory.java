/*
 * Supplies an ObjectMapper by passing a Components value to the static
 * GoPickBuilder.Module.objectMapper$app_release method. No module instance is stored, because the
 * provision method is static. Each get() fetches Components and builds the mapper again.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.fenletor.gopick_2023.ObjectMapper;
import com.fenletor.gopick_2023.model.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoPickBuilder_Module_ObjectMapper$app_releaseFactory implements Factory<ObjectMapper> {
  private final Provider<Components> componentsProvider;

  public GoPickBuilder_Module_ObjectMapper$app_releaseFactory(
      Provider<Components> componentsProvider) {
    this.componentsProvider = componentsProvider;
  }

  @Override
  public ObjectMapper get() {
    return objectMapper$app_release(componentsProvider.get());
  }

  public static GoPickBuilder_Module_ObjectMapper$app_releaseFactory create(
      Provider<Components> componentsProvider) {
    return new GoPickBuilder_Module_ObjectMapper$app_releaseFactory(componentsProvider);
  }

  public static ObjectMapper objectMapper$app_release(Components components) {
    // This is a static call, so it needs no receiver. Only the returned mapper is checked for
    // null.
    return Preconditions.checkNotNull(GoPickBuilder.Module.objectMapper$app_release(components), "Cannot return null from a non-@Nullable @Provides method");
  }
}
