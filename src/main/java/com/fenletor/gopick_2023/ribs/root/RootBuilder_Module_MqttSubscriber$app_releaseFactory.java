/*
 * Turns the subscriber Relay<MQTTMessage> into an Observable<MQTTMessage>: get() reads the relay
 * from its provider, passes it to the module's mqttSubscriber method and returns the result only
 * if it is non-null.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.MQTTMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RootBuilder_Module_MqttSubscriber$app_releaseFactory implements Factory<Observable<MQTTMessage>> {
  /**
   * Read on every get() call and never cached in this factory.
   */
  private final Provider<Relay<MQTTMessage>> mqttSubscriberRelayProvider;

  public RootBuilder_Module_MqttSubscriber$app_releaseFactory(Provider<Relay<MQTTMessage>> mqttSubscriberRelayProvider) {
    this.mqttSubscriberRelayProvider = mqttSubscriberRelayProvider;
  }

  @Override
  public Observable<MQTTMessage> get() {
    return mqttSubscriber$app_release(mqttSubscriberRelayProvider.get());
  }

  public static RootBuilder_Module_MqttSubscriber$app_releaseFactory create(
      Provider<Relay<MQTTMessage>> mqttSubscriberRelayProvider) {
    return new RootBuilder_Module_MqttSubscriber$app_releaseFactory(mqttSubscriberRelayProvider);
  }

  public static Observable<MQTTMessage> mqttSubscriber$app_release(Relay<MQTTMessage> mqttSubscriberRelay) {
    // Callers typed on Observable cannot push messages, since accept belongs to Relay; a null from
    // the module raises a NullPointerException.
    return Preconditions.checkNotNull(RootBuilder.Module.mqttSubscriber$app_release(mqttSubscriberRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
