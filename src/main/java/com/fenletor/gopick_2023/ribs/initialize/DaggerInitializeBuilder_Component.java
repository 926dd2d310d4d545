/*
 * Wires the Initialize screen's dependency graph from a parent component, an interactor and a
 * view, all of which the nested Builder requires before build() succeeds. The constructor runs
 * initialize, which wraps the view and interactor as constant providers, reuses the view as the
 * presenter, and sets up a lazily created, cached router. inject fills an interactor's presenter
 * fields from that provider, and its listener, context and components from the parent component,
 * checking each for null.
 */
package com.fenletor.gopick_2023.ribs.initialize;

import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInitializeBuilder_Component implements InitializeBuilder.Component {
  private final InitializeBuilder.ParentComponent parentComponent;

  private Provider<InitializeInteractor.InitializePresenter> presenter$app_releaseProvider;

  private Provider<InitializeBuilder.Component> componentProvider;

  private Provider<InitializeView> viewProvider;

  private Provider<InitializeInteractor> interactorProvider;

  private Provider<InitializeRouter> router$app_releaseProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already verified that all
   * three arguments are non-null.
   */
  private DaggerInitializeBuilder_Component(InitializeBuilder.ParentComponent parentComponent,
      InitializeInteractor interactorParam, InitializeView viewParam) {
    this.parentComponent = parentComponent;

    initialize(parentComponent, interactorParam, viewParam);
  }

  public static InitializeBuilder.Component.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final InitializeBuilder.ParentComponent parentComponent,
      final InitializeInteractor interactorParam, final InitializeView viewParam) {
    this.viewProvider = InstanceFactory.<InitializeView>create(viewParam);
    // The view itself serves as the presenter.
    this.presenter$app_releaseProvider = DoubleCheck.provider((Provider) viewProvider);
    // The component provider returns this same instance, letting the router factory receive the
    // component it belongs to.
    this.componentProvider = InstanceFactory.<InitializeBuilder.Component>create(this);
    this.interactorProvider = InstanceFactory.<InitializeInteractor>create(interactorParam);
    // DoubleCheck makes the router lazy and single: the first get() calls the module factory, and
    // every later get() returns that same router, so initializeRouter never builds a second one.
    this.router$app_releaseProvider = DoubleCheck.provider(InitializeBuilder_Module_Router$app_releaseFactory.create(componentProvider, viewProvider, interactorProvider));
  }

  @Override
  public void inject(InitializeInteractor initializeInteractor) {
    injectInitializeInteractor(initializeInteractor);
  }

  @Override
  public InitializeRouter initializeRouter() {
    return router$app_releaseProvider.get();
  }

  private InitializeInteractor injectInitializeInteractor(InitializeInteractor instance) {
    // The presenter provider is also wrapped in DoubleCheck, so both presenter fields, the base
    // Interactor's and InitializeInteractor's own, receive the same view object.
    Interactor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    InitializeInteractor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    // The parent component's result is fetched on each inject call; a null return throws
    // NullPointerException with this message instead of being stored.
    InitializeInteractor_MembersInjector.injectListener(instance, Preconditions.checkNotNull(parentComponent.initializeListener(), "Cannot return null from a non-@Nullable component method"));
    InitializeInteractor_MembersInjector.injectContext(instance, Preconditions.checkNotNull(parentComponent.context(), "Cannot return null from a non-@Nullable component method"));
    InitializeInteractor_MembersInjector.injectComponents(instance, Preconditions.checkNotNull(parentComponent.components(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements InitializeBuilder.Component.Builder {
    private InitializeBuilder.ParentComponent parentComponent;

    private InitializeInteractor interactor;

    private InitializeView view;

    @Override
    public Builder parentComponent(InitializeBuilder.ParentComponent component) {
      // Each setter rejects null at once and overwrites any earlier value, so calling it twice
      // keeps the last argument.
      this.parentComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder interactor(InitializeInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder view(InitializeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public InitializeBuilder.Component build() {
      // Throws IllegalStateException naming the missing type if any of the three setters was never
      // called.
      Preconditions.checkBuilderRequirement(parentComponent, InitializeBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, InitializeInteractor.class);
      Preconditions.checkBuilderRequirement(view, InitializeView.class);
      return new DaggerInitializeBuilder_Component(parentComponent, interactor, view);
    }
  }
}
