/*
 * Exposes the pickup-number interactor as a PickupNumberHistoryInteractor.Listener, so the history
 * screen can report back to it. get() fetches the interactor from its provider and hands it to a
 * static Module method, then checks the result for null.
 */
package com.fenletor.gopick_2023.ribs.pickup_number;

import com.fenletor.gopick_2023.ribs.pickup_number_history.PickupNumberHistoryInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupNumberBuilder_Module_PickupNumberHistoryInteractor$app_releaseFactory implements Factory<PickupNumberHistoryInteractor.Listener> {
    private final Provider<PickupNumberInteractor> interactorProvider;

    public PickupNumberBuilder_Module_PickupNumberHistoryInteractor$app_releaseFactory(
            Provider<PickupNumberInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public PickupNumberHistoryInteractor.Listener get() {
        return pickupNumberHistoryInteractor$app_release(interactorProvider.get());
    }

    public static PickupNumberBuilder_Module_PickupNumberHistoryInteractor$app_releaseFactory create(
            Provider<PickupNumberInteractor> interactorProvider) {
        return new PickupNumberBuilder_Module_PickupNumberHistoryInteractor$app_releaseFactory(interactorProvider);
    }

    public static PickupNumberHistoryInteractor.Listener pickupNumberHistoryInteractor$app_release(
            PickupNumberInteractor interactor) {
        // Calls the static Module method directly, with no module instance, unlike the
        // companion-based router factory; a null return throws NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(PickupNumberBuilder.Module.pickupNumberHistoryInteractor$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
