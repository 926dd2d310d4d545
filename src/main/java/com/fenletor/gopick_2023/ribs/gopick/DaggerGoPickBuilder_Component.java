/*
 * Wires the object graph for one GoPick screen, using Dagger. The nested Builder collects a parent
 * component, an interactor and a view, and build() checks that all three were set. The constructor
 * then runs initialize() once to create every provider. Objects owned by this graph (object
 * mapper, web API, the three relays, screen stack, router, listener, time formatter) are wrapped
 * in DoubleCheck, so each is made once and then shared by the accessors and by inject(). Context,
 * components, network and MQTT objects are read from the parent component on each request, and a
 * null from the parent throws a NullPointerException.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gopick_2023.ObjectMapper;
import com.fenletor.gopick_2023.WebAPI;
import com.fenletor.gopick_2023.model.Components;
import com.fenletor.gopick_2023.model.PickupNumber;
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel;
import com.fenletor.gopick_2023.ribs.pickup_number.PickupNumberInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class DaggerGoPickBuilder_Component implements GoPickBuilder.Component {
  /**
   * Source of context, components, network and MQTT objects; this class asks it again on every
   * request instead of keeping the results.
   */
  private final GoPickBuilder.ParentComponent parentComponent;

  /**
   * Wraps the view given to the builder, so every get() returns that same instance.
   */
  private Provider<GoPickView> viewProvider;

  private Provider<ObjectMapper> objectMapper$app_releaseProvider;

  private Provider<Components> componentsProvider;

  private Provider<Context> contextProvider;

  private Provider<Relay<PickupNumber[]>> pickupNumbersRelay$app_releaseProvider;

  private Provider<Relay<PickupNumber[]>> pickupNumberHistoryRelay$app_releaseProvider;

  private Provider<Relay<MessageDialogViewModel>> showMessageDialogRelay$app_releaseProvider;

  private Provider<GoPickInteractor.GoPickPresenter> presenter$app_releaseProvider;

  private Provider<GoPickInteractor> interactorProvider;

  private Provider<ScreenStack> screenStack$app_releaseProvider;

  private Provider<GoPickRouter> router$app_releaseProvider;

  private Provider<GoPickBuilder.Component> componentProvider;

  private Provider<WebAPI> webAPI$app_releaseProvider;

  private Provider<PickupNumberInteractor.Listener> pickupNumberListener$app_releaseProvider;

  private Provider<DateTimeFormatter> timeFormatter$app_releaseProvider;

  private DaggerGoPickBuilder_Component(
      GoPickBuilder.ParentComponent parentComponent,
      GoPickInteractor interactorArg,
      GoPickView viewArg) {
    this.parentComponent = parentComponent;
    initialize(parentComponent, interactorArg, viewArg);
  }

  public static GoPickBuilder.Component.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final GoPickBuilder.ParentComponent parentComponent,
      final GoPickInteractor interactorArg,
      final GoPickView viewArg) {
    // Order matters here: each factory below keeps the provider objects passed to it when it is
    // created, so a provider field must be assigned before any line that passes it; passing a
    // field not yet assigned would keep a null and fail at the first get().
    this.viewProvider = InstanceFactory.create(viewArg);
    // The view itself serves as the presenter
    this.presenter$app_releaseProvider = DoubleCheck.provider((Provider) viewProvider);
    // Not wrapped in DoubleCheck, so every get() calls parentComponent.components() again; this
    // class does no caching of it.
    this.componentsProvider = new com_fenletor_gopick_2023_ribs_gopick_GoPickBuilder_ParentComponent_components(parentComponent);
    // DoubleCheck memoizes: the first get() builds the mapper from the components current at that
    // moment, and later calls return that same mapper.
    this.objectMapper$app_releaseProvider = DoubleCheck.provider(GoPickBuilder_Module_ObjectMapper$app_releaseFactory.create(DaggerGoPickBuilder_Component.this.componentsProvider));
    this.contextProvider = new com_fenletor_gopick_2023_ribs_gopick_GoPickBuilder_ParentComponent_context(parentComponent);
    this.webAPI$app_releaseProvider = DoubleCheck.provider(GoPickBuilder_Module_WebAPI$app_releaseFactory.create(DaggerGoPickBuilder_Component.this.componentsProvider));
    // Each relay is created once per component and shared by the accessors and by inject(), so a
    // value accepted through one reference reaches subscribers holding the other.
    this.pickupNumbersRelay$app_releaseProvider = DoubleCheck.provider(GoPickBuilder_Module_PickupNumbersRelay$app_releaseFactory.create());
    this.pickupNumberHistoryRelay$app_releaseProvider = DoubleCheck.provider(GoPickBuilder_Module_PickupNumberHistoryRelay$app_releaseFactory.create());
    this.showMessageDialogRelay$app_releaseProvider = DoubleCheck.provider(GoPickBuilder_Module_ShowMessageDialogRelay$app_releaseFactory.create());
    // Hands this component itself to the router factory below.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactorArg);
    this.screenStack$app_releaseProvider = DoubleCheck.provider(GoPickBuilder_Module_ScreenStack$app_releaseFactory.create(DaggerGoPickBuilder_Component.this.viewProvider));
    // The router takes the memoized screen stack, so the router and screenStack() share one
    // ScreenStack.
    this.router$app_releaseProvider = DoubleCheck.provider(GoPickBuilder_Module_Router$app_releaseFactory.create(componentProvider, viewProvider, interactorProvider, screenStack$app_releaseProvider));
    // Built from the interactor given to the builder, not from whatever interactor is later passed
    // to inject().
    this.pickupNumberListener$app_releaseProvider = DoubleCheck.provider(GoPickBuilder_Module_PickupNumberListener$app_releaseFactory.create(interactorProvider));
    this.timeFormatter$app_releaseProvider = DoubleCheck.provider(GoPickBuilder_Module_TimeFormatter$app_releaseFactory.create(contextProvider));
  }

  @Override
  public void inject(GoPickInteractor interactor) {
    // The listener and router from this component keep using the builder's interactor, even if a
    // different instance is passed here.
    injectGoPickInteractor(interactor);
  }

  @Override
  public GoPickRouter gopickRouter() {
    // The first call builds the router, creating the screen stack as well if that has not happened
    // yet; later calls return the same router.
    return router$app_releaseProvider.get();
  }

  @Override
  public Context context() {
    // Not cached: each call asks the parent again, and a null result throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        parentComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Components components() {
    return Preconditions.checkNotNull(
        parentComponent.components(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ObjectMapper objectMapper() {
    return objectMapper$app_releaseProvider.get();
  }

  @Override
  public WebAPI webAPI() {
    return webAPI$app_releaseProvider.get();
  }

  @Override
  public PickupNumberInteractor.Listener pickupNumberListener() {
    return pickupNumberListener$app_releaseProvider.get();
  }

  @Override
  public ScreenStack screenStack() {
    return screenStack$app_releaseProvider.get();
  }

  @Override
  public DateTimeFormatter timeFormatter() {
    return timeFormatter$app_releaseProvider.get();
  }

  @Override
  public Relay<PickupNumber[]> pickupNumbersRelay() {
    return pickupNumbersRelay$app_releaseProvider.get();
  }

  @Override
  public Relay<PickupNumber[]> pickupNumberHistoryRelay() {
    return pickupNumberHistoryRelay$app_releaseProvider.get();
  }

  @Override
  public Relay<MessageDialogViewModel> showMessageDialogRelay() {
    return showMessageDialogRelay$app_releaseProvider.get();
  }

  /**
   * Presenter, object mapper, web API and the relays come from the memoized providers; context,
   * network, components and MQTT objects are read from the parent. Each argument is checked before
   * its own setter runs, so a null from the parent throws after the earlier fields are already
   * set, leaving the interactor partly filled.
   */
  private GoPickInteractor injectGoPickInteractor(GoPickInteractor instance) {
    Interactor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    GoPickInteractor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    GoPickInteractor_MembersInjector.injectContext(instance, Preconditions.checkNotNull(
        parentComponent.context(), "Cannot return null from a non-@Nullable component method"));
    GoPickInteractor_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(
        parentComponent.network(), "Cannot return null from a non-@Nullable component method"));
    GoPickInteractor_MembersInjector.injectComponents(instance, Preconditions.checkNotNull(
        parentComponent.components(), "Cannot return null from a non-@Nullable component method"));
    GoPickInteractor_MembersInjector.injectObjectMapper(instance, objectMapper$app_releaseProvider.get());
    GoPickInteractor_MembersInjector.injectWebAPI(instance, webAPI$app_releaseProvider.get());
    GoPickInteractor_MembersInjector.injectMqttConnection(instance, Preconditions.checkNotNull(
        parentComponent.mqttConnection(), "Cannot return null from a non-@Nullable component method"));
    GoPickInteractor_MembersInjector.injectMqttSubscriber(instance, Preconditions.checkNotNull(
        parentComponent.mqttSubscriber(), "Cannot return null from a non-@Nullable component method"));
    GoPickInteractor_MembersInjector.injectMqttPublisher(instance, Preconditions.checkNotNull(
        parentComponent.mqttPublisher(), "Cannot return null from a non-@Nullable component method"));
    GoPickInteractor_MembersInjector.injectPickupNumbersRelay(instance, pickupNumbersRelay$app_releaseProvider.get());
    GoPickInteractor_MembersInjector.injectUpdatePickupHistoryRelay(instance, pickupNumberHistoryRelay$app_releaseProvider.get());
    GoPickInteractor_MembersInjector.injectShowMessageDialog(instance, showMessageDialogRelay$app_releaseProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException and returns this for chaining;
   * calling a setter twice keeps the last value.
   */
  private static final class Builder implements GoPickBuilder.Component.Builder {
    private GoPickBuilder.ParentComponent parentComponent;

    private GoPickInteractor interactor;

    private GoPickView view;

    @Override
    public Builder parentComponent(GoPickBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder interactor(GoPickInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder view(GoPickView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GoPickBuilder.Component build() {
      // Throws IllegalStateException naming the type when its setter was never called; because of
      // this order, a missing parent is reported before a missing interactor or view.
      Preconditions.checkBuilderRequirement(parentComponent, GoPickBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, GoPickInteractor.class);
      Preconditions.checkBuilderRequirement(view, GoPickView.class);
      return new DaggerGoPickBuilder_Component(parentComponent, interactor, view);
    }
  }

  /**
   * Adapts the parent's components() method to a Provider with no caching, so each get() asks the
   * parent again and a null result throws.
   */
  private static class com_fenletor_gopick_2023_ribs_gopick_GoPickBuilder_ParentComponent_components implements Provider<Components> {
    private final GoPickBuilder.ParentComponent parentComponent;

    com_fenletor_gopick_2023_ribs_gopick_GoPickBuilder_ParentComponent_components(GoPickBuilder.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public Components get() {
      return Preconditions.checkNotNull(
          parentComponent.components(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same no-caching adapter for context(), used by the time-formatter factory.
   */
  private static class com_fenletor_gopick_2023_ribs_gopick_GoPickBuilder_ParentComponent_context implements Provider<Context> {
    private final GoPickBuilder.ParentComponent parentComponent;

    com_fenletor_gopick_2023_ribs_gopick_GoPickBuilder_ParentComponent_context(GoPickBuilder.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          parentComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
