/*
 * Builds the dependency graph for the pickup number history screen. A Builder collects a parent
 * component, an interactor and a view, checks that all three were set, then creates the component.
 * initialize wraps those objects in providers and wires a single cached router from them. inject
 * fills an existing interactor's fields from the view, acting as presenter, and from objects the
 * parent component exposes. pickupnumberhistoryRouter returns the cached router.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history;

import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPickupNumberHistoryBuilder_Component implements PickupNumberHistoryBuilder.Component {
  /**
   * Kept after initialize because every inject call reads the context, web API, formatter, relay
   * and other shared objects from it.
   */
  private final PickupNumberHistoryBuilder.ParentComponent parentComponent;

  private Provider<PickupNumberHistoryInteractor.PickupNumberHistoryPresenter> presenterProvider;

  private Provider<PickupNumberHistoryView> viewProvider;

  private Provider<PickupNumberHistoryBuilder.Component> componentProvider;

  private Provider<PickupNumberHistoryInteractor> interactorProvider;

  private Provider<PickupNumberHistoryRouter> routerProvider;

  private DaggerPickupNumberHistoryBuilder_Component(PickupNumberHistoryBuilder.ParentComponent parentComponent, PickupNumberHistoryInteractor interactorParam, PickupNumberHistoryView viewParam) {
    this.parentComponent = parentComponent;
    initialize(parentComponent, interactorParam, viewParam);
  }

  public static PickupNumberHistoryBuilder.Component.Builder builder() {
    return new DaggerPickupNumberHistoryBuilder_Component.Builder();
  }

  private void initialize(final PickupNumberHistoryBuilder.ParentComponent parentComponent,
      final PickupNumberHistoryInteractor interactorParam, final PickupNumberHistoryView viewParam) {
    // InstanceFactory hands back the given object on every get, so the view and interactor are
    // exactly the instances passed to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    // The view itself serves as the presenter
    this.presenterProvider = DoubleCheck.provider((Provider) this.viewProvider);
    // The component provides itself, so the router factory receives this very graph.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    // DoubleCheck makes the router a lazy singleton within this component. The module method runs
    // on the first get, and every later get returns that same router.
    this.routerProvider = DoubleCheck.provider(PickupNumberHistoryBuilder_Module_Router$app_releaseFactory.create(componentProvider, viewProvider, (Factory) interactorProvider));
  }

  @Override
  public void inject(PickupNumberHistoryInteractor interactor) {
    injectPickupNumberHistoryInteractor(interactor);
  }

  @Override
  public PickupNumberHistoryRouter pickupnumberhistoryRouter() {
    // Each call returns the same router instance, created on the first request.
    return routerProvider.get();
  }

  private PickupNumberHistoryInteractor injectPickupNumberHistoryInteractor(PickupNumberHistoryInteractor instance) {
    // The same presenter is written first to the base Interactor's field and then to this
    // interactor's own presenter field.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    PickupNumberHistoryInteractor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // Each value from the parent is null-checked before its field is set. A null throws a
    // NullPointerException with this message, and fields set earlier in this method stay set.
    PickupNumberHistoryInteractor_MembersInjector.injectContext(instance, Preconditions.checkNotNull(parentComponent.context(), "Cannot return null from a non-@Nullable component method"));
    PickupNumberHistoryInteractor_MembersInjector.injectComponents(instance, Preconditions.checkNotNull(parentComponent.components(), "Cannot return null from a non-@Nullable component method"));
    PickupNumberHistoryInteractor_MembersInjector.injectObjectMapper(instance, Preconditions.checkNotNull(parentComponent.objectMapper(), "Cannot return null from a non-@Nullable component method"));
    PickupNumberHistoryInteractor_MembersInjector.injectWebAPI(instance, Preconditions.checkNotNull(parentComponent.webAPI(), "Cannot return null from a non-@Nullable component method"));
    // The Listener field is filled from the parent's pickupNumberHistoryInteractor method.
    PickupNumberHistoryInteractor_MembersInjector.injectListener(instance, Preconditions.checkNotNull(parentComponent.pickupNumberHistoryInteractor(), "Cannot return null from a non-@Nullable component method"));
    PickupNumberHistoryInteractor_MembersInjector.injectTimeFormatter(instance, Preconditions.checkNotNull(parentComponent.timeFormatter(), "Cannot return null from a non-@Nullable component method"));
    PickupNumberHistoryInteractor_MembersInjector.injectPickupNumberHistory(instance, Preconditions.checkNotNull(parentComponent.pickupNumberHistoryRelay(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters reject null at once. build throws IllegalStateException naming the missing type if any
   * of the three was never set.
   */
  private static final class Builder implements PickupNumberHistoryBuilder.Component.Builder {
    private PickupNumberHistoryBuilder.ParentComponent parentComponent;

    private PickupNumberHistoryInteractor interactor;

    private PickupNumberHistoryView view;

    @Override
    public Builder parentComponent(PickupNumberHistoryBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder interactor(PickupNumberHistoryInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder view(PickupNumberHistoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PickupNumberHistoryBuilder.Component build() {
      Preconditions.checkBuilderRequirement(parentComponent, PickupNumberHistoryBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, PickupNumberHistoryInteractor.class);
      Preconditions.checkBuilderRequirement(view, PickupNumberHistoryView.class);
      // Each build creates a new component with its own router singleton.
      return new DaggerPickupNumberHistoryBuilder_Component(parentComponent, interactor, view);
    }
  }
}
