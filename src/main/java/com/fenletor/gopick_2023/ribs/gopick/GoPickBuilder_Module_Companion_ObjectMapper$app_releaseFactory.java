/*
 * Produces an ObjectMapper by passing the Components from its provider to the module companion's
 * objectMapper$app_release. get() goes through the static method, which turns a null result into a
 * NullPointerException.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.fenletor.gopick_2023.ObjectMapper;
import com.fenletor.gopick_2023.model.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoPickBuilder_Module_Companion_ObjectMapper$app_releaseFactory implements Factory<ObjectMapper> {
  private final GoPickBuilder.Module.Companion module;

  private final Provider<Components> componentsProvider;

  public GoPickBuilder_Module_Companion_ObjectMapper$app_releaseFactory(
      GoPickBuilder.Module.Companion module,
      Provider<Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public ObjectMapper get() {
    // Components are fetched at each call, not at construction; any single shared mapper needs a
    // caching wrapper such as DoubleCheck around this factory.
    return objectMapper$app_release(module, componentsProvider.get());
  }

  public static GoPickBuilder_Module_Companion_ObjectMapper$app_releaseFactory create(
      GoPickBuilder.Module.Companion module,
      Provider<Components> componentsProvider) {
    return new GoPickBuilder_Module_Companion_ObjectMapper$app_releaseFactory(module, componentsProvider);
  }

  public static ObjectMapper objectMapper$app_release(GoPickBuilder.Module.Companion instance,
      Components components) {
    // A null from the module throws NullPointerException with this message rather than being
    // passed on.
    return Preconditions.checkNotNull(instance.objectMapper$app_release(components), "Cannot return null from a non-@Nullable @Provides method");
  }
}
