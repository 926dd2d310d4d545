/*
 * Frees the in-memory image cache of the loader obtained from the application context.
 */
package com.fenletor.gopick_2023.ribs.initialize

import android.content.Context
import com.fenletor.gopick_2023.glide.GlideApp

internal suspend fun InitializeInteractor.Companion.clearMemoryCache(context: Context) =
    GlideApp.get(context.applicationContext).clearMemory()
