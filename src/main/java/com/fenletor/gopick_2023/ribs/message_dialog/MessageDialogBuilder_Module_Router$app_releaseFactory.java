/*
 * Supplies a MessageDialogRouter through the static
 * MessageDialogBuilder.Module.router$app_release, so, unlike the companion-based variant, it needs
 * no module instance. On its own, each get() builds a new router. The dialog component wraps it in
 * DoubleCheck, so there it runs once per component.
 */
package com.fenletor.gopick_2023.ribs.message_dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageDialogBuilder_Module_Router$app_releaseFactory implements Factory<MessageDialogRouter> {
  private final Provider<MessageDialogBuilder.Component> componentProvider;

  private final Provider<MessageDialogView> viewProvider;

  private final Provider<MessageDialogInteractor> interactorProvider;

  public MessageDialogBuilder_Module_Router$app_releaseFactory(
      Provider<MessageDialogBuilder.Component> componentProvider,
      Provider<MessageDialogView> viewProvider,
      Provider<MessageDialogInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessageDialogRouter  get() {
    // Each provider is read at call time, so the wrapped component, view and interactor are
    // fetched only when a router is actually built.
    return router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static MessageDialogBuilder_Module_Router$app_releaseFactory create(
      Provider<MessageDialogBuilder.Component> componentProvider,
      Provider<MessageDialogView> viewProvider,
      Provider<MessageDialogInteractor> interactorProvider) {
    return new MessageDialogBuilder_Module_Router$app_releaseFactory(componentProvider, viewProvider, interactorProvider);
  }

  public static MessageDialogRouter  router$app_release(MessageDialogBuilder.Component component,
      MessageDialogView view, MessageDialogInteractor interactor) {
    // A null result from the module method is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(MessageDialogBuilder.Module.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
