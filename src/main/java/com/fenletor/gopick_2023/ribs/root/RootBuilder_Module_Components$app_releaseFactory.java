/*
 * Supplies the Components model through the static RootBuilder.Module method, and fails with a
 * NullPointerException if that method returns null.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.fenletor.gopick_2023.model.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_Components$app_releaseFactory implements Factory<Components> {
  /**
   * The factory holds no state, so every create() call returns this one shared instance.
   */
  private static final RootBuilder_Module_Components$app_releaseFactory INSTANCE = new RootBuilder_Module_Components$app_releaseFactory();

  @Override
  public Components get() {
    return components$app_release();
  }

  public static RootBuilder_Module_Components$app_releaseFactory create() {
    return INSTANCE;
  }

  public static Components components$app_release() {
    return Preconditions.checkNotNull(RootBuilder.Module.components$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
