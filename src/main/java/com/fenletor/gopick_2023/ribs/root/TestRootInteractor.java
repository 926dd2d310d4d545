/*
 * Builds a RootInteractor without Dagger by writing the presenter, the context and the four relays
 * straight into its fields, the same six that RootInteractor_MembersInjector assigns.
 */
package com.fenletor.gopick_2023.ribs.root;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.MQTTMessage;
import com.fenletor.gopick_2023.ribs.network_monitor.Network;

public class TestRootInteractor {

/**
 * The private constructor keeps this a static-only helper, so callers go through create().
 */
private TestRootInteractor() {

}

public static RootInteractor create(
        RootInteractor.RootPresenter presenter,
                                    Context context,
                                    Relay<Network> networkRelay,
                                    Relay<Boolean> mqttConnection,
                                    Relay<MQTTMessage> mqtt_subscriber,
                                    Relay<MQTTMessage> mqtt_publisher) {
    // Unlike RootInteractor_MembersInjector, this method does not call
    // Interactor_MembersInjector.injectPresenter; only RootInteractor's own fields are written.
    RootInteractor interactor = new RootInteractor();
    interactor.presenter = presenter;
    interactor.context = context;
    interactor.networkRelay = networkRelay;
    interactor.mqttConnection = mqttConnection;
    interactor.mqttSubscriber = mqtt_subscriber;
    interactor.mqttPublisher = mqtt_publisher;
    return interactor;

}
}
