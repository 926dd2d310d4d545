/*
 * Obtains the Boolean relay from the module's no-argument method on every get(). No instance is
 * held here, so sharing one relay needs a caching wrapper such as DoubleCheck.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_Companion_MqttConnectionRelay$app_releaseFactory implements Factory<Relay<Boolean>> {
  private final RootBuilder.Module.Companion module;

  public RootBuilder_Module_Companion_MqttConnectionRelay$app_releaseFactory(RootBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public Relay<Boolean> get() {
    return mqttConnectionRelay$app_release(module);
  }

  public static RootBuilder_Module_Companion_MqttConnectionRelay$app_releaseFactory create(RootBuilder.Module.Companion module) {
    return new RootBuilder_Module_Companion_MqttConnectionRelay$app_releaseFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so callers
   * never receive a null relay.
   */
  public static Relay<Boolean> mqttConnectionRelay$app_release(RootBuilder.Module.Companion module) {
    return Preconditions.checkNotNull(
        module.mqttConnectionRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
