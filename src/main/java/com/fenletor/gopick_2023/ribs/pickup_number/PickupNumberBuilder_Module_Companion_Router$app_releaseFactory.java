/*
 * Supplies a PickupNumberRouter by asking the module's companion object to build one from a
 * component, view, interactor and screen stack. Each get() pulls a fresh value from the four
 * providers at call time and passes them, with the stored companion, to the static
 * router$app_release, which rejects a null result.
 */
package com.fenletor.gopick_2023.ribs.pickup_number;

import com.ralvato.ribsextensions.extensions.ScreenStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupNumberBuilder_Module_Companion_Router$app_releaseFactory implements Factory<PickupNumberRouter> {
    /**
     * Companion instance whose router$app_release does the building; it is held directly rather
     * than through a provider, so the same object serves every get().
     */
    private final PickupNumberBuilder.Module.Companion module;

    private final Provider<PickupNumberBuilder.Component> componentProvider;

    private final Provider<PickupNumberView> viewProvider;

    private final Provider<PickupNumberInteractor> interactorProvider;

    private final Provider<ScreenStack> screenStackProvider;

    public PickupNumberBuilder_Module_Companion_Router$app_releaseFactory(
            PickupNumberBuilder.Module.Companion module,
            Provider<PickupNumberBuilder.Component> componentProvider,
            Provider<PickupNumberView> viewProvider,
            Provider<PickupNumberInteractor> interactorProvider,
            Provider<ScreenStack> screenStackProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.screenStackProvider = screenStackProvider;
    }

    @Override
    public PickupNumberRouter get() {
        // Providers are read only here, not in the constructor, so their own scoping decides
        // whether repeated get() calls share a component, view or interactor.
        return router$app_release(module, componentProvider.get(), viewProvider.get(), interactorProvider.get(), screenStackProvider.get());
    }

    public static PickupNumberBuilder_Module_Companion_Router$app_releaseFactory create(
            PickupNumberBuilder.Module.Companion module,
            Provider<PickupNumberBuilder.Component> componentProvider,
            Provider<PickupNumberView> viewProvider,
            Provider<PickupNumberInteractor> interactorProvider,
            Provider<ScreenStack> screenStackProvider) {
        return new PickupNumberBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, viewProvider, interactorProvider, screenStackProvider);
    }

    public static PickupNumberRouter router$app_release(
            PickupNumberBuilder.Module.Companion instance,
            PickupNumberBuilder.Component component,
            PickupNumberView view,
            PickupNumberInteractor interactor,
            ScreenStack screenStack) {
        // A null router from the companion throws NullPointerException with this message instead
        // of being handed to the caller.
        return Preconditions.checkNotNull(instance.router$app_release(component, view, interactor, screenStack), "Cannot return null from a non-@Nullable @Provides method");
    }
}
