/*
 * Supplies a PickupNumber[] relay by calling the module companion's
 * pickupNumberHistoryRelay$app_release, which takes no inputs.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.PickupNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoPickBuilder_Module_Companion_PickupNumberHistoryRelay$app_releaseFactory implements Factory<Relay<PickupNumber[]>> {
  private final GoPickBuilder.Module.Companion module;

  public GoPickBuilder_Module_Companion_PickupNumberHistoryRelay$app_releaseFactory(GoPickBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public Relay<PickupNumber[]> get() {
    // No memoizing here: every get() asks the module again, so sharing one relay needs a caching
    // wrapper around this factory.
    return pickupNumberHistoryRelay$app_release(module);
  }

  public static GoPickBuilder_Module_Companion_PickupNumberHistoryRelay$app_releaseFactory create(
      GoPickBuilder.Module.Companion module) {
    return new GoPickBuilder_Module_Companion_PickupNumberHistoryRelay$app_releaseFactory(module);
  }

  public static Relay<PickupNumber[]> pickupNumberHistoryRelay$app_release(
      GoPickBuilder.Module.Companion instance) {
    // Rejects a null relay from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.pickupNumberHistoryRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
