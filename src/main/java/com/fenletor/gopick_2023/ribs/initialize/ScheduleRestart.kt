/*
 * Applies the scheduled-restart preference. When it is enabled, the stored hour:minute time is
 * parsed and a restart is scheduled for that time. The device schedules it when the device is
 * rooted and root access is given; otherwise the app schedules it. When it is disabled, both kinds
 * of scheduled restart are cancelled.
 */
package com.fenletor.gopick_2023.ribs.initialize

import com.ralvato.appextensions.App
import com.ralvato.appextensions.Preferences
import com.ralvato.deviceextensions.Device
import com.fenletor.gopick_2023.R
import org.threeten.bp.LocalTime

internal suspend fun InitializeInteractor.Companion.scheduleRestart() =
    with (Preferences) {
        val enableScheduleRestart = getBoolean(R.string.pref_enableScheduleRestart_key, R.bool.pref_enableScheduleRestart_def)

        if (enableScheduleRestart) {
            val scheduleRestartTimeString = getString(R.string.pref_scheduleRestartTime_key, R.string.pref_scheduleRestartTime_def)
            // The value must look like "03:30", which becomes [3, 30] and then 03:30. Non-numeric
            // parts throw NumberFormatException, and fewer than two parts throw an index error.
            val time = scheduleRestartTimeString.split(":").map(String::toInt).toTypedArray()
            val localTime = LocalTime.of(time[0], time[1])

            val isRooted = Device.isRooted() && Device.isRootAccessGiven()
            when (isRooted) {
                true -> Device.scheduleRestart(localTime)
                false -> App.scheduleRestart(localTime)
            }
        } else if (!enableScheduleRestart) {
            Device.cancelScheduledRestart()
            App.cancelScheduledRestart()
        }
    }
