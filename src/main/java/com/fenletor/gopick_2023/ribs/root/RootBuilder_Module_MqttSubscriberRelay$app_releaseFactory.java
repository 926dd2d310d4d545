/*
 * Creates the subscriber Relay<MQTTMessage> through the module's static method, and throws a
 * NullPointerException if the module returns null.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.MQTTMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_MqttSubscriberRelay$app_releaseFactory implements Factory<Relay<MQTTMessage>> {
  /**
   * The factory keeps no state, so this one instance serves every create() call.
   */
  private static final RootBuilder_Module_MqttSubscriberRelay$app_releaseFactory INSTANCE = new RootBuilder_Module_MqttSubscriberRelay$app_releaseFactory();

  @Override
  public Relay<MQTTMessage> get() {
    return mqttSubscriberRelay$app_release();
  }

  public static RootBuilder_Module_MqttSubscriberRelay$app_releaseFactory create() {
    return INSTANCE;
  }

  public static Relay<MQTTMessage> mqttSubscriberRelay$app_release() {
    return Preconditions.checkNotNull(RootBuilder.Module.mqttSubscriberRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
