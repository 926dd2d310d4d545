// Stand-in for the maker's device-extensions library: Device (Android ID, root checks, device
// restart schedule). It never runs anything as root and never reboots: a scheduled device restart
// is only recorded in scheduledRestart and logged.
package com.ralvato.deviceextensions

import android.provider.Settings
import com.orhanobut.logger.Logger
import com.ralvato.appextensions.App
import java.io.File
import org.threeten.bp.LocalTime

object Device {
    /** Paths checked for an `su` binary; only File.exists is used, nothing is executed. */
    private val suPaths = listOf("/system/xbin/su", "/system/bin/su")

    /** Settings.Secure.ANDROID_ID, read on every access; "" when unset. */
    val androidId: String
        get() = Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The time of the recorded daily device restart, or null when none is scheduled. */
    @Volatile
    var scheduledRestart: LocalTime? = null

    fun isRooted(): Boolean = suPaths.any { File(it).exists() }

    /** No root shell is ever opened, so root access is never given. */
    fun isRootAccessGiven(): Boolean = false

    fun scheduleRestart(time: LocalTime) {
        scheduledRestart = time
        Logger.i("Device.scheduleRestart recorded for $time (no reboot is performed)")
    }

    fun cancelScheduledRestart() {
        scheduledRestart = null
        Logger.i("Device.cancelScheduledRestart")
    }
}
