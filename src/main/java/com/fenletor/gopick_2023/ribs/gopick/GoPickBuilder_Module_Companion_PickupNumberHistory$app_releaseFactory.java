/*
 * Turns a PickupNumber[] relay into an Observable through the module companion's
 * pickupNumberHistory$app_release. get() first pulls the relay from its provider, so when that
 * provider is memoized, every observable built here is backed by the same shared relay.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.PickupNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class GoPickBuilder_Module_Companion_PickupNumberHistory$app_releaseFactory implements Factory<Observable<PickupNumber[]>> {
  private final GoPickBuilder.Module.Companion module;

  private final Provider<Relay<PickupNumber[]>> pickupNumberHistoryRelayProvider;

  public GoPickBuilder_Module_Companion_PickupNumberHistory$app_releaseFactory(
      GoPickBuilder.Module.Companion module,
      Provider<Relay<PickupNumber[]>> pickupNumberHistoryRelayProvider) {
    this.module = module;
    this.pickupNumberHistoryRelayProvider = pickupNumberHistoryRelayProvider;
  }

  @Override
  public Observable<PickupNumber[]> get() {
    // Each call asks the module again and may return a different Observable object; only the relay
    // behind it depends on the provider's caching.
    return pickupNumberHistory$app_release(module, pickupNumberHistoryRelayProvider.get());
  }

  public static GoPickBuilder_Module_Companion_PickupNumberHistory$app_releaseFactory create(
      GoPickBuilder.Module.Companion module,
      Provider<Relay<PickupNumber[]>> pickupNumberHistoryRelayProvider) {
    return new GoPickBuilder_Module_Companion_PickupNumberHistory$app_releaseFactory(module, pickupNumberHistoryRelayProvider);
  }

  public static Observable<PickupNumber[]> pickupNumberHistory$app_release(
      GoPickBuilder.Module.Companion instance, Relay<PickupNumber[]> pickupNumberHistoryRelay) {
    // A null from the module throws NullPointerException with this message instead of returning
    // null to the caller.
    return Preconditions.checkNotNull(instance.pickupNumberHistory$app_release(pickupNumberHistoryRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
