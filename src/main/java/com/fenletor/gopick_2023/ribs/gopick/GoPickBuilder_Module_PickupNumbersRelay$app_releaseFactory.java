/*
 * Supplies the Relay of PickupNumber arrays through the static no-argument
 * GoPickBuilder.Module.pickupNumbersRelay$app_release method. The stateless factory is shared
 * through one INSTANCE, and each get() calls the module method afresh.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.PickupNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoPickBuilder_Module_PickupNumbersRelay$app_releaseFactory implements Factory<Relay<PickupNumber[]>> {
  /**
   * Single shared factory, possible because the class has no fields.
   */
  private static final GoPickBuilder_Module_PickupNumbersRelay$app_releaseFactory INSTANCE = new GoPickBuilder_Module_PickupNumbersRelay$app_releaseFactory();

  @Override
  public Relay<PickupNumber[]> get() {
    return pickupNumbersRelay$app_release();
  }

  public static GoPickBuilder_Module_PickupNumbersRelay$app_releaseFactory create() {
    return INSTANCE;
  }

  public static Relay<PickupNumber[]> pickupNumbersRelay$app_release() {
    return Preconditions.checkNotNull(GoPickBuilder.Module.pickupNumbersRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
