/*
 * Copies twelve dependencies into package-visible fields of a GoPickInteractor, acting as a Dagger
 * MembersInjector. The static create method stores one Provider per dependency. injectMembers then
 * calls get() on each provider in a fixed sequence and hands each result to a matching static
 * inject method, which does a plain field assignment. The static inject methods need no injector
 * instance, so a generated component can call them one by one instead of going through
 * injectMembers. Nothing is checked for null here, so whatever a provider returns is stored as-is.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gopick_2023.ObjectMapper;
import com.fenletor.gopick_2023.WebAPI;
import com.fenletor.gopick_2023.model.Components;
import com.fenletor.gopick_2023.model.MQTTMessage;
import com.fenletor.gopick_2023.model.PickupNumber;
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel;
import com.fenletor.gopick_2023.ribs.network_monitor.Network;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field and never replaces them after construction; get() is
 * deferred until injectMembers runs, so one injector can fill several interactors, each receiving
 * whatever the providers return at that moment.
 */
public final class GoPickInteractor_MembersInjector implements MembersInjector<GoPickInteractor> {
  private final Provider<GoPickInteractor.GoPickPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Observable<Network>> networkProvider;

  private final Provider<Components> componentsProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<WebAPI> webAPIProvider;

  private final Provider<Observable<Boolean>> mqttConnectionProvider;

  private final Provider<Observable<MQTTMessage>> mqttSubscriberProvider;

  private final Provider<Relay<MQTTMessage>> mqttPublisherProvider;

  private final Provider<Relay<PickupNumber[]>> pickupNumbersRelayProvider;

  /**
   * Has the same type as pickupNumbersRelayProvider, so the two are told apart only by their
   * position in the constructor and create argument lists; swapping them still compiles but routes
   * each relay into the other's field.
   */
  private final Provider<Relay<PickupNumber[]>> updatePickupHistoryRelayProvider;

  private final Provider<Relay<MessageDialogViewModel>> showMessageDialogProvider;

  public GoPickInteractor_MembersInjector(
      Provider<GoPickInteractor.GoPickPresenter> presenterProvider,
      Provider<Context> contextProvider,
      Provider<Observable<Network>> networkProvider,
      Provider<Components> componentsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<WebAPI> webAPIProvider,
      Provider<Observable<Boolean>> mqttConnectionProvider,
      Provider<Observable<MQTTMessage>> mqttSubscriberProvider,
      Provider<Relay<MQTTMessage>> mqttPublisherProvider,
      Provider<Relay<PickupNumber[]>> pickupNumbersRelayProvider,
      Provider<Relay<PickupNumber[]>> updatePickupHistoryRelayProvider,
      Provider<Relay<MessageDialogViewModel>> showMessageDialogProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.componentsProvider = componentsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.webAPIProvider = webAPIProvider;
    this.mqttConnectionProvider = mqttConnectionProvider;
    this.mqttSubscriberProvider = mqttSubscriberProvider;
    this.mqttPublisherProvider = mqttPublisherProvider;
    this.pickupNumbersRelayProvider = pickupNumbersRelayProvider;
    this.updatePickupHistoryRelayProvider = updatePickupHistoryRelayProvider;
    this.showMessageDialogProvider = showMessageDialogProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, returning the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<GoPickInteractor> create(
      Provider<GoPickInteractor.GoPickPresenter> presenterProvider,
      Provider<Context> contextProvider,
      Provider<Observable<Network>> networkProvider,
      Provider<Components> componentsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<WebAPI> webAPIProvider,
      Provider<Observable<Boolean>> mqttConnectionProvider,
      Provider<Observable<MQTTMessage>> mqttSubscriberProvider,
      Provider<Relay<MQTTMessage>> mqttPublisherProvider,
      Provider<Relay<PickupNumber[]>> pickupNumbersRelayProvider,
      Provider<Relay<PickupNumber[]>> updatePickupHistoryRelayProvider,
      Provider<Relay<MessageDialogViewModel>> showMessageDialogProvider) {
    return new GoPickInteractor_MembersInjector(presenterProvider, contextProvider, networkProvider, componentsProvider, objectMapperProvider, webAPIProvider, mqttConnectionProvider, mqttSubscriberProvider, mqttPublisherProvider, pickupNumbersRelayProvider, updatePickupHistoryRelayProvider, showMessageDialogProvider);
  }

  @Override
  public void injectMembers(GoPickInteractor instance) {
    // Fills the presenter field that the RIBs base Interactor class declares, separately from the
    // field GoPickInteractor declares itself, which is set on the next line.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // presenterProvider.get() is called a second time here, so both presenter fields hold the same
    // object only if that provider returns the same instance on each call.
    injectPresenter(instance, presenterProvider.get());
    // Each remaining dependency is fetched and assigned independently; a provider that throws
    // stops the sequence, leaving earlier fields set and later ones untouched.
    injectContext(instance, contextProvider.get());
    injectNetwork(instance, networkProvider.get());
    injectComponents(instance, componentsProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectWebAPI(instance, webAPIProvider.get());
    injectMqttConnection(instance, mqttConnectionProvider.get());
    injectMqttSubscriber(instance, mqttSubscriberProvider.get());
    injectMqttPublisher(instance, mqttPublisherProvider.get());
    injectPickupNumbersRelay(instance, pickupNumbersRelayProvider.get());
    injectUpdatePickupHistoryRelay(instance, updatePickupHistoryRelayProvider.get());
    injectShowMessageDialog(instance, showMessageDialogProvider.get());
  }

  /**
   * Each static inject method writes straight into a field of the interactor, so those fields must
   * stay non-private and in this package; renaming or hiding one breaks these assignments at
   * compile time.
   */
  public static void injectPresenter(GoPickInteractor instance,
      GoPickInteractor.GoPickPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectContext(GoPickInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectNetwork(GoPickInteractor instance, Observable<Network> network) {
    instance.network = network;
  }

  public static void injectComponents(GoPickInteractor instance, Components components) {
    instance.components = components;
  }

  public static void injectObjectMapper(GoPickInteractor instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectWebAPI(GoPickInteractor instance, WebAPI webAPI) {
    instance.webAPI = webAPI;
  }

  public static void injectMqttConnection(GoPickInteractor instance,
      Observable<Boolean> mqttConnection) {
    instance.mqttConnection = mqttConnection;
  }

  public static void injectMqttSubscriber(GoPickInteractor instance,
      Observable<MQTTMessage> mqttSubscriber) {
    instance.mqttSubscriber = mqttSubscriber;
  }

  public static void injectMqttPublisher(GoPickInteractor instance,
      Relay<MQTTMessage> mqttPublisher) {
    instance.mqttPublisher = mqttPublisher;
  }

  public static void injectPickupNumbersRelay(GoPickInteractor instance,
      Relay<PickupNumber[]> pickupNumbersRelay) {
    instance.pickupNumbersRelay = pickupNumbersRelay;
  }

  public static void injectUpdatePickupHistoryRelay(GoPickInteractor instance,
      Relay<PickupNumber[]> updatePickupHistoryRelay) {
    instance.updatePickupHistoryRelay = updatePickupHistoryRelay;
  }

  public static void injectShowMessageDialog(GoPickInteractor instance,
      Relay<MessageDialogViewModel> showMessageDialog) {
    instance.showMessageDialog = showMessageDialog;
  }
}
