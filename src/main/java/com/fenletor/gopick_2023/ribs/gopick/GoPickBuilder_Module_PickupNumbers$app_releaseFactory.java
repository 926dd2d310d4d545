/*
 * Exposes a Relay of PickupNumber arrays as an Observable of PickupNumber arrays by handing the
 * relay to the static GoPickBuilder.Module.pickupNumbers$app_release method. The relay is
 * re-fetched from its provider on every get(). The Observable is tied to the same relay as other
 * consumers only if that provider returns a shared instance.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.PickupNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class GoPickBuilder_Module_PickupNumbers$app_releaseFactory implements Factory<Observable<PickupNumber[]>> {
  /**
   * Provider of the pickup-number relay. It is asked once per get() call.
   */
  private final Provider<Relay<PickupNumber[]>> pickupNumbersRelayProvider;

  public GoPickBuilder_Module_PickupNumbers$app_releaseFactory(
      Provider<Relay<PickupNumber[]>> pickupNumbersRelayProvider) {
    this.pickupNumbersRelayProvider = pickupNumbersRelayProvider;
  }

  @Override
  public Observable<PickupNumber[]> get() {
    return pickupNumbers$app_release(pickupNumbersRelayProvider.get());
  }

  public static GoPickBuilder_Module_PickupNumbers$app_releaseFactory create(
      Provider<Relay<PickupNumber[]>> pickupNumbersRelayProvider) {
    return new GoPickBuilder_Module_PickupNumbers$app_releaseFactory(pickupNumbersRelayProvider);
  }

  public static Observable<PickupNumber[]> pickupNumbers$app_release(
      Relay<PickupNumber[]> pickupNumbersRelay) {
    // The module method's result is checked for null. A null return throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(GoPickBuilder.Module.pickupNumbers$app_release(pickupNumbersRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
