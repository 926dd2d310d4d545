/*
 * Creates the Relay<Boolean> used for connection state by calling the static module method, and
 * rejects a null result with a NullPointerException.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_MqttConnectionRelay$app_releaseFactory implements Factory<Relay<Boolean>> {
  /**
   * Having no fields, the factory is shared as this single instance returned from create().
   */
  private static final RootBuilder_Module_MqttConnectionRelay$app_releaseFactory INSTANCE = new RootBuilder_Module_MqttConnectionRelay$app_releaseFactory();

  @Override
  public Relay<Boolean> get() {
    return mqttConnectionRelay$app_release();
  }

  public static RootBuilder_Module_MqttConnectionRelay$app_releaseFactory create() {
    return INSTANCE;
  }

  /**
   * Each call invokes the module method again, and that method decides whether a new relay comes
   * back each time.
   */
  public static Relay<Boolean> mqttConnectionRelay$app_release() {
    return Preconditions.checkNotNull(RootBuilder.Module.mqttConnectionRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
