/*
 * Creates the Relay<MQTTMessage> used as the publisher relay by calling the module's static
 * method, and throws a NullPointerException if the module gives null.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.MQTTMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_MqttPublisherRelay$app_releaseFactory implements Factory<Relay<MQTTMessage>> {
  /**
   * The factory keeps no state, so create() hands out this one object instead of allocating a
   * factory per request.
   */
  private static final RootBuilder_Module_MqttPublisherRelay$app_releaseFactory INSTANCE = new RootBuilder_Module_MqttPublisherRelay$app_releaseFactory();

  @Override
  public Relay<MQTTMessage> get() {
    return mqttPublisherRelay$app_release();
  }

  public static RootBuilder_Module_MqttPublisherRelay$app_releaseFactory create() {
    return INSTANCE;
  }

  public static Relay<MQTTMessage> mqttPublisherRelay$app_release() {
    return Preconditions.checkNotNull(RootBuilder.Module.mqttPublisherRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
