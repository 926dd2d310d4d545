/*
 * Provides the subscriber relay of MQTTMessage from the module's no-argument method each time
 * get() runs. No caching happens here, so a single shared relay requires wrapping this factory in
 * DoubleCheck.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.MQTTMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_Companion_MqttSubscriberRelay$app_releaseFactory implements Factory<Relay<MQTTMessage>> {
  private final RootBuilder.Module.Companion module;

  public RootBuilder_Module_Companion_MqttSubscriberRelay$app_releaseFactory(RootBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public Relay<MQTTMessage> get() {
    return mqttSubscriberRelay$app_release(module);
  }

  public static RootBuilder_Module_Companion_MqttSubscriberRelay$app_releaseFactory create(RootBuilder.Module.Companion module) {
    return new RootBuilder_Module_Companion_MqttSubscriberRelay$app_releaseFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException with the message if the module yields null.
   */
  public static Relay<MQTTMessage> mqttSubscriberRelay$app_release(RootBuilder.Module.Companion module) {
    return Preconditions.checkNotNull(
        module.mqttSubscriberRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
