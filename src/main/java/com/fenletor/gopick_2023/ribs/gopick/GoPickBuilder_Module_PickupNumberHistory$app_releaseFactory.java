/*
 * Exposes a Relay of PickupNumber arrays as an Observable by passing the relay to the static
 * GoPickBuilder.Module.pickupNumberHistory$app_release method. The relay is fetched from its
 * provider inside each get(). Whether this Observable reads from the same relay that other code
 * pushes history into depends on that provider's scoping.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.PickupNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class GoPickBuilder_Module_PickupNumberHistory$app_releaseFactory implements Factory<Observable<PickupNumber[]>> {
  /**
   * Provider of the array relay. It is asked on every get(), not cached here.
   */
  private final Provider<Relay<PickupNumber[]>> pickupNumberHistoryRelayProvider;

  public GoPickBuilder_Module_PickupNumberHistory$app_releaseFactory(
      Provider<Relay<PickupNumber[]>> pickupNumberHistoryRelayProvider) {
    this.pickupNumberHistoryRelayProvider = pickupNumberHistoryRelayProvider;
  }

  @Override
  public Observable<PickupNumber[]> get() {
    return pickupNumberHistory$app_release(pickupNumberHistoryRelayProvider.get());
  }

  public static GoPickBuilder_Module_PickupNumberHistory$app_releaseFactory create(
      Provider<Relay<PickupNumber[]>> pickupNumberHistoryRelayProvider) {
    return new GoPickBuilder_Module_PickupNumberHistory$app_releaseFactory(pickupNumberHistoryRelayProvider);
  }

  public static Observable<PickupNumber[]> pickupNumberHistory$app_release(
      Relay<PickupNumber[]> pickupNumberHistoryRelay) {
    // The module method's result is checked for null. A null return throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(GoPickBuilder.Module.pickupNumberHistory$app_release(pickupNumberHistoryRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
