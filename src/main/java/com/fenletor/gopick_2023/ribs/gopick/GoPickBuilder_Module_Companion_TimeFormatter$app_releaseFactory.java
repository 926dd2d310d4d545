/*
 * Produces a threeten DateTimeFormatter by handing an Android Context to the companion module's
 * timeFormatter$app_release method. The context is fetched from its provider on each get(), so
 * every call can build a new formatter from whatever context that provider returns at that moment.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class GoPickBuilder_Module_Companion_TimeFormatter$app_releaseFactory implements Factory<DateTimeFormatter> {
  private final GoPickBuilder.Module.Companion module;

  /**
   * Read lazily inside get(). Construction therefore never touches the context.
   */
  private final Provider<Context> contextProvider;

  public GoPickBuilder_Module_Companion_TimeFormatter$app_releaseFactory(
      GoPickBuilder.Module.Companion module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DateTimeFormatter get() {
    return timeFormatter$app_release(module, contextProvider.get());
  }

  public static GoPickBuilder_Module_Companion_TimeFormatter$app_releaseFactory create(
      GoPickBuilder.Module.Companion module, Provider<Context> contextProvider) {
    return new GoPickBuilder_Module_Companion_TimeFormatter$app_releaseFactory(module, contextProvider);
  }

  public static DateTimeFormatter timeFormatter$app_release(GoPickBuilder.Module.Companion instance,
      Context context) {
    // A null formatter from the companion aborts here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(instance.timeFormatter$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
