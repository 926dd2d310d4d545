/*
 * Builds a PickupNumberInteractor by hand for tests, setting every injected field directly instead
 * of going through the dependency graph.
 */
package com.fenletor.gopick_2023.ribs.pickup_number;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.ObjectMapper;
import com.fenletor.gopick_2023.WebAPI;
import com.fenletor.gopick_2023.model.Components;
import com.fenletor.gopick_2023.model.PickupNumber;
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel;

import org.threeten.bp.format.DateTimeFormatter;

public class TestPickupNumberInteractor {

    private TestPickupNumberInteractor() {
        // Static methods only.
    }
    /**
     * Takes the same nine values, in the same order, that the member injector draws from its
     * providers.
     */
    public static PickupNumberInteractor create(
            PickupNumberInteractor.PickupNumberPresenter presenter, Context context, Components components, ObjectMapper objectMapper, WebAPI webAPI,
            PickupNumberInteractor.Listener listener, DateTimeFormatter timeFormatter, Relay<PickupNumber[]> pickupNumbers, Relay<MessageDialogViewModel> showMessageDialog
            ) {
        // Arguments may be mocks or null; no field is checked, so a test gets exactly what it
        // passes in.
        PickupNumberInteractor interactor = new PickupNumberInteractor();
        interactor.presenter = presenter;
        interactor.context = context;
        interactor.components = components;
        interactor.objectMapper = objectMapper;
        interactor.webAPI = webAPI;
        interactor.listener = listener;
        interactor.timeFormatter = timeFormatter;
        interactor.pickupNumbers = pickupNumbers;
        interactor.showMessageDialog = showMessageDialog;
        return interactor;
    }
}
