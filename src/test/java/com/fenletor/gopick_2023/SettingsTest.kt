package com.fenletor.gopick_2023

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.viewpager.widget.PagerTabStrip
import com.elmolee.qrcodeedittext.QRCodePreferenceDialogFragmentCompat
import com.fenletor.gopick_2023.Kiosk.find
import com.fenletor.gopick_2023.preferences.CustomViewPager
import com.fenletor.gopick_2023.preferences.PreferencesSettingsActivity
import com.fenletor.gopick_2023.preferences.PreferencesSettingsFragment
import com.fenletor.gopick_2023.ribs.gopick.GoPickView
import com.ralvato.appextensions.Preferences
import com.ralvato.deviceextensions.Device
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Settings behind the password, start at boot, scheduled restart. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val settingsActivities = mutableListOf<ActivityController<PreferencesSettingsActivity>>()

    @After
    fun tearDown() {
        settingsActivities.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        Kiosk.tearDown()
    }

    private val app get() = Kiosk.context
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startedActivity(): String? = shadowOf(Kiosk.context as android.app.Application).nextStartedActivity?.component?.className

    private fun openSettings(intent: Intent) =
        Robolectric.buildActivity(PreferencesSettingsActivity::class.java, intent).also { settingsActivities += it }.setup().get()

    @Test
    fun passwordOpensSettingsWithBothPagesThatShowAndSavePreferences() {
        Kiosk.prepareDevice(); Kiosk.startServer()
        val root = Kiosk.launch().get()
        fun passwordDialog(key: Int): AlertDialog {
            root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key)); idle()
            val fragment = root.supportFragmentManager.findFragmentByTag("PasswordDialog") as DialogFragment
            return (fragment.dialog as AlertDialog).also { assertTrue(it.isShowing) }
        }
        passwordDialog(KeyEvent.KEYCODE_ESCAPE).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); idle()
        val dialog = passwordDialog(KeyEvent.KEYCODE_MENU)
        val field = dialog.findViewById<EditText>(R.id.editText_passwordDialogFragment_password)!!
        field.setText("1234")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Incorrect password", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("", field.text.toString())
        assertTrue(dialog.isShowing)
        alert.dismiss()
        field.setText("5889")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(root.isFinishing)
        val intent = shadowOf(root).nextStartedActivity
        assertEquals(PreferencesSettingsActivity::class.java.name, intent.component?.className)

        val settings = openSettings(intent)
        val pager = settings.findViewById<CustomViewPager>(R.id.viewPager_settings)
        val strip = settings.findViewById<PagerTabStrip>(R.id.pagerTabStrip_settings)
        assertEquals(listOf("Basic", "Advanced"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        fun tapStrip(x: Float) {
            val time = SystemClock.uptimeMillis()
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, strip.height / 2f, 0))
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, strip.height / 2f, 0))
            idle()
        }
        fun page(): PreferencesSettingsFragment = settings.supportFragmentManager.fragments
            .filterIsInstance<PreferencesSettingsFragment>().single { it.isResumed }
        fun keys(fragment: PreferencesSettingsFragment) =
            (0 until fragment.preferenceScreen.preferenceCount).map { fragment.preferenceScreen.getPreference(it).key }

        val basic = page()
        assertEquals(listOf("showShopCode", "showDate", "enableStartAtBoot", "enableDelayedStart", "delaySeconds", "androidId"), keys(basic))
        assertEquals(Kiosk.DEVICE_ID, basic.findPreference<Preference>("androidId")!!.summary)
        basic.findPreference<EditTextPreference>("delaySeconds")!!.text = "45"
        assertEquals("45", basic.findPreference<Preference>("delaySeconds")!!.summary)

        tapStrip(pager.width - 2f)
        assertEquals(1, pager.currentItem)
        val advanced = page()
        assertEquals(listOf("webServerUrl", "mqtt", "mqtt_username", "mqtt_pw", "enableScheduleRestart", "scheduleRestartTime"), keys(advanced))
        for (key in listOf("webServerUrl", "mqtt_username", "mqtt_pw", "mqtt")) {
            advanced.findPreference<Preference>(key)!!.performClick(); idle()
            val qr = settings.supportFragmentManager.fragments.filterIsInstance<QRCodePreferenceDialogFragmentCompat>().single()
            val qrDialog = qr.dialog as AlertDialog
            if (key == "mqtt") {
                qrDialog.findViewById<EditText>(android.R.id.edit)!!.setText("tcp://10.0.0.9:1883")
                qrDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            } else qrDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            idle()
        }
        assertEquals("tcp://10.0.0.9:1883", Preferences.getString(R.string.pref_mqtt_key, R.string.pref_mqtt_def))
        tapStrip(2f)
        assertEquals(0, pager.currentItem)

        settings.findViewById<Button>(R.id.button_settings_back).performClick()
        assertEquals(RootActivity::class.java.name, startedActivity())
        assertTrue(settings.isFinishing)
        openSettings(intent)
        // A page the system recreates, as after a rotation, loads its preferences again.
        val other = settingsActivities.last().recreate().get()
        assertEquals(keys(basic), keys(other.supportFragmentManager.fragments.filterIsInstance<PreferencesSettingsFragment>().single { it.isResumed }))
        other.findViewById<Button>(R.id.button_settings_exit).performClick()
        assertTrue(other.isFinishing)
        assertNull(startedActivity())
    }

    @Test
    fun bootCompletedStartsPerPreferences() {
        Kiosk.prepareDevice()
        fun boot() { app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED)); idle() }

        Kiosk.setting("enableStartAtBoot", false)
        boot()
        assertNull(startedActivity())
        assertTrue(alarms.isEmpty())

        Kiosk.setting("enableStartAtBoot", true)
        boot()
        assertEquals(RootActivity::class.java.name, startedActivity())

        Kiosk.setting("enableDelayedStart", true)
        Kiosk.setting("delaySeconds", "45")
        val expected = System.currentTimeMillis() + 45_000
        boot()
        assertNull(startedActivity())
        val alarm = alarms.single()
        assertTrue("relaunch at ${alarm.triggerAtMs}, expected about $expected", Math.abs(alarm.triggerAtMs - expected) < 3000)
        assertEquals(RootActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)

        // A delay that is not a number waits the default 30 s.
        Kiosk.setting("delaySeconds", "")
        boot()
        assertTrue(Math.abs(alarms.last().triggerAtMs - System.currentTimeMillis() - 30_000) < 3000)
    }

    @Test
    fun lastInitializationStepSchedulesOrCancelsTheRestart() {
        Kiosk.prepareDevice(); Kiosk.startServer()
        fun initializeToMainScreen() {
            val root = Kiosk.launch().get().findViewById<android.view.ViewGroup>(android.R.id.content)
            Kiosk.waitFor(20000, "main screen") { root.find<GoPickView>() != null }
        }
        Kiosk.setting("enableScheduleRestart", true)
        Kiosk.setting("scheduleRestartTime", "04:15")
        initializeToMainScreen()
        val now = LocalDateTime.now()
        val next = LocalDate.now().atTime(LocalTime.of(4, 15)).let { if (it.isAfter(now)) it else it.plusDays(1) }
        val restart = alarms.single()
        assertEquals(next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), restart.triggerAtMs)
        assertEquals(AlarmManager.INTERVAL_DAY, restart.intervalMs)

        Kiosk.setting("enableScheduleRestart", false)
        Device.scheduledRestart = org.threeten.bp.LocalTime.NOON
        initializeToMainScreen()
        assertTrue(alarms.isEmpty())
        assertNull(Device.scheduledRestart)
    }
}
