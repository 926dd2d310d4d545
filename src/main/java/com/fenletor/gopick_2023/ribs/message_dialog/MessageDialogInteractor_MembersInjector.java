/*
 * Fills a MessageDialogInteractor's presenter, four text fields and listener in one of two ways.
 * injectMembers() uses a set of providers fixed at construction, while the dialog component calls
 * the static per-field setters directly. injectMembers() reads each provider once per call, in a
 * fixed order, and writes straight into the fields, so those fields must be reachable from this
 * package. Nothing here checks for null; whatever is supplied, null included, is stored.
 */
package com.fenletor.gopick_2023.ribs.message_dialog;

import com.uber.rib.core.Interactor_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageDialogInteractor_MembersInjector implements MembersInjector<MessageDialogInteractor> {
  // Six providers, one per injected value; they are read only inside injectMembers().
  private final Provider<MessageDialogInteractor.MessageDialogPresenter> presenterProvider;

  private final Provider<String> titleProvider;

  private final Provider<String> messageProvider;

  private final Provider<String> negativeTitleProvider;

  private final Provider<String> positiveTitleProvider;

  private final Provider<MessageDialogInteractor.Listener> listenerProvider;

  public MessageDialogInteractor_MembersInjector(
      Provider<MessageDialogInteractor.MessageDialogPresenter> presenterProvider,
      Provider<String> titleProvider, Provider<String> messageProvider,
      Provider<String> negativeTitleProvider, Provider<String> positiveTitleProvider,
      Provider<MessageDialogInteractor.Listener> listenerProvider) {
    this.presenterProvider = presenterProvider;
    this.titleProvider = titleProvider;
    this.messageProvider = messageProvider;
    this.negativeTitleProvider = negativeTitleProvider;
    this.positiveTitleProvider = positiveTitleProvider;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<MessageDialogInteractor> create(
      Provider<MessageDialogInteractor.MessageDialogPresenter> presenterProvider,
      Provider<String> titleProvider, Provider<String> messageProvider,
      Provider<String> negativeTitleProvider, Provider<String> positiveTitleProvider,
      Provider<MessageDialogInteractor.Listener> listenerProvider) {
    return new MessageDialogInteractor_MembersInjector(presenterProvider, titleProvider, messageProvider, negativeTitleProvider, positiveTitleProvider, listenerProvider);
  }

  @Override
  public void injectMembers(MessageDialogInteractor instance) {
    // The presenter provider is read twice, once for the base Interactor injector and once for
    // this class's field; a provider that does not memoize would hand the two different instances.
    Interactor_MembersInjector.injectPresenter(instance, (MessageDialogInteractor.MessageDialogPresenter) presenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTitle(instance, titleProvider.get());
    injectMessage(instance, messageProvider.get());
    injectNegativeTitle(instance, negativeTitleProvider.get());
    injectPositiveTitle(instance, positiveTitleProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  // Public and static so the dialog component can set single fields without building a
  // provider-based injector.
  public static void injectPresenter(MessageDialogInteractor instance,
      MessageDialogInteractor.MessageDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTitle(MessageDialogInteractor instance, String title) {
    instance.title = title;
  }

  public static void injectMessage(MessageDialogInteractor instance, String message) {
    instance.message = message;
  }

  public static void injectNegativeTitle(MessageDialogInteractor instance, String negativeTitle) {
    instance.negativeTitle = negativeTitle;
  }

  public static void injectPositiveTitle(MessageDialogInteractor instance, String positiveTitle) {
    instance.positiveTitle = positiveTitle;
  }

  public static void injectListener(MessageDialogInteractor instance,
      MessageDialogInteractor.Listener listener) {
    instance.listener = listener;
  }
}
