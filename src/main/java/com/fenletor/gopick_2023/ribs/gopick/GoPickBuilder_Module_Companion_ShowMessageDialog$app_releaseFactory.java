/*
 * Supplies an Observable of MessageDialogViewModel to the Dagger graph by passing a relay to the
 * showMessageDialog$app_release method on a GoPickBuilder.Module.Companion instance. Each get()
 * call first asks the provider for a relay and then calls the companion, so whether callers share
 * one relay depends on how that provider is scoped. The static create method builds the factory.
 * The static helper performs the same provision without a factory instance.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class GoPickBuilder_Module_Companion_ShowMessageDialog$app_releaseFactory implements Factory<Observable<MessageDialogViewModel>> {
  /**
   * Companion instance that receives the provision call. It is held for the factory's lifetime and
   * is never replaced.
   */
  private final GoPickBuilder.Module.Companion module;

  /**
   * Asked once on every get() call rather than once at construction.
   */
  private final Provider<Relay<MessageDialogViewModel>> showMessageDialogRelayProvider;

  public GoPickBuilder_Module_Companion_ShowMessageDialog$app_releaseFactory(
      GoPickBuilder.Module.Companion module,
      Provider<Relay<MessageDialogViewModel>> showMessageDialogRelayProvider) {
    this.module = module;
    this.showMessageDialogRelayProvider = showMessageDialogRelayProvider;
  }

  @Override
  public Observable<MessageDialogViewModel> get() {
    return showMessageDialog$app_release(module, showMessageDialogRelayProvider.get());
  }

  public static GoPickBuilder_Module_Companion_ShowMessageDialog$app_releaseFactory create(
      GoPickBuilder.Module.Companion module,
      Provider<Relay<MessageDialogViewModel>> showMessageDialogRelayProvider) {
    return new GoPickBuilder_Module_Companion_ShowMessageDialog$app_releaseFactory(module, showMessageDialogRelayProvider);
  }

  public static Observable<MessageDialogViewModel> showMessageDialog$app_release(
      GoPickBuilder.Module.Companion instance,
      Relay<MessageDialogViewModel> showMessageDialogRelay) {
    // A null return from the companion method makes checkNotNull throw a NullPointerException with
    // this message, so null never reaches an injection site.
    return Preconditions.checkNotNull(instance.showMessageDialog$app_release(showMessageDialogRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
