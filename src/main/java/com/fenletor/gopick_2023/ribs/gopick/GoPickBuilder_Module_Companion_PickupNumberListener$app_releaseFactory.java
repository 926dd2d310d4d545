/*
 * Supplies a PickupNumberInteractor.Listener by passing the GoPickInteractor from its provider to
 * the module companion's pickupNumberListener$app_release, with a null result rejected by the
 * static method.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.fenletor.gopick_2023.ribs.pickup_number.PickupNumberInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoPickBuilder_Module_Companion_PickupNumberListener$app_releaseFactory implements Factory<PickupNumberInteractor.Listener> {
  private final GoPickBuilder.Module.Companion module;

  private final Provider<GoPickInteractor> interactorProvider;

  public GoPickBuilder_Module_Companion_PickupNumberListener$app_releaseFactory(
      GoPickBuilder.Module.Companion module, Provider<GoPickInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PickupNumberInteractor.Listener get() {
    // The interactor is fetched only when get() runs, not at construction, so this factory can be
    // created before its provider yields anything.
    return pickupNumberListener$app_release(module, interactorProvider.get());
  }

  public static GoPickBuilder_Module_Companion_PickupNumberListener$app_releaseFactory create(
      GoPickBuilder.Module.Companion module, Provider<GoPickInteractor> interactorProvider) {
    return new GoPickBuilder_Module_Companion_PickupNumberListener$app_releaseFactory(module, interactorProvider);
  }

  public static PickupNumberInteractor.Listener pickupNumberListener$app_release(
      GoPickBuilder.Module.Companion instance, GoPickInteractor interactor) {
    // A null listener from the module throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.pickupNumberListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
