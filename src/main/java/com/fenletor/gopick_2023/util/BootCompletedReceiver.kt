/*
 * On boot broadcasts, when the start-at-boot preference is on, relaunches the app either after a
 * configurable delay or at once. Both choices read boolean preferences with resource-defined
 * defaults. A null context ends handling before any preference is read.
 */
package com.fenletor.gopick_2023.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralvato.appextensions.App
import com.ralvato.appextensions.Preferences
import com.fenletor.gopick_2023.R
import org.threeten.bp.LocalDateTime

class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val context = context ?: return
        val shouldEnableStartAtBoot = Preferences.getBoolean(R.string.pref_enableStartAtBoot_key, R.bool.pref_enableStartAtBoot_def)
        // When start-at-boot is off, the receiver neither schedules a relaunch nor starts an
        // activity.
        if (!shouldEnableStartAtBoot) {
            return
        }
        val shouldEnableDelayedStart = Preferences.getBoolean(R.string.pref_enableDelayedStart_key, R.bool.pref_enableDelayedStart_def)
        if (shouldEnableDelayedStart) {
            // The delay is stored as a string; an empty or non-numeric value waits the default. For
            // example, "30" schedules the relaunch 30 seconds after boot.
            val delaySeconds = Preferences.getString(R.string.pref_delaySeconds_key, R.string.pref_delaySeconds_def).toLongOrNull()
                ?: context.getString(R.string.pref_delaySeconds_def).toLong()
            // The delay is turned into an absolute local time measured from now, so
            // scheduleRelaunch receives a moment rather than a duration.
            val newRestartTime = LocalDateTime.now().plusSeconds(delaySeconds)
            App.scheduleRelaunch(newRestartTime)
        } else if (!shouldEnableDelayedStart) {
            context.startActivity(App.launchIntent)
        }
    }
}
