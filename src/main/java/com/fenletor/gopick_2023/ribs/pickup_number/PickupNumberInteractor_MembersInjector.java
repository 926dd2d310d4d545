/*
 * Fills the package-visible fields of an already-constructed PickupNumberInteractor with values
 * drawn from nine providers. injectMembers first sets the presenter held by the RIBs Interactor
 * base class, then assigns each field through its own static inject method. The static inject
 * methods are public, so other code can set a single field without the providers; they do plain
 * assignment and accept null. Nothing is checked or cached, so injecting the same instance twice
 * overwrites every field with fresh provider values.
 */
package com.fenletor.gopick_2023.ribs.pickup_number;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gopick_2023.ObjectMapper;
import com.fenletor.gopick_2023.WebAPI;
import com.fenletor.gopick_2023.model.Components;
import com.fenletor.gopick_2023.model.PickupNumber;
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class PickupNumberInteractor_MembersInjector implements MembersInjector<PickupNumberInteractor> {
    /**
     * Provider of the interactor's nested PickupNumberPresenter type; it feeds both the base-class
     * presenter and the subclass presenter.
     */
    private final Provider<PickupNumberInteractor.PickupNumberPresenter> presenterProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Components> componentsProvider;

    private final Provider<ObjectMapper> objectMapperProvider;

    private final Provider<WebAPI> webAPIProvider;

    private final Provider<PickupNumberInteractor.Listener> listenerProvider;

    private final Provider<DateTimeFormatter> timeFormatterProvider;

    /**
     * Relay of whole PickupNumber arrays; the interactor receives the relay object itself, not its
     * current contents.
     */
    private final Provider<Relay<PickupNumber[]>> pickupNumbersProvider;

    private final Provider<Relay<MessageDialogViewModel>> showMessageDialogProvider;

    public PickupNumberInteractor_MembersInjector(
            Provider<PickupNumberInteractor.PickupNumberPresenter> presenterProvider,
            Provider<Context> contextProvider, Provider<Components> componentsProvider,
            Provider<ObjectMapper> objectMapperProvider, Provider<WebAPI> webAPIProvider,
            Provider<PickupNumberInteractor.Listener> listenerProvider,
            Provider<DateTimeFormatter> timeFormatterProvider,
            Provider<Relay<PickupNumber[]>> pickupNumbersProvider,
            Provider<Relay<MessageDialogViewModel>> showMessageDialogProvider) {
        this.presenterProvider = presenterProvider;
        this.contextProvider = contextProvider;
        this.componentsProvider = componentsProvider;
        this.objectMapperProvider = objectMapperProvider;
        this.webAPIProvider = webAPIProvider;
        this.listenerProvider = listenerProvider;
        this.timeFormatterProvider = timeFormatterProvider;
        this.pickupNumbersProvider = pickupNumbersProvider;
        this.showMessageDialogProvider = showMessageDialogProvider;
    }

    /**
     * Returns the MembersInjector interface type, so callers depend only on injectMembers.
     */
    public static MembersInjector<PickupNumberInteractor> create(
            Provider<PickupNumberInteractor.PickupNumberPresenter> presenterProvider,
            Provider<Context> contextProvider, Provider<Components> componentsProvider,
            Provider<ObjectMapper> objectMapperProvider, Provider<WebAPI> webAPIProvider,
            Provider<PickupNumberInteractor.Listener> listenerProvider,
            Provider<DateTimeFormatter> timeFormatterProvider,
            Provider<Relay<PickupNumber[]>> pickupNumbersProvider,
            Provider<Relay<MessageDialogViewModel>> showMessageDialogProvider) {
        return new PickupNumberInteractor_MembersInjector(presenterProvider, contextProvider, componentsProvider, objectMapperProvider, webAPIProvider, listenerProvider, timeFormatterProvider, pickupNumbersProvider, showMessageDialogProvider);
    }

    @Override
    public void injectMembers(PickupNumberInteractor instance) {
        // The presenter provider is queried twice, once for the base Interactor's field and once
        // for this class's field; unless that provider returns a shared instance, the two fields
        // can hold different objects.
        Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectPresenter(instance, presenterProvider.get());
        // Remaining fields follow one by one; their order has no effect because each assignment is
        // independent and no inject method reads another field.
        injectContext(instance, contextProvider.get());
        injectComponents(instance, componentsProvider.get());
        injectObjectMapper(instance, objectMapperProvider.get());
        injectWebAPI(instance, webAPIProvider.get());
        injectListener(instance, listenerProvider.get());
        injectTimeFormatter(instance, timeFormatterProvider.get());
        injectPickupNumbers(instance, pickupNumbersProvider.get());
        injectShowMessageDialog(instance, showMessageDialogProvider.get());
    }

    public static void injectPresenter(PickupNumberInteractor instance,
            PickupNumberInteractor.PickupNumberPresenter presenter) {
        // Plain assignment with no null check; it compiles only because the field is visible
        // within this package.
        instance.presenter = presenter;
    }

    public static void injectContext(PickupNumberInteractor instance, Context context) {
        instance.context = context;
    }

    public static void injectComponents(PickupNumberInteractor instance, Components components) {
        instance.components = components;
    }

    public static void injectObjectMapper(PickupNumberInteractor instance,
            ObjectMapper objectMapper) {
        instance.objectMapper = objectMapper;
    }

    public static void injectWebAPI(PickupNumberInteractor instance, WebAPI webAPI) {
        instance.webAPI = webAPI;
    }

    public static void injectListener(PickupNumberInteractor instance,
            PickupNumberInteractor.Listener listener) {
        instance.listener = listener;
    }

    public static void injectTimeFormatter(PickupNumberInteractor instance,
            DateTimeFormatter timeFormatter) {
        instance.timeFormatter = timeFormatter;
    }

    public static void injectPickupNumbers(PickupNumberInteractor instance,
            Relay<PickupNumber[]> pickupNumbers) {
        // Replaces any relay already stored in the field.
        instance.pickupNumbers = pickupNumbers;
    }

    public static void injectShowMessageDialog(PickupNumberInteractor instance,
            Relay<MessageDialogViewModel> showMessageDialog) {
        instance.showMessageDialog = showMessageDialog;
    }
}
