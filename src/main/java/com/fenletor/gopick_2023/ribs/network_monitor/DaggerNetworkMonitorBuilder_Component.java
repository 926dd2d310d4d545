/*
 * Assembles the network-monitor scope: a builder collects the parent component and the interactor,
 * then initialize() wires the providers that networkmonitorRouter() and inject() draw from. The
 * presenter and router are each built once, on first use, and reused for the life of the
 * component. Context and listener are read from the parent component on every inject() call. The
 * router is always built around the interactor given to the builder, not whatever instance is
 * later passed to inject().
 */
package com.fenletor.gopick_2023.ribs.network_monitor;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNetworkMonitorBuilder_Component implements NetworkMonitorBuilder.Component {
  private final NetworkMonitorBuilder.ParentComponent parentComponent;

  private Provider<EmptyPresenter> presenter$app_releaseProvider;

  private Provider<NetworkMonitorBuilder.Component> componentProvider;

  private Provider<NetworkMonitorInteractor> interactorProvider;

  private Provider<NetworkMonitorRouter> router$app_releaseProvider;

  private DaggerNetworkMonitorBuilder_Component(
      NetworkMonitorBuilder.ParentComponent parentComponentParam,
      NetworkMonitorInteractor interactorParam) {
    this.parentComponent = parentComponentParam;
    // parentComponent is stored first; initialize() only creates providers and builds nothing, so
    // no parent method runs during construction.
    initialize(parentComponentParam, interactorParam);
  }

  public static NetworkMonitorBuilder.Component.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NetworkMonitorBuilder.ParentComponent parentComponentParam,
      final NetworkMonitorInteractor interactorParam) {
    this.presenter$app_releaseProvider = DoubleCheck.provider(NetworkMonitorBuilder_Module_Presenter$app_releaseFactory.create());
    // Wraps this component while it is still being set up; this works because the router factory
    // only calls get() on it when the router is first requested, after initialize() has returned.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    // The router is created on the first networkmonitorRouter() call and the same instance is
    // returned afterwards.
    this.router$app_releaseProvider = DoubleCheck.provider(NetworkMonitorBuilder_Module_Router$app_releaseFactory.create(componentProvider, interactorProvider));
  }

  @Override
  public void inject(NetworkMonitorInteractor interactor) {
    injectNetworkMonitorInteractor(interactor);
  }

  @Override
  public NetworkMonitorRouter networkmonitorRouter() {
    return router$app_releaseProvider.get();
  }

  private NetworkMonitorInteractor injectNetworkMonitorInteractor(
      NetworkMonitorInteractor instance) {
    // The presenter goes into the base Interactor field; repeated inject() calls receive the same
    // cached presenter.
    Interactor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    // A null context from the parent throws NullPointerException with this message; the listener
    // check below behaves the same way.
    NetworkMonitorInteractor_MembersInjector.injectContext(instance, Preconditions.checkNotNull(parentComponent.context(), "Cannot return null from a non-@Nullable component method"));
    NetworkMonitorInteractor_MembersInjector.injectListener(instance, Preconditions.checkNotNull(parentComponent.networkMonitorListener(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements NetworkMonitorBuilder.Component.Builder {
    private NetworkMonitorInteractor interactor;

    private NetworkMonitorBuilder.ParentComponent parentComponent;

    @Override
    public Builder interactor(NetworkMonitorInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder parentComponent(NetworkMonitorBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public NetworkMonitorBuilder.Component build() {
      // build() throws IllegalStateException if either setter was never called; the setters
      // themselves reject null with NullPointerException.
      Preconditions.checkBuilderRequirement(interactor, NetworkMonitorInteractor.class);
      Preconditions.checkBuilderRequirement(parentComponent, NetworkMonitorBuilder.ParentComponent.class);
      return new DaggerNetworkMonitorBuilder_Component(parentComponent, interactor);
    }
  }
}
