/*
 * Supplies Components by calling the no-argument method of RootBuilder.Module.Companion on every
 * get(). Nothing is cached here, and a null result fails at once.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.fenletor.gopick_2023.model.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_Companion_Components$app_releaseFactory implements Factory<Components> {
  private final RootBuilder.Module.Companion module;

  public RootBuilder_Module_Companion_Components$app_releaseFactory(RootBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public Components get() {
    return components$app_release(module);
  }

  public static RootBuilder_Module_Companion_Components$app_releaseFactory create(RootBuilder.Module.Companion module) {
    return new RootBuilder_Module_Companion_Components$app_releaseFactory(module);
  }

  /**
   * Being static, this method lets a caller get the value without creating a factory. checkNotNull
   * throws NullPointerException with the given message if the module returns null.
   */
  public static Components components$app_release(RootBuilder.Module.Companion module) {
    return Preconditions.checkNotNull(
        module.components$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
