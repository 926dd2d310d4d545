/*
 * Builds a MessageDialogInteractor with every dependency assigned by hand, for tests that bypass
 * the component.
 */
package com.fenletor.gopick_2023.ribs.message_dialog;

public class TestMessageDialogInteractor {
  private TestMessageDialogInteractor() {
    // static factory methods
  }

  public static MessageDialogInteractor create(
      MessageDialogInteractor.MessageDialogPresenter presenter,
      String title, String message, String negativeTitle, String positiveTitle,
      MessageDialogInteractor.Listener listener) {
    // Fields are set directly with no null checks, so null texts or a null listener are stored as
    // given.
    MessageDialogInteractor instance = new MessageDialogInteractor();
    instance.presenter = presenter;
    instance.title = title;
    instance.message = message;
    instance.negativeTitle = negativeTitle;
    instance.positiveTitle = positiveTitle;
    instance.listener = listener;
    return instance;
  }
}
