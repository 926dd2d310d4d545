/*
 * Fills the fields of an already constructed RootInteractor from six providers: the presenter, an
 * Android Context, the network relay, the Boolean connection relay and the two MQTTMessage relays
 * for subscribing and publishing. injectMembers first sets the base Interactor presenter through
 * the library's own injector, then sets each RootInteractor field through the static inject
 * methods, which can also be called one at a time. Injection here is done only by assigning
 * fields, so the instance must already exist and its constructor cannot rely on these fields.
 */
package com.fenletor.gopick_2023.ribs.root;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gopick_2023.model.MQTTMessage;
import com.fenletor.gopick_2023.ribs.network_monitor.Network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootInteractor_MembersInjector implements MembersInjector<RootInteractor> {
  /**
   * Read twice per injection: once for the base Interactor field and once for RootInteractor's own
   * presenter field.
   */
  private final Provider<RootInteractor.RootPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Relay<Network>> networkRelayProvider;

  private final Provider<Relay<Boolean>> mqttConnectionProvider;

  /**
   * Has the same type as mqttPublisherProvider, so the two are told apart only by their position
   * in the constructor and in create().
   */
  private final Provider<Relay<MQTTMessage>> mqttSubscriberProvider;

  private final Provider<Relay<MQTTMessage>> mqttPublisherProvider;

  public RootInteractor_MembersInjector(Provider<RootInteractor.RootPresenter> presenterProvider,
      Provider<Context> contextProvider, Provider<Relay<Network>> networkRelayProvider,
      Provider<Relay<Boolean>> mqttConnectionProvider,
      Provider<Relay<MQTTMessage>> mqttSubscriberProvider,
      Provider<Relay<MQTTMessage>> mqttPublisherProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.networkRelayProvider = networkRelayProvider;
    this.mqttConnectionProvider = mqttConnectionProvider;
    this.mqttSubscriberProvider = mqttSubscriberProvider;
    this.mqttPublisherProvider = mqttPublisherProvider;
  }

  public static MembersInjector<RootInteractor> create(
      Provider<RootInteractor.RootPresenter> presenterProvider, Provider<Context> contextProvider,
      Provider<Relay<Network>> networkRelayProvider,
      Provider<Relay<Boolean>> mqttConnectionProvider,
      Provider<Relay<MQTTMessage>> mqttSubscriberProvider,
      Provider<Relay<MQTTMessage>> mqttPublisherProvider) {
    // Argument order must match the constructor: the two Relay<MQTTMessage> providers share a
    // type, so swapping them would still compile but would inject subscriber and publisher the
    // wrong way round.
    return new RootInteractor_MembersInjector(presenterProvider, contextProvider, networkRelayProvider, mqttConnectionProvider, mqttSubscriberProvider, mqttPublisherProvider);
  }

  @Override
  public void injectMembers(RootInteractor instance) {
    // The base class field is set before the subclass field, and each uses its own
    // presenterProvider.get() call, so an unscoped provider would supply two separate presenters.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectContext(instance, contextProvider.get());
    injectNetworkRelay(instance, networkRelayProvider.get());
    injectMqttConnection(instance, mqttConnectionProvider.get());
    injectMqttSubscriber(instance, mqttSubscriberProvider.get());
    injectMqttPublisher(instance, mqttPublisherProvider.get());
  }

  public static void injectPresenter(RootInteractor instance, RootInteractor.RootPresenter presenter) {
    // Writing the field directly like this needs the field to be visible from this package, so it
    // cannot be private.
    instance.presenter = presenter;
  }

  public static void injectContext(RootInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectNetworkRelay(RootInteractor instance, Relay<Network> networkRelay) {
    instance.networkRelay = networkRelay;
  }

  public static void injectMqttConnection(RootInteractor instance, Relay<Boolean> mqttConnection) {
    instance.mqttConnection = mqttConnection;
  }

  public static void injectMqttSubscriber(RootInteractor instance,
      Relay<MQTTMessage> mqttSubscriber) {
    instance.mqttSubscriber = mqttSubscriber;
  }

  public static void injectMqttPublisher(RootInteractor instance, Relay<MQTTMessage> mqttPublisher) {
    instance.mqttPublisher = mqttPublisher;
  }
}
