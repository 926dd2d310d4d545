/*
 * Supplies the PickupNumberInteractor.Listener by passing a GoPickInteractor, fetched from its
 * provider, to the static GoPickBuilder.Module.pickupNumberListener$app_release method. A new
 * interactor lookup and module call happen on each get(), so the listener is bound to whichever
 * interactor the provider returns at that moment.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.fenletor.gopick_2023.ribs.pickup_number.PickupNumberInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoPickBuilder_Module_PickupNumberListener$app_releaseFactory implements Factory<PickupNumberInteractor.Listener> {
  /**
   * The interactor is fetched inside get() rather than at construction. This allows the factory to
   * be created before an interactor is available.
   */
  private final Provider<GoPickInteractor> interactorProvider;

  public GoPickBuilder_Module_PickupNumberListener$app_releaseFactory(
      Provider<GoPickInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PickupNumberInteractor.Listener get() {
    return pickupNumberListener$app_release(interactorProvider.get());
  }

  public static GoPickBuilder_Module_PickupNumberListener$app_releaseFactory create(
      Provider<GoPickInteractor> interactorProvider) {
    return new GoPickBuilder_Module_PickupNumberListener$app_releaseFactory(interactorProvider);
  }

  public static PickupNumberInteractor.Listener pickupNumberListener$app_release(
      GoPickInteractor interactor) {
    // The module method's result is checked for null. A null return throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(GoPickBuilder.Module.pickupNumberListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
