/*
 * Builds the root object graph. The Builder collects four required inputs, and initialize turns
 * each dependency into a Provider. The accessor methods and inject then hand out the results. Most
 * providers are wrapped in DoubleCheck, so each binding is created on the first get() and the same
 * instance goes to every later caller. The interactor receives the relay instances through inject.
 * The network, mqttConnection and mqttSubscriber observables are built from those same memoized
 * relays, and mqttPublisher returns its relay directly.
 */
package com.fenletor.gopick_2023.ribs.root;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.uber.rib.core.Interactor_MembersInjector;
import com.uber.rib.core.RibActivity;
import com.fenletor.gopick_2023.model.Components;
import com.fenletor.gopick_2023.model.MQTTMessage;
import com.fenletor.gopick_2023.ribs.initialize.InitializeInteractor;
import com.fenletor.gopick_2023.ribs.network_monitor.Network;
import com.fenletor.gopick_2023.ribs.network_monitor.NetworkMonitorInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class DaggerRootBuilder_Component implements RootBuilder.Component {
  /**
   * Holds this component itself so it can be handed to the router binding.
   */
  private Provider<RootBuilder.Component> componentProvider;

  private Provider<RootInteractor> interactorProvider;

  private Provider<RootRouter> routerProvider;

  /**
   * The four relay providers are memoized, so the interactor and the observables derived from the
   * relays see one relay each.
   */
  private Provider<Relay<Boolean>> mqttConnectionRelayProvider;

  private Provider<Relay<Network>> networkRelayProvider;

  private Provider<Relay<MQTTMessage>> mqttSubscriberRelayProvider;

  private Provider<Relay<MQTTMessage>> mqttPublisherRelayProvider;

  private Provider<RootView> viewProvider;

  /**
   * Backed by the view passed to the builder, cast to the presenter type.
   */
  private Provider<RootInteractor.RootPresenter> presenterProvider;

  private Provider<RibActivity> ribActivityProvider;

  /**
   * Backed by the RibActivity passed to the builder, cast to Context.
   */
  private Provider<Context> contextProvider;

  private Provider<NetworkMonitorInteractor.Listener> networkMonitorListenerProvider;

  private Provider<InitializeInteractor.Listener> initializeListenerProvider;

  private Provider<Observable<Network>> networkProvider;

  private Provider<Components> componentsProvider;

  private Provider<Observable<Boolean>> mqttConnectionProvider;

  private Provider<Observable<MQTTMessage>> mqttSubscriberProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked that all four
   * arguments are non-null.
   */
  private DaggerRootBuilder_Component(
      RootBuilder.ParentComponent parentComponent, 
      RootInteractor interactorParam, 
      RootView viewParam, 
      RibActivity ribActivityParam) {

    initialize(parentComponent, interactorParam, viewParam, ribActivityParam);

  }

  public static RootBuilder.Component.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each provider must be set before any factory that takes it as an
   * argument is created. For example, networkRelayProvider is set before networkProvider, because
   * the factory would otherwise capture a null field. The raw Provider casts need the unchecked
   * suppression.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RootBuilder.ParentComponent parentComponent,
      final RootInteractor interactorParam,  final RootView viewParam,
      final RibActivity ribActivityParam) {

    // InstanceFactory returns the given object on every get(), so DoubleCheck over it only caches
    // a value that is already fixed.
    this.viewProvider = InstanceFactory.<RootView>create(viewParam);
    this.presenterProvider = DoubleCheck.provider((Provider) viewProvider);
    this.ribActivityProvider = InstanceFactory.<RibActivity>create(ribActivityParam);
    this.contextProvider = DoubleCheck.provider((Provider) ribActivityProvider);
    this.networkRelayProvider = DoubleCheck.provider(RootBuilder_Module_NetworkRelay$app_releaseFactory.create());
    this.mqttConnectionRelayProvider = DoubleCheck.provider(RootBuilder_Module_MqttConnectionRelay$app_releaseFactory.create());
    this.mqttSubscriberRelayProvider = DoubleCheck.provider(RootBuilder_Module_MqttSubscriberRelay$app_releaseFactory.create());
    this.mqttPublisherRelayProvider = DoubleCheck.provider(RootBuilder_Module_MqttPublisherRelay$app_releaseFactory.create());
    this.componentProvider = InstanceFactory.<RootBuilder.Component>create(this);
    this.interactorProvider = InstanceFactory.<RootInteractor>create(interactorParam);
    // The first rootRouter() call creates the router from the component, the view and the
    // interactor. Later calls return that same router.
    this.routerProvider = DoubleCheck.provider(RootBuilder_Module_Router$app_releaseFactory.create(componentProvider, viewProvider, (Provider) interactorProvider));
    this.networkMonitorListenerProvider = DoubleCheck.provider(RootBuilder_Module_NetworkMonitorListener$app_releaseFactory.create(interactorProvider));
    this.initializeListenerProvider = DoubleCheck.provider(RootBuilder_Module_InitializeListener$app_releaseFactory.create(interactorProvider));
    this.networkProvider = DoubleCheck.provider(RootBuilder_Module_Network$app_releaseFactory.create(networkRelayProvider));
    this.componentsProvider = DoubleCheck.provider(RootBuilder_Module_Components$app_releaseFactory.create());
    this.mqttConnectionProvider = DoubleCheck.provider(RootBuilder_Module_MqttConnection$app_releaseFactory.create(mqttConnectionRelayProvider));
    this.mqttSubscriberProvider = DoubleCheck.provider(RootBuilder_Module_MqttSubscriber$app_releaseFactory.create(mqttSubscriberRelayProvider));
  }

  /**
   * Fills the fields of the given interactor. Every value comes from a memoized provider, so
   * calling inject again sets the same instances.
   */
  @Override
  public void inject(RootInteractor interactor) {
    injectRootInteractor(interactor);
  }

  @Override
  public RootRouter rootRouter() {
    return routerProvider.get();
  }

  @Override
  public NetworkMonitorInteractor.Listener networkMonitorListener() {
    return networkMonitorListenerProvider.get();
  }

  @Override
  public InitializeInteractor.Listener initializeListener() {
    return initializeListenerProvider.get();
  }

  /**
   * Returns the RibActivity that was given to the builder, typed as Context.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Observable<Network> network() {
    return networkProvider.get();
  }

  @Override
  public Components components() {
    return componentsProvider.get();
  }

  @Override
  public Observable<Boolean> mqttConnection() {
    // Built from the same relay that the interactor receives through injectMqttConnection.
    return mqttConnectionProvider.get();
  }

  @Override
  public Observable<MQTTMessage> mqttSubscriber() {
    return mqttSubscriberProvider.get();
  }

  /**
   * Returns the relay itself rather than an Observable, so callers can both push and observe
   * messages. It is the same instance that is injected as the interactor's publisher.
   */
  @Override
  public Relay<MQTTMessage> mqttPublisher() {
    return mqttPublisherRelayProvider.get();
  }

  /**
   * The presenter is set twice, once through the base Interactor injector and once through the
   * RootInteractor injector. Both receive the one memoized presenter.
   */
  private RootInteractor injectRootInteractor(RootInteractor instance) {
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    RootInteractor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    RootInteractor_MembersInjector.injectContext(instance, contextProvider.get());
    RootInteractor_MembersInjector.injectNetworkRelay(instance, networkRelayProvider.get());
    RootInteractor_MembersInjector.injectMqttConnection(instance, mqttConnectionRelayProvider.get());
    RootInteractor_MembersInjector.injectMqttSubscriber(instance, mqttSubscriberRelayProvider.get());
    RootInteractor_MembersInjector.injectMqttPublisher(instance, mqttPublisherRelayProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once, and calling a setter twice keeps the last value.
   */
  private static final class Builder implements RootBuilder.Component.Builder {
    private RootBuilder.ParentComponent parentComponent;

    private RootInteractor interactor;

    private RootView view;

    private RibActivity ribActivity;

    @Override
    public Builder parentComponent(RootBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder interactor(RootInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder view(RootView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder ribActivity(RibActivity ribActivity) {
      this.ribActivity = Preconditions.checkNotNull(ribActivity);
      return this;
    }

    @Override
    public RootBuilder.Component build() {
      // Each check throws IllegalStateException naming the class whose setter was never called, so
      // no component is built with a missing input.
      Preconditions.checkBuilderRequirement(parentComponent, RootBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, RootInteractor.class);
      Preconditions.checkBuilderRequirement(view, RootView.class);
      Preconditions.checkBuilderRequirement(ribActivity, RibActivity.class);
      return new DaggerRootBuilder_Component(parentComponent, interactor, view, ribActivity);
    }
  }
}
