/*
 * Robolectric tests that drive RootActivity end to end through the Kiosk helpers. Each test
 * prepares the device, starts a PickupServer, launches the activity and runs the main looper until
 * the expected screen or intent appears. The broker test connects a Paho MQTT client to
 * Kiosk.BROKER, so it needs a broker listening there. tearDown after each test destroys what was
 * launched and stops the server, so callbacks and subscriptions from one test do not reach the
 * next.
 */
package com.fenletor.gopick_2023

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.fenletor.gopick_2023.Kiosk.find
import com.fenletor.gopick_2023.ribs.gopick.GoPickView
import com.fenletor.gopick_2023.ribs.initialize.InitializeView
import com.fenletor.gopick_2023.service.GRANT_PERMISSIONS_SERVICE
import com.fenletor.gopick_2023.service.GrantPermissionsService
import com.fenletor.gopick_2023.stubs.server.PickupServer
import java.time.Duration
import leakcanary.AppWatcher
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager

/** Launch, permissions, network status, broker, crash, keyboard. */
@RunWith(RobolectricTestRunner::class)
class RootTest {
    /**
     * Runs after every test, failing ones included.
     */
    @After
    fun tearDown() = Kiosk.tearDown()

    /**
     * The Application cast to GoPick; the tests use it as the uncaught-exception handler and to
     * read the activities it starts.
     */
    private val app get() = Kiosk.context as GoPick
    /**
     * Shadow that lists registered network callbacks and lets a test set capabilities.
     */
    private val connectivity get() = shadowOf(Kiosk.context.getSystemService(ConnectivityManager::class.java))

    private fun RootActivity.content() = findViewById<ViewGroup>(android.R.id.content)

    /**
     * Like Kiosk.launchToMainScreen, but returns the activity and the GoPickView for direct
     * checks.
     */
    private fun launchToMainScreen(): Pair<RootActivity, GoPickView> {
        val activity = Kiosk.launch().get()
        Kiosk.waitFor(20000, "main screen") { activity.content().find<GoPickView>() != null }
        return activity to activity.content().find<GoPickView>()!!
    }

    /** The relaunch: the launcher activity started as a fresh task (the system clears the old one). */
    private fun isLaunchIntent(intent: android.content.Intent?) =
        intent?.component?.className == RootActivity::class.java.name &&
            intent.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0

    /**
     * Checks the launch order: InitializeView first with exactly one network callback, then
     * GoPickView replacing it, and finally that AppWatcher retains the detached Initialize
     * interactor.
     */
    @Test
    fun launchAttachesMonitorAndInitializeThenGoPickAndWatchesDetachedRibs() {
        Kiosk.prepareDevice(); Kiosk.startServer()
        assertSame(app, Thread.getDefaultUncaughtExceptionHandler())
        // Clears objects watched earlier so only this launch's can satisfy the last assertion.
        AppWatcher.objectWatcher.clearWatchedObjects()

        val activity = Kiosk.launch().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertNotNull(activity.content().find<InitializeView>())
        assertEquals("NetworkMonitor watches the network", 1, connectivity.networkCallbacks.size)
        // Held here, so the detached Initialize interactor stays reachable like a leak would.
        val initialize = activity.grantPermissionsListeners.single()

        Kiosk.waitFor(20000, "main screen") { activity.content().find<GoPickView>() != null }
        assertNull(activity.content().find<InitializeView>())
        // AppWatcher counts an object as retained only after retainedDelayMillis on the main
        // looper, so the looper is advanced that far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppWatcher.retainedDelayMillis))
        assertTrue(AppWatcher.objectWatcher.retainedObjects.any { it === initialize })
    }

    /**
     * Walks the special permissions in the order the app opens their settings: unknown sources,
     * overlay, then exact alarms.
     */
    @Test
    fun permissionResultsReachListenersOrOpenSpecialSettingsAndAllGrantedInitializesAgain() {
        Kiosk.prepareDevice(grantPermissions = false); Kiosk.startServer()
        shadowOf(Kiosk.context.packageManager).setCanRequestPackageInstalls(false)
        ShadowSettings.setCanDrawOverlays(false)
        val activity = Kiosk.launch().get()
        val manifest = Kiosk.context.packageManager
            .getPackageInfo(Kiosk.context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        // The request must ask for every permission the manifest declares.
        Kiosk.waitFor(10000, "permission request") { shadowOf(activity).lastRequestedPermission != null }
        val requested = shadowOf(activity).lastRequestedPermission.requestedPermissions
        assertEquals(manifest.toSet(), requested.toSet())

        val results = mutableListOf<Map<String, Boolean>>()
        (activity.getSystemService(GRANT_PERMISSIONS_SERVICE) as GrantPermissionsService).addGrantPermissionsListener(
            object : GrantPermissionsService.Listener {
                override fun onRequestPermissionsResult(result: Map<String, Boolean>) { results += result }
            })
        val denied = IntArray(requested.size) { PackageManager.PERMISSION_DENIED }
        // Robolectric's nextStartedActivity removes the intent it returns, so each call sees only
        // activities started since the previous call.
        fun settingsScreenOpened() = shadowOf(app).nextStartedActivity?.action

        // With everything denied and package installs disallowed, the unknown-sources settings
        // screen opens first.
        activity.onRequestPermissionsResult(1, requested, denied)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settingsScreenOpened())
        shadowOf(Kiosk.context.packageManager).setCanRequestPackageInstalls(true)
        // The same denial once installs are allowed opens the overlay screen next.
        activity.onRequestPermissionsResult(1, requested, denied)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settingsScreenOpened())
        assertTrue("no result while a special permission is pending", results.isEmpty())

        ShadowSettings.setCanDrawOverlays(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Exact alarms count as the system allows them, whatever grantResults holds.
        val runtime = arrayOf(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET, Manifest.permission.SCHEDULE_EXACT_ALARM)
        // Wi-Fi state granted and INTERNET denied are reported as given, and the listener gets
        // exactly this one map.
        activity.onRequestPermissionsResult(1, runtime, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals(mapOf(Manifest.permission.ACCESS_WIFI_STATE to true, Manifest.permission.INTERNET to false, Manifest.permission.SCHEDULE_EXACT_ALARM to true), results.single())

        // The user granted all on the system screens: a result without a denial initializes again.
        Kiosk.grantPermissions()
        // A second result, all granted, runs initialization again and reaches the main screen.
        activity.onRequestPermissionsResult(1, runtime, IntArray(runtime.size) { PackageManager.PERMISSION_GRANTED })
        Kiosk.waitFor(20000, "main screen after the permissions") { activity.content().find<GoPickView>() != null }
        assertEquals(2, results.size)

        // With exact alarms withdrawn, a denial opens their settings screen and, as before, adds
        // no listener result.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        activity.onRequestPermissionsResult(1, requested, denied)
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settingsScreenOpened())
        assertEquals(2, results.size)
    }

    /**
     * Feeds capability changes to every registered callback and checks that the GoPickView network
     * icon follows them: Wi-Fi, then Ethernet, then none.
     */
    @Test
    fun activeNetworkChangesReachTheGoPickNetworkIcon() {
        Kiosk.prepareDevice(); Kiosk.startServer()
        val context = Kiosk.context
        val (activity, goPick) = launchToMainScreen()
        val network = context.getSystemService(ConnectivityManager::class.java).activeNetwork!!
        // Builds capabilities with INTERNET plus the given transports, stores them for the active
        // network and fires onCapabilitiesChanged on each callback, as the system would.
        fun change(vararg transports: Int) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            transports.forEach { shadowOf(capabilities).addTransportType(it) }
            connectivity.setNetworkCapabilities(network, capabilities)
            connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        }

        // Under Robolectric, calculateSignalLevel scales this percent: 0.75 × (5 - 1) = 3, which
        // is why wifi3Icon is expected.
        ShadowWifiManager.setSignalLevelInPercent(0.75f)
        // The SSID carries quotes as Android reports it; the monitor strips them.
        shadowOf(context.getSystemService(android.net.wifi.WifiManager::class.java))
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("\"shop\"") })
        change(NetworkCapabilities.TRANSPORT_WIFI)
        Kiosk.waitFor(5000, "wifi icon") { goPick.network.drawable === goPick.wifi3Icon }
        assertEquals(View.VISIBLE, goPick.network.visibility)
        assertTrue(goPick.network.isActivated)

        change(NetworkCapabilities.TRANSPORT_ETHERNET)
        Kiosk.waitFor(5000, "ethernet icon") { goPick.network.drawable === goPick.ethernetIcon }

        // With no active network info and onLost fired, the monitor is expected to report no
        // network, which hides the icon.
        connectivity.setActiveNetworkInfo(null)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        Kiosk.waitFor(5000, "no network") { goPick.network.visibility == View.GONE }

        // Torn down early so the test can check that the monitor unregistered its callback on
        // detach.
        Kiosk.tearDown()
        assertTrue("stops watching once detached", connectivity.networkCallbacks.isEmpty())
        assertTrue(activity.isDestroyed)
    }

    /**
     * Needs a live MQTT broker at Kiosk.BROKER; the observer client watches the app's status topic
     * and sends it commands.
     */
    @Test
    fun brokerConnectPublishesStatusAndCommandsAreHandled() {
        Kiosk.prepareDevice()
        // A device id of its own, so other runs on the same broker neither see nor send these messages.
        val id = "kiosk-root-" + System.nanoTime()
        Settings.Secure.putString(Kiosk.context.contentResolver, Settings.Secure.ANDROID_ID, id)
        // register = false because register would overwrite devices with Kiosk.DEVICE_ID instead
        // of this id.
        Kiosk.startServer(PickupServer.seedFromResource().also { it["devices"] = listOf(id) }, register = false)
        val observer = MqttClient(Kiosk.BROKER, MqttClient.generateClientId(), MemoryPersistence())
        val statuses = java.util.concurrent.CopyOnWriteArrayList<String>()
        observer.connect()
        try {
            observer.subscribe("pick/connected/$id", 1) { _, message -> statuses += String(message.payload) }
            val (_, goPick) = launchToMainScreen()
            // Waits for payload "2" on the status topic and for the server indicator to be
            // activated.
            Kiosk.waitFor(10000, "connected status") { statuses.contains("2") && goPick.server.isActivated }

            statuses.clear()
            // A message on $CONNECTED/<id> must make the app publish its status again, so the
            // cleared list fills anew.
            observer.publish("\$CONNECTED/$id", "?".toByteArray(), 1, false)
            Kiosk.waitFor(10000, "status published again") { statuses.contains("2") }

            // An empty reload-config command must end in a relaunch intent.
            observer.publish("cmd/goPick/$id/reload-config", "".toByteArray(), 1, false)
            Kiosk.waitFor(10000, "relaunch") { isLaunchIntent(shadowOf(app).nextStartedActivity) }
        } finally {
            observer.disconnect(); observer.close()
        }
    }

    /**
     * Calls the app's handler directly; it must log the crash and start a fresh launch task.
     */
    @Test
    fun crashIsLoggedAndRelaunches() {
        Kiosk.prepareDevice(); Kiosk.startServer()
        Kiosk.launch()
        // Cleared so logs from the launch cannot satisfy the CRASH LOG check.
        ShadowLog.clear()
        app.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        assertTrue(isLaunchIntent(shadowOf(app).nextStartedActivity))
        assertTrue(ShadowLog.getLogs().any { "CRASH LOG" in it.msg })
    }

    /**
     * Shows the keyboard for a focused field, then checks that a touch inside keeps it and a touch
     * near the content's bottom-right corner hides it.
     */
    @Test
    fun touchOutsideTheFocusedFieldHidesTheKeyboard() {
        Kiosk.prepareDevice(); Kiosk.startServer()
        val (activity, _) = launchToMainScreen()
        val field = activity.findViewById<EditText>(R.id.textField_pickup_number_input)
        assertTrue(field.requestFocus())
        shadowOf(activity).setCurrentFocus(field) // Robolectric's Activity.getCurrentFocus reads only this
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(field, 0)
        // DOWN then CANCEL ends each gesture without a click on whatever lies under the point.
        fun touch(x: Float, y: Float) {
            val time = SystemClock.uptimeMillis()
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, x, y, 0))
        }
        // Screen position of the field; the first touch hits its centre at the position plus half
        // the width and half the height.
        val at = IntArray(2).also(field::getLocationOnScreen)

        touch(at[0] + field.width / 2f, at[1] + field.height / 2f)
        assertTrue("a touch inside keeps it", shadowOf(imm).isSoftInputVisible)
        val content = IntArray(2).also(activity.content()::getLocationOnScreen)
        // Two pixels inside the content's bottom-right corner, meant to land outside the field.
        touch(content[0] + activity.content().width - 2f, content[1] + activity.content().height - 2f)
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }
}
