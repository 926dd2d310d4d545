/*
 * Supplies the Relay of MessageDialogViewModel by calling the companion module's no-argument
 * showMessageDialogRelay$app_release method. Each get() repeats that call, so whether callers
 * receive a fresh relay or a shared one depends on the companion method and on any scoping wrapped
 * around this factory.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoPickBuilder_Module_Companion_ShowMessageDialogRelay$app_releaseFactory implements Factory<Relay<MessageDialogViewModel>> {
  private final GoPickBuilder.Module.Companion module;

  public GoPickBuilder_Module_Companion_ShowMessageDialogRelay$app_releaseFactory(
      GoPickBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public Relay<MessageDialogViewModel> get() {
    return showMessageDialogRelay$app_release(module);
  }

  public static GoPickBuilder_Module_Companion_ShowMessageDialogRelay$app_releaseFactory create(
      GoPickBuilder.Module.Companion module) {
    return new GoPickBuilder_Module_Companion_ShowMessageDialogRelay$app_releaseFactory(module);
  }

  public static Relay<MessageDialogViewModel> showMessageDialogRelay$app_release(
      GoPickBuilder.Module.Companion instance) {
    // The companion instance is the receiver here, so a null module given to the constructor fails
    // at this call. A null result fails in checkNotNull.
    return Preconditions.checkNotNull(instance.showMessageDialogRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
