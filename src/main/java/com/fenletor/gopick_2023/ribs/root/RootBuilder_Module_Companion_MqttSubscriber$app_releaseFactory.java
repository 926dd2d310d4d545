/*
 * Converts the MQTTMessage relay from its Provider into an Observable<MQTTMessage> through the
 * module method, rejecting null. The relay is resolved on every get(). Whether consumers of
 * different observables share a stream therefore depends on that Provider being memoized.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.MQTTMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_MqttSubscriber$app_releaseFactory implements Factory<Observable<MQTTMessage>> {
  private final RootBuilder.Module.Companion module;

  private final Provider<Relay<MQTTMessage>> mqttSubscriberRelayProvider;

  public RootBuilder_Module_Companion_MqttSubscriber$app_releaseFactory(RootBuilder.Module.Companion module,
      Provider<Relay<MQTTMessage>> mqttSubscriberRelayProvider) {
    this.module = module;
    this.mqttSubscriberRelayProvider = mqttSubscriberRelayProvider;
  }

  @Override
  public Observable<MQTTMessage> get() {
    // Order within get(): the relay is fetched first and then passed to the static method, which
    // calls the module and checks the result.
    return mqttSubscriber$app_release(module, mqttSubscriberRelayProvider.get());
  }

  public static RootBuilder_Module_Companion_MqttSubscriber$app_releaseFactory create(RootBuilder.Module.Companion module,
      Provider<Relay<MQTTMessage>> mqttSubscriberRelayProvider) {
    return new RootBuilder_Module_Companion_MqttSubscriber$app_releaseFactory(module, mqttSubscriberRelayProvider);
  }

  /**
   * Callers that already hold the relay can use this method directly. A null return from the
   * module raises NullPointerException with the given message.
   */
  public static Observable<MQTTMessage> mqttSubscriber$app_release(RootBuilder.Module.Companion module,
      Relay<MQTTMessage> relay) {
    return Preconditions.checkNotNull(
        module.mqttSubscriber$app_release(relay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
