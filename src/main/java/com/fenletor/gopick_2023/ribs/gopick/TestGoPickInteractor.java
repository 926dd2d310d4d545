/*
 * Builds a GoPickInteractor without Dagger by assigning each of the twelve arguments straight into
 * the interactor's package-visible fields. Unlike GoPickInteractor_MembersInjector, it sets only
 * the presenter field GoPickInteractor declares itself and does not call
 * Interactor_MembersInjector for the base class's presenter.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.ObjectMapper;
import com.fenletor.gopick_2023.WebAPI;
import com.fenletor.gopick_2023.model.Components;
import com.fenletor.gopick_2023.model.MQTTMessage;
import com.fenletor.gopick_2023.model.PickupNumber;
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel;
import com.fenletor.gopick_2023.ribs.network_monitor.Network;

import io.reactivex.Observable;

/**
 * Test class for {@link GoPickInteractor}.
 *
 * <p>Contains only a factory method that builds a {@link GoPickInteractor} with the given
 * dependencies set directly.
 */
public class TestGoPickInteractor {

    /**
     * The private constructor keeps the class from being instantiated, leaving create as its only
     * entry point.
     */
    private TestGoPickInteractor() {}

    /**
     * Arguments are stored unchecked, so a null argument stays null; the parameter order matches
     * the injector's create method, including the two Relay<PickupNumber[]> arguments, with
     * pickupNumbersRelay before updatePickupHistoryRelay.
     */
    public static GoPickInteractor create(GoPickInteractor.GoPickPresenter presenter, Context context, Observable<Network> network, Components components, ObjectMapper objectMapper, WebAPI webAPI, Observable<Boolean> mqttConnection, Observable<MQTTMessage> mqttSubscriber, Relay<MQTTMessage> mqttPublisher, Relay<PickupNumber[]> pickupNumbersRelay, Relay<PickupNumber[]> updatePickupHistoryRelay, Relay<MessageDialogViewModel> showMessageDialog) {

        GoPickInteractor interactor = new GoPickInteractor();
        interactor.presenter = presenter;
        interactor.context = context;
        interactor.network = network;
        interactor.components = components;
        interactor.objectMapper = objectMapper;
        interactor.webAPI = webAPI;
        interactor.mqttConnection = mqttConnection;
        interactor.mqttSubscriber = mqttSubscriber;
        interactor.mqttPublisher = mqttPublisher;
        interactor.pickupNumbersRelay = pickupNumbersRelay;
        interactor.updatePickupHistoryRelay = updatePickupHistoryRelay;
        interactor.showMessageDialog = showMessageDialog;

        return interactor;
    }
}
