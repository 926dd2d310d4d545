/*
 * Wipes the disk cache of the image loader obtained from the application context.
 */
package com.fenletor.gopick_2023.ribs.initialize

import android.content.Context
import com.fenletor.gopick_2023.glide.GlideApp

internal suspend fun InitializeInteractor.Companion.clearDiskCache(context: Context) =
    GlideApp.get(context.applicationContext).clearDiskCache()
