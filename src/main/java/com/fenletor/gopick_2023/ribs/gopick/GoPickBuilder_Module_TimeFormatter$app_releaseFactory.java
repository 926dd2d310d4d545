/*
 * Produces a threeten DateTimeFormatter by passing an Android Context, taken from its provider, to
 * the static GoPickBuilder.Module.timeFormatter$app_release method. Each get() fetches the context
 * and builds the formatter anew.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class GoPickBuilder_Module_TimeFormatter$app_releaseFactory implements Factory<DateTimeFormatter> {
  /**
   * Provider of the context. It is queried inside get(), never at construction.
   */
  private final Provider<Context> contextProvider;

  public GoPickBuilder_Module_TimeFormatter$app_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateTimeFormatter get() {
    return timeFormatter$app_release(contextProvider.get());
  }

  public static GoPickBuilder_Module_TimeFormatter$app_releaseFactory create(
      Provider<Context> contextProvider) {
    return new GoPickBuilder_Module_TimeFormatter$app_releaseFactory(contextProvider);
  }

  public static DateTimeFormatter timeFormatter$app_release(Context context) {
    // A null formatter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(GoPickBuilder.Module.timeFormatter$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
