/*
 * Installs the app as the process-wide handler for uncaught exceptions, which logs the throwable
 * and calls App.relaunch, and routes RIB reference watching into LeakCanary's object watcher.
 */
package com.fenletor.gopick_2023

import android.app.Application
import com.ralvato.appextensions.App
import com.orhanobut.logger.Logger
import com.uber.rib.core.RibRefWatcher
import leakcanary.AppWatcher

class GoPick: Application(), Thread.UncaughtExceptionHandler {
    private val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun onCreate() {
        super.onCreate()
        // This is set in onCreate, so exceptions thrown before this point go to whichever handler
        // was installed earlier.
        Thread.setDefaultUncaughtExceptionHandler(this)
        configRibRefWatcher()
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Logger.e(e, "CRASH LOG")

        App.relaunch()
    }

    private fun configRibRefWatcher() {
        RibRefWatcher.getInstance().setReferenceWatcher(object : RibRefWatcher.ReferenceWatcher {
            override fun watch(`object`: Any) {
                // Every watched object is passed with an empty description.
                AppWatcher.objectWatcher.watch(`object`, "")
            }

            override fun logBreadcrumb(
                eventType: String,
                data: String,
                parent: String
            ) {
                // Breadcrumbs are not recorded
            }
        })
        RibRefWatcher.getInstance().enableLeakCanary()
    }
}
