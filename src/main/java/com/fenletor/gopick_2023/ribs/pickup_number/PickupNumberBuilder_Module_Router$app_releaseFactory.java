/*
 * Builds a PickupNumberRouter through the static PickupNumberBuilder.Module.router$app_release,
 * taking the component, view, interactor and screen stack from providers. It does the same job as
 * the companion-based router factory but needs no module instance, so create() takes only the four
 * providers.
 */
package com.fenletor.gopick_2023.ribs.pickup_number;

import com.ralvato.ribsextensions.extensions.ScreenStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupNumberBuilder_Module_Router$app_releaseFactory implements Factory<PickupNumberRouter> {
    private final Provider<PickupNumberBuilder.Component> componentProvider;

    private final Provider<PickupNumberView> viewProvider;

    private final Provider<PickupNumberInteractor> interactorProvider;

    private final Provider<ScreenStack> screenStackProvider;

    public PickupNumberBuilder_Module_Router$app_releaseFactory(
            Provider<PickupNumberBuilder.Component> componentProvider,
            Provider<PickupNumberView> viewProvider,
            Provider<PickupNumberInteractor> interactorProvider,
            Provider<ScreenStack> screenStackProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.screenStackProvider = screenStackProvider;
    }

    @Override
    public PickupNumberRouter get() {
        // All four providers are queried on every get(), in argument order; the factory keeps no
        // router between calls, so each get() returns whatever the module builds from the current
        // provider values.
        return router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get(), screenStackProvider.get());
    }

    public static PickupNumberBuilder_Module_Router$app_releaseFactory create(
            Provider<PickupNumberBuilder.Component> componentProvider,
            Provider<PickupNumberView> viewProvider,
            Provider<PickupNumberInteractor> interactorProvider,
            Provider<ScreenStack> screenStackProvider) {
        return new PickupNumberBuilder_Module_Router$app_releaseFactory(componentProvider, viewProvider, interactorProvider, screenStackProvider);
    }

    public static PickupNumberRouter router$app_release(PickupNumberBuilder.Component component,
            PickupNumberView view, PickupNumberInteractor interactor, ScreenStack screenStack) {
        // Null from the module method becomes a NullPointerException with this message, so callers
        // of get() never receive null.
        return Preconditions.checkNotNull(PickupNumberBuilder.Module.router$app_release(component, view, interactor, screenStack), "Cannot return null from a non-@Nullable @Provides method");
    }
}
