/*
 * Exposes a Relay of MessageDialogViewModel as an Observable by passing the relay to the static
 * GoPickBuilder.Module.showMessageDialog$app_release method. Because that method is static, no
 * module instance is stored. The relay is fetched from its provider on every get(). Whether that
 * is the same relay that other code emits dialog models into depends on the provider's scoping.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class GoPickBuilder_Module_ShowMessageDialog$app_releaseFactory implements Factory<Observable<MessageDialogViewModel>> {
  /**
   * Provider of the dialog relay. It is asked on each get(), not cached here.
   */
  private final Provider<Relay<MessageDialogViewModel>> showMessageDialogRelayProvider;

  public GoPickBuilder_Module_ShowMessageDialog$app_releaseFactory(
      Provider<Relay<MessageDialogViewModel>> showMessageDialogRelayProvider) {
    this.showMessageDialogRelayProvider = showMessageDialogRelayProvider;
  }

  @Override
  public Observable<MessageDialogViewModel> get() {
    return showMessageDialog$app_release(showMessageDialogRelayProvider.get());
  }

  public static GoPickBuilder_Module_ShowMessageDialog$app_releaseFactory create(
      Provider<Relay<MessageDialogViewModel>> showMessageDialogRelayProvider) {
    return new GoPickBuilder_Module_ShowMessageDialog$app_releaseFactory(showMessageDialogRelayProvider);
  }

  public static Observable<MessageDialogViewModel> showMessageDialog$app_release(
      Relay<MessageDialogViewModel> showMessageDialogRelay) {
    // A null Observable from the module stops here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNull(GoPickBuilder.Module.showMessageDialog$app_release(showMessageDialogRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
