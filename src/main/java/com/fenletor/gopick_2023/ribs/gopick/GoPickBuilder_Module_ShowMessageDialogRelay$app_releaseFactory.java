/*
 * Supplies the Relay of MessageDialogViewModel by calling the static no-argument
 * GoPickBuilder.Module.showMessageDialogRelay$app_release method. The factory has no state, so a
 * single INSTANCE is handed out by create. Each get() still calls the module.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoPickBuilder_Module_ShowMessageDialogRelay$app_releaseFactory implements Factory<Relay<MessageDialogViewModel>> {
  /**
   * A single instance suffices because the class holds no fields.
   */
  private static final GoPickBuilder_Module_ShowMessageDialogRelay$app_releaseFactory INSTANCE = new GoPickBuilder_Module_ShowMessageDialogRelay$app_releaseFactory();

  @Override
  public Relay<MessageDialogViewModel> get() {
    return showMessageDialogRelay$app_release();
  }

  public static GoPickBuilder_Module_ShowMessageDialogRelay$app_releaseFactory create() {
    return INSTANCE;
  }

  public static Relay<MessageDialogViewModel> showMessageDialogRelay$app_release() {
    return Preconditions.checkNotNull(GoPickBuilder.Module.showMessageDialogRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
