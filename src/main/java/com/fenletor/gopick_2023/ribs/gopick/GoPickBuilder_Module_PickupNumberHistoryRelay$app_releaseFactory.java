/*
 * Supplies the Relay of PickupNumber arrays by calling the static no-argument
 * GoPickBuilder.Module.pickupNumberHistoryRelay$app_release method. The factory holds no state, so
 * a single shared INSTANCE serves every caller. Each get() still calls the module method again.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.PickupNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoPickBuilder_Module_PickupNumberHistoryRelay$app_releaseFactory implements Factory<Relay<PickupNumber[]>> {
  /**
   * One factory object is enough, since there are no fields to vary between callers.
   */
  private static final GoPickBuilder_Module_PickupNumberHistoryRelay$app_releaseFactory INSTANCE = new GoPickBuilder_Module_PickupNumberHistoryRelay$app_releaseFactory();

  @Override
  public Relay<PickupNumber[]> get() {
    return pickupNumberHistoryRelay$app_release();
  }

  public static GoPickBuilder_Module_PickupNumberHistoryRelay$app_releaseFactory create() {
    // Always the same object. Repeated create calls allocate nothing.
    return INSTANCE;
  }

  public static Relay<PickupNumber[]> pickupNumberHistoryRelay$app_release() {
    return Preconditions.checkNotNull(GoPickBuilder.Module.pickupNumberHistoryRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
