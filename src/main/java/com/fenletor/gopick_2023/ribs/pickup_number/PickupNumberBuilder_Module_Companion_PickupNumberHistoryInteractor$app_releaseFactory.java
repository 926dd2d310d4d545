/*
 * Turns a PickupNumberInteractor into a PickupNumberHistoryInteractor.Listener by asking a
 * companion module instance for the conversion. get() resolves the interactor from its provider on
 * each call and passes it on, and the static method rejects a null listener with
 * NullPointerException. Whether the listener is new or reused is up to the module method, since
 * this factory keeps no result.
 */
package com.fenletor.gopick_2023.ribs.pickup_number;

import com.fenletor.gopick_2023.ribs.pickup_number_history.PickupNumberHistoryInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupNumberBuilder_Module_Companion_PickupNumberHistoryInteractor$app_releaseFactory implements Factory<PickupNumberHistoryInteractor.Listener> {
  private final PickupNumberBuilder.Module.Companion module;

  private final Provider<PickupNumberInteractor> interactorProvider;

  public PickupNumberBuilder_Module_Companion_PickupNumberHistoryInteractor$app_releaseFactory(
      PickupNumberBuilder.Module.Companion module, Provider<PickupNumberInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PickupNumberHistoryInteractor.Listener get() {
    // The interactor provider is queried on every call, so a wrapping provider, not this factory,
    // decides whether the listener is reused.
    return pickupNumberHistoryInteractor$app_release(module, interactorProvider.get());
  }

  public static PickupNumberBuilder_Module_Companion_PickupNumberHistoryInteractor$app_releaseFactory create(
      PickupNumberBuilder.Module.Companion module, Provider<PickupNumberInteractor> interactorProvider) {
    return new PickupNumberBuilder_Module_Companion_PickupNumberHistoryInteractor$app_releaseFactory(module, interactorProvider);
  }

  public static PickupNumberHistoryInteractor.Listener pickupNumberHistoryInteractor$app_release(PickupNumberBuilder.Module.Companion instance,
      PickupNumberInteractor interactor) {
    return Preconditions.checkNotNull(instance.pickupNumberHistoryInteractor$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
