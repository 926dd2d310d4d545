/*
 * Supplies a MessageDialogRouter by calling the router method of a given module companion object.
 * The component, view and interactor it passes are read from three providers. get() reads all
 * three providers on every call and creates a new router each time, so any reuse has to come from
 * a memoizing wrapper. The static router$app_release can also be called directly with ready
 * values.
 */
package com.fenletor.gopick_2023.ribs.message_dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageDialogBuilder_Module_Companion_Router$app_releaseFactory implements Factory<MessageDialogRouter> {
  private final MessageDialogBuilder.Module.Companion module;

  private final Provider<MessageDialogBuilder.Component> componentProvider;

  private final Provider<MessageDialogView> viewProvider;

  private final Provider<MessageDialogInteractor> interactorProvider;

  public MessageDialogBuilder_Module_Companion_Router$app_releaseFactory(
      MessageDialogBuilder.Module.Companion module,
      Provider<MessageDialogBuilder.Component> componentProvider,
      Provider<MessageDialogView> viewProvider,
      Provider<MessageDialogInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessageDialogRouter  get() {
    // Providers are read in argument order: component, then view, then interactor.
    return router$app_release(module, componentProvider.get(), viewProvider.get(), interactorProvider.get()) ;
  }

  public static MessageDialogBuilder_Module_Companion_Router$app_releaseFactory create(
      MessageDialogBuilder.Module.Companion module,
      Provider<MessageDialogBuilder.Component> componentProvider,
      Provider<MessageDialogView> viewProvider,
      Provider<MessageDialogInteractor> interactorProvider) {
    return new MessageDialogBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, viewProvider, interactorProvider);
  }

  public static MessageDialogRouter  router$app_release(
      MessageDialogBuilder.Module.Companion module, MessageDialogBuilder.Component component,
      MessageDialogView view, MessageDialogInteractor interactor) {
    // A null router from the module becomes a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(module.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
