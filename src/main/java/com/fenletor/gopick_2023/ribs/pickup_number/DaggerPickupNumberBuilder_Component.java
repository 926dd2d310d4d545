/*
 * Assembles the pickup-number scope: a builder takes the parent component, the interactor and the
 * view, and the component exposes a router, a history listener and several values forwarded from
 * the parent. The view passed in also serves as the presenter, so the interactor talks to exactly
 * that view. Router, presenter and history listener are each created once on first request and
 * reused. Forwarded values such as context and web API are fetched from the parent on every call
 * and rejected if null. inject() fills an interactor's presenter, parent services and relays.
 */
package com.fenletor.gopick_2023.ribs.pickup_number;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gopick_2023.ObjectMapper;
import com.fenletor.gopick_2023.WebAPI;
import com.fenletor.gopick_2023.model.Components;
import com.fenletor.gopick_2023.model.PickupNumber;
import com.fenletor.gopick_2023.ribs.pickup_number_history.PickupNumberHistoryInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class DaggerPickupNumberBuilder_Component implements PickupNumberBuilder.Component {
  private final PickupNumberBuilder.ParentComponent parentComponent;

  private Provider<PickupNumberView> viewProvider;

  private Provider<PickupNumberInteractor.PickupNumberPresenter> presenter$app_releaseProvider;

  private Provider<PickupNumberBuilder.Component> componentProvider;

  private Provider<PickupNumberInteractor> interactorProvider;

  private Provider<ScreenStack> screenStackProvider;

  private Provider<PickupNumberRouter> router$app_releaseProvider;

  private Provider<PickupNumberHistoryInteractor.Listener> pickupNumberHistoryInteractor$app_releaseProvider;

  private DaggerPickupNumberBuilder_Component(
      PickupNumberBuilder.ParentComponent parentComponentParam,
      PickupNumberInteractor interactorParam,
      PickupNumberView viewParam) {
    this.parentComponent = parentComponentParam;
    initialize(parentComponentParam, interactorParam, viewParam);
  }

  public static PickupNumberBuilder.Component.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PickupNumberBuilder.ParentComponent parentComponentParam,
      final PickupNumberInteractor interactorParam, final PickupNumberView viewParam) {
    this.viewProvider = InstanceFactory.create(viewParam);
    // The raw cast lets the view itself serve as the presenter, so the presenter provider returns
    // the very view instance given to the builder.
    this.presenter$app_releaseProvider = DoubleCheck.provider((Provider) viewProvider);
    // Wraps this component while it is still being set up; the router factory only reads it when
    // the router is first requested, after initialize() finishes.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    // Defers the parent's screenStack() call until the router is built, instead of calling it
    // during setup.
    this.screenStackProvider = new ScreenStackProvider(parentComponentParam);
    // The router combines component, view, interactor and screen stack, and is built once on the
    // first pickupnumberRouter() call.
    this.router$app_releaseProvider = DoubleCheck.provider(PickupNumberBuilder_Module_Router$app_releaseFactory.create(componentProvider, viewProvider, interactorProvider, screenStackProvider));
    // The history listener is derived from the builder-supplied interactor and cached, so every
    // pickupNumberHistoryInteractor() call returns the same object.
    this.pickupNumberHistoryInteractor$app_releaseProvider = DoubleCheck.provider(PickupNumberBuilder_Module_PickupNumberHistoryInteractor$app_releaseFactory.create(interactorProvider));
  }

  @Override
  public void inject(PickupNumberInteractor interactor) {
    injectPickupNumberInteractor(interactor);
  }

  @Override
  public PickupNumberRouter pickupnumberRouter() {
    return router$app_releaseProvider.get();
  }

  /**
   * Each forwarding method like this one asks the parent anew and throws NullPointerException with
   * the message if it returns null; no value is cached here.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNull(parentComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Components components() {
    return Preconditions.checkNotNull(parentComponent.components(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ObjectMapper objectMapper() {
    return Preconditions.checkNotNull(parentComponent.objectMapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebAPI webAPI() {
    return Preconditions.checkNotNull(parentComponent.webAPI(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PickupNumberHistoryInteractor.Listener pickupNumberHistoryInteractor() {
    return pickupNumberHistoryInteractor$app_releaseProvider.get();
  }

  @Override
  public DateTimeFormatter timeFormatter() {
    return Preconditions.checkNotNull(parentComponent.timeFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards the parent's pickupNumberHistoryRelay(), a separate accessor from the
   * pickupNumbersRelay() used during injection.
   */
  @Override
  public Relay<PickupNumber[]> pickupNumberHistoryRelay() {
    return Preconditions.checkNotNull(parentComponent.pickupNumberHistoryRelay(), "Cannot return null from a non-@Nullable component method");
  }

  private PickupNumberInteractor injectPickupNumberInteractor(PickupNumberInteractor instance) {
    // The same cached presenter is written twice, once into the base Interactor field and once
    // into PickupNumberInteractor's own field, so both references point at the view.
    Interactor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    PickupNumberInteractor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    // Every parent lookup below is null-checked; a null from any one throws NullPointerException,
    // leaving the fields after it unset while those before it stay injected.
    PickupNumberInteractor_MembersInjector.injectContext(instance, Preconditions.checkNotNull(parentComponent.context(), "Cannot return null from a non-@Nullable component method"));
    PickupNumberInteractor_MembersInjector.injectComponents(instance, Preconditions.checkNotNull(parentComponent.components(), "Cannot return null from a non-@Nullable component method"));
    PickupNumberInteractor_MembersInjector.injectObjectMapper(instance, Preconditions.checkNotNull(parentComponent.objectMapper(), "Cannot return null from a non-@Nullable component method"));
    PickupNumberInteractor_MembersInjector.injectWebAPI(instance, Preconditions.checkNotNull(parentComponent.webAPI(), "Cannot return null from a non-@Nullable component method"));
    PickupNumberInteractor_MembersInjector.injectListener(instance, Preconditions.checkNotNull(parentComponent.pickupNumberListener(), "Cannot return null from a non-@Nullable component method"));
    PickupNumberInteractor_MembersInjector.injectTimeFormatter(instance, Preconditions.checkNotNull(parentComponent.timeFormatter(), "Cannot return null from a non-@Nullable component method"));
    // The relays are taken from the parent at injection time; later changes to what the parent
    // returns do not reach this interactor.
    PickupNumberInteractor_MembersInjector.injectPickupNumbers(instance, Preconditions.checkNotNull(parentComponent.pickupNumbersRelay(), "Cannot return null from a non-@Nullable component method"));
    PickupNumberInteractor_MembersInjector.injectShowMessageDialog(instance, Preconditions.checkNotNull(parentComponent.showMessageDialogRelay(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Looks up the screen stack from the parent on each get() and rejects a null result.
   */
  private static class ScreenStackProvider implements Provider<ScreenStack> {
    private final PickupNumberBuilder.ParentComponent parentComponent;

    ScreenStackProvider(PickupNumberBuilder.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ScreenStack get() {
      return Preconditions.checkNotNull(parentComponent.screenStack(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements PickupNumberBuilder.Component.Builder {
    private PickupNumberBuilder.ParentComponent parentComponent;

    private PickupNumberInteractor interactor;

    private PickupNumberView view;

    @Override
    public Builder parentComponent(PickupNumberBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder interactor(PickupNumberInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder view(PickupNumberView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PickupNumberBuilder.Component build() {
      // All three inputs are mandatory; a missing one throws IllegalStateException naming its
      // class, checked in the order parent, interactor, view.
      Preconditions.checkBuilderRequirement(parentComponent, PickupNumberBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, PickupNumberInteractor.class);
      Preconditions.checkBuilderRequirement(view, PickupNumberView.class);
      return new DaggerPickupNumberBuilder_Component(parentComponent, interactor, view);
    }
  }
}
