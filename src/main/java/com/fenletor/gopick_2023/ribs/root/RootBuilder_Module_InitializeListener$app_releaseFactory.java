/*
 * Adapts the RootInteractor into an InitializeInteractor.Listener: get() fetches the interactor
 * from its provider and hands it to the module's initializeListener method, then returns the
 * non-null result. The static method runs the same conversion on an interactor that is already in
 * hand, with no provider involved.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.fenletor.gopick_2023.ribs.initialize.InitializeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_InitializeListener$app_releaseFactory implements Factory<InitializeInteractor.Listener> {
  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_InitializeListener$app_releaseFactory(Provider<RootInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InitializeInteractor.Listener get() {
    return initializeListener$app_release(interactorProvider.get());
  }

  public static RootBuilder_Module_InitializeListener$app_releaseFactory create(
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_InitializeListener$app_releaseFactory(interactorProvider);
  }

  public static InitializeInteractor.Listener initializeListener$app_release(RootInteractor interactor) {
    // If the module returns a null listener, a NullPointerException is raised instead of injecting
    // null.
    return Preconditions.checkNotNull(RootBuilder.Module.initializeListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
