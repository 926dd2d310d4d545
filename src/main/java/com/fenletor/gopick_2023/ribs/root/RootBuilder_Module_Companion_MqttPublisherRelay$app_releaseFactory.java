/*
 * Supplies the publisher relay of MQTTMessage by calling the module's no-argument method. It holds
 * nothing between calls, so every get() reaches the module again. A null result is rejected.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.model.MQTTMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_Companion_MqttPublisherRelay$app_releaseFactory implements Factory<Relay<MQTTMessage>> {
  private final RootBuilder.Module.Companion module;

  public RootBuilder_Module_Companion_MqttPublisherRelay$app_releaseFactory(RootBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public Relay<MQTTMessage> get() {
    // Without a DoubleCheck around this factory, two get() calls may hand out different relays.
    return mqttPublisherRelay$app_release(module);
  }

  public static RootBuilder_Module_Companion_MqttPublisherRelay$app_releaseFactory create(RootBuilder.Module.Companion module) {
    return new RootBuilder_Module_Companion_MqttPublisherRelay$app_releaseFactory(module);
  }

  /**
   * Static entry point: checkNotNull either returns the module's relay unchanged or throws
   * NullPointerException.
   */
  public static Relay<MQTTMessage> mqttPublisherRelay$app_release(RootBuilder.Module.Companion module) {
    return Preconditions.checkNotNull(
        module.mqttPublisherRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
