/*
 * Turns the Boolean relay from its Provider into an Observable<Boolean> through the module method.
 * A null result is rejected. Each get() fetches the relay again and calls the module again.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_MqttConnection$app_releaseFactory implements Factory<Observable<Boolean>> {
  private final RootBuilder.Module.Companion module;

  private final Provider<Relay<Boolean>> mqttConnectionRelayProvider;

  public RootBuilder_Module_Companion_MqttConnection$app_releaseFactory(RootBuilder.Module.Companion module,
      Provider<Relay<Boolean>> mqttConnectionRelayProvider) {
    this.module = module;
    this.mqttConnectionRelayProvider = mqttConnectionRelayProvider;
  }

  @Override
  public Observable<Boolean> get() {
    // If the relay Provider is memoized, every Observable built here comes from that single relay.
    return mqttConnection$app_release(module, mqttConnectionRelayProvider.get());
  }

  public static RootBuilder_Module_Companion_MqttConnection$app_releaseFactory create(RootBuilder.Module.Companion module,
      Provider<Relay<Boolean>> mqttConnectionRelayProvider) {
    return new RootBuilder_Module_Companion_MqttConnection$app_releaseFactory(module, mqttConnectionRelayProvider);
  }

  /**
   * Accepts an already resolved relay, so a caller that holds the relay can use this method
   * without a factory.
   */
  public static Observable<Boolean> mqttConnection$app_release(RootBuilder.Module.Companion module,
      Relay<Boolean> relay) {
    return Preconditions.checkNotNull(
        module.mqttConnection$app_release(relay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
