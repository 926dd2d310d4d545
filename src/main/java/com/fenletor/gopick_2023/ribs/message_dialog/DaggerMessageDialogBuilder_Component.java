/*
 * Wires one message dialog: a builder collects the interactor, view, dialog texts, listener and
 * parent component, checks the required ones, and constructs a component that holds them. The
 * component wraps the view and interactor in providers and exposes the view as the presenter. It
 * builds the router lazily, once, through a memoizing provider that also receives the component
 * itself. inject() is how the interactor gets its presenter, texts and listener; it only writes
 * fields, so it has to run before the interactor reads them. Usual order: set every required
 * builder value, call build(), inject the interactor, then ask for the router.
 */
package com.fenletor.gopick_2023.ribs.message_dialog;

import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance serves one dialog; the strings and listener are fixed at construction and copied
 * into every interactor passed to inject().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMessageDialogBuilder_Component implements MessageDialogBuilder.Component {
  // Texts are kept exactly as the builder received them; title and positiveTitle are non-null,
  // while message and negativeTitle may be null because the builder never checks them.
  private final String title;

  private final String message;

  private final String negativeTitle;

  private final String positiveTitle;

  private final MessageDialogInteractor.Listener messageDialogListener;

  // Wraps this component itself so the router factory can hand the component to the router it
  // builds.
  private Provider<MessageDialogBuilder.Component> componentProvider;

  private Provider<MessageDialogView> viewProvider;

  private Provider<MessageDialogInteractor> interactorProvider;

  // DoubleCheck memoizes it, so every get() returns the same view instance cast to the presenter
  // type.
  private Provider<MessageDialogInteractor.MessageDialogPresenter> presenter$app_releaseProvider;

  // Memoized: the first get() calls the module's router method, and every later get() returns that
  // same router.
  private Provider<MessageDialogRouter> router$app_releaseProvider;

  private DaggerMessageDialogBuilder_Component(MessageDialogBuilder.ParentComponent parentComponent,
      MessageDialogInteractor interactorArg, MessageDialogView viewArg, String title, String message,
      String negativeTitle, String positiveTitle,
      MessageDialogInteractor.Listener messageDialogListenerArg) {
    this.title = title;
    this.message = message;
    this.negativeTitle = negativeTitle;
    this.positiveTitle = positiveTitle;
    this.messageDialogListener = messageDialogListenerArg;
    // initialize() receives the same values but only builds providers; the strings injected later
    // come from the fields assigned just above.
    initialize(parentComponent, interactorArg, viewArg, title, message, negativeTitle, positiveTitle, messageDialogListenerArg);

  }

  // Returns a fresh builder with nothing set; each call starts over.
  public static MessageDialogBuilder.Component.Builder builder() {
    return new Builder();
  }

  private void initialize(final MessageDialogBuilder.ParentComponent parentComponent,
      final MessageDialogInteractor interactorArg, final MessageDialogView viewArg,
      final String title, final String message, final String negativeTitle,
      final String positiveTitle, final MessageDialogInteractor.Listener messageDialogListenerArg) {

    this.viewProvider = (Provider<MessageDialogView>) InstanceFactory.create(viewArg);
    // The view doubles as the presenter.
    this.presenter$app_releaseProvider = DoubleCheck.provider((Provider) viewProvider);
    // Must be assigned before the router provider is created, because that factory captures
    // componentProvider, viewProvider and interactorProvider as they are at that moment.
    this.componentProvider = (Provider<MessageDialogBuilder.Component>) InstanceFactory.<MessageDialogBuilder.Component>create(this);
    this.interactorProvider = (Provider<MessageDialogInteractor>) InstanceFactory.create(interactorArg);
    // DoubleCheck delays building the router until the first messagedialogRouter() call and reuses
    // it afterwards.
    this.router$app_releaseProvider = DoubleCheck.provider((Provider<MessageDialogRouter>) MessageDialogBuilder_Module_Router$app_releaseFactory.create(componentProvider, viewProvider, (Provider) interactorProvider));


  }

  @Override
  public void inject(MessageDialogInteractor interactor) {
    // Fills the given interactor in place; the helper's return value is discarded.
    injectMessageDialogInteractor(interactor);
  }

  @Override
  public MessageDialogRouter messagedialogRouter() {
    return router$app_releaseProvider.get();
  }

  private MessageDialogInteractor injectMessageDialogInteractor(
      MessageDialogInteractor instance) {
    // The same memoized view instance is handed to the base Interactor injector and then assigned
    // to this class's own presenter field.
    Interactor_MembersInjector.injectPresenter(instance,
            (MessageDialogInteractor.MessageDialogPresenter) presenter$app_releaseProvider.get());

    MessageDialogInteractor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    // Texts and listener come from this component's fields, so every interactor injected by one
    // component gets identical values, with a null message or negativeTitle passed through
    // unchanged.
    MessageDialogInteractor_MembersInjector.injectTitle(instance, title);
    MessageDialogInteractor_MembersInjector.injectMessage(instance, message);
    MessageDialogInteractor_MembersInjector.injectNegativeTitle(instance, negativeTitle);
    MessageDialogInteractor_MembersInjector.injectPositiveTitle(instance, positiveTitle);
    MessageDialogInteractor_MembersInjector.injectListener(instance, messageDialogListener);
    return instance;
  }

  // Setters may be called in any order and more than once; the last value wins.
  private static final class Builder implements MessageDialogBuilder.Component.Builder {
    private MessageDialogBuilder.ParentComponent parentComponent;

    private MessageDialogInteractor interactor;

    private MessageDialogView view;

    private String title;

    private String message;

    private String negativeTitle;

    private String positiveTitle;

    private MessageDialogInteractor.Listener messageDialogListener;

    @Override
    public Builder interactor(MessageDialogInteractor interactor) {
      // Non-null setters throw NullPointerException immediately, so a null is reported where it is
      // passed rather than at build().
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder view(MessageDialogView view) {
      this.view = Preconditions.<MessageDialogView>checkNotNull(view);
      return this;
    }

    @Override
    public Builder title(String title) {
      this.title = Preconditions.<String>checkNotNull(title);
      return this;
    }

    @Override
    public Builder message(String message) {
      // message and negativeTitle accept null and are optional: build() does not check them, so an
      // unset one reaches the interactor as null.
      this.message = message;
      return this;
    }

    @Override
    public Builder negativeTitle(String negativeTitle) {
      this.negativeTitle = negativeTitle;
      return this;
    }

    @Override
    public Builder positiveTitle(String positiveTitle) {
      this.positiveTitle = Preconditions.<String>checkNotNull(positiveTitle);
      return this;
    }

    @Override
    public Builder messageDialogListener(MessageDialogInteractor.Listener messageDialogListener) {
      this.messageDialogListener = Preconditions.<MessageDialogInteractor.Listener>checkNotNull(messageDialogListener);
      return this;
    }

    @Override
    public Builder parentComponent(MessageDialogBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.<MessageDialogBuilder.ParentComponent>checkNotNull(parentComponent);
      return this;
    }

    @Override
    public MessageDialogBuilder.Component build() {
      // Any required value still unset throws IllegalStateException naming its type; leaving
      // message and negativeTitle unset does not stop build().
      Preconditions.checkBuilderRequirement(interactor, MessageDialogInteractor.class);
      Preconditions.checkBuilderRequirement(view, MessageDialogView.class);
      Preconditions.checkBuilderRequirement(title, String.class);
      Preconditions.checkBuilderRequirement(positiveTitle, String.class);
      Preconditions.checkBuilderRequirement(messageDialogListener, MessageDialogInteractor.Listener.class);
      Preconditions.checkBuilderRequirement(parentComponent, MessageDialogBuilder.ParentComponent.class);
      return new DaggerMessageDialogBuilder_Component(parentComponent, interactor, view, title, message, negativeTitle, positiveTitle, messageDialogListener);
    }
  }
}
