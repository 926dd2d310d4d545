/*
 * Sets app-wide Glide defaults, which Glide picks up through the GlideModule annotation: images
 * decode as ARGB_8888, load at the source's own size rather than the target view's, and are scaled
 * with fitCenter.
 */
package com.fenletor.gopick_2023.glide

import android.content.Context
import android.util.Log

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

@GlideModule
class GoPickGlideModule: AppGlideModule() {
    companion object {
        // Disk cache size is effectively unbounded
        private const val MAX_DISK_CACHE = Long.MAX_VALUE
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDefaultRequestOptions(
            RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override(Target.SIZE_ORIGINAL)
                .fitCenter()
        )
        // Puts the cache in the app's internal cache directory, which Android itself may clear
        // when storage runs low.
        builder.setDiskCache(
            InternalCacheDiskCacheFactory(context, MAX_DISK_CACHE)
        )
        // Glide's internal logging is emitted from INFO upward.
        builder.setLogLevel(Log.INFO)
    }
}
