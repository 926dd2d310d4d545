/*
 * Exposes the Boolean connection relay as a plain Observable: get() takes the relay from its
 * provider and passes it through RootBuilder.Module.mqttConnection. Callers typed on Observable
 * can subscribe but cannot push values, because accept is a Relay method. A null result from the
 * module fails with a NullPointerException.
 */
package com.fenletor.gopick_2023.ribs.root;

import com.jakewharton.rxrelay2.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RootBuilder_Module_MqttConnection$app_releaseFactory implements Factory<Observable<Boolean>> {
  private final Provider<Relay<Boolean>> mqttConnectionRelayProvider;

  public RootBuilder_Module_MqttConnection$app_releaseFactory(Provider<Relay<Boolean>> mqttConnectionRelayProvider) {
    this.mqttConnectionRelayProvider = mqttConnectionRelayProvider;
  }

  @Override
  public Observable<Boolean> get() {
    // The relay is requested on every get(), so whether one relay is shared is decided by that
    // relay's own binding and not by this factory.
    return mqttConnection$app_release(mqttConnectionRelayProvider.get());
  }

  public static RootBuilder_Module_MqttConnection$app_releaseFactory create(
      Provider<Relay<Boolean>> mqttConnectionRelayProvider) {
    return new RootBuilder_Module_MqttConnection$app_releaseFactory(mqttConnectionRelayProvider);
  }

  public static Observable<Boolean> mqttConnection$app_release(Relay<Boolean> mqttConnectionRelay) {
    return Preconditions.checkNotNull(RootBuilder.Module.mqttConnection$app_release(mqttConnectionRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
