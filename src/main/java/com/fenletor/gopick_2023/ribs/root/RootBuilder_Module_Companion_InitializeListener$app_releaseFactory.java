/*
 * Produces an InitializeInteractor.Listener by passing the interactor from its Provider to the
 * module method. Every get() calls the module again. A single shared listener therefore depends on
 * a caching wrapper such as DoubleCheck around this factory.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.fenletor.gopick_2023.ribs.initialize.InitializeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_InitializeListener$app_releaseFactory implements Factory<InitializeInteractor.Listener> {
  private final RootBuilder.Module.Companion module;

  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_Companion_InitializeListener$app_releaseFactory(RootBuilder.Module.Companion module,
      Provider<RootInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InitializeInteractor.Listener get() {
    // The interactor is resolved when get() runs, not when the factory is created, so the Provider
    // only needs a value by the time get() is called.
    return initializeListener$app_release(module, interactorProvider.get());
  }

  public static RootBuilder_Module_Companion_InitializeListener$app_releaseFactory create(RootBuilder.Module.Companion module,
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_Companion_InitializeListener$app_releaseFactory(module, interactorProvider);
  }

  /**
   * A null listener from the module raises NullPointerException with the given message instead of
   * being passed on.
   */
  public static InitializeInteractor.Listener initializeListener$app_release(RootBuilder.Module.Companion module,
      RootInteractor interactor) {
    return Preconditions.checkNotNull(
        module.initializeListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
