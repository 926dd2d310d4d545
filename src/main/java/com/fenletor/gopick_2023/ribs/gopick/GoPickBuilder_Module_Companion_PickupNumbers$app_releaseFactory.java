/*
 * Turns a PickupNumber[] relay into an Observable by passing it to the module companion's
 * pickupNumbers$app_release. The relay is pulled from its provider at each get(), so a memoized
 * provider makes every observable share one relay.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.PickupNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class GoPickBuilder_Module_Companion_PickupNumbers$app_releaseFactory implements Factory<Observable<PickupNumber[]>> {
  private final GoPickBuilder.Module.Companion module;

  private final Provider<Relay<PickupNumber[]>> pickupNumbersRelayProvider;

  public GoPickBuilder_Module_Companion_PickupNumbers$app_releaseFactory(
      GoPickBuilder.Module.Companion module,
      Provider<Relay<PickupNumber[]>> pickupNumbersRelayProvider) {
    this.module = module;
    this.pickupNumbersRelayProvider = pickupNumbersRelayProvider;
  }

  @Override
  public Observable<PickupNumber[]> get() {
    // Not cached: each call asks the module again and may yield a new Observable object over the
    // same relay.
    return pickupNumbers$app_release(module, pickupNumbersRelayProvider.get());
  }

  public static GoPickBuilder_Module_Companion_PickupNumbers$app_releaseFactory create(
      GoPickBuilder.Module.Companion module,
      Provider<Relay<PickupNumber[]>> pickupNumbersRelayProvider) {
    return new GoPickBuilder_Module_Companion_PickupNumbers$app_releaseFactory(module, pickupNumbersRelayProvider);
  }

  public static Observable<PickupNumber[]> pickupNumbers$app_release(
      GoPickBuilder.Module.Companion instance, Relay<PickupNumber[]> pickupNumbersRelay) {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(instance.pickupNumbers$app_release(pickupNumbersRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
