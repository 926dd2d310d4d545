package com.fenletor.gopick_2023

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import com.fenletor.gopick_2023.stubs.server.PickupServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings

/**
 * Test helpers: the device as the kiosk is set up (Android ID, granted permissions, settings
 * pointing at the server stand-in), a started server, and waits that keep the main looper running.
 */
object Kiosk {
    const val DEVICE_ID = "kiosk-01"
    const val BROKER = "tcp://127.0.0.1:1883"

    val context: Context get() = RuntimeEnvironment.getApplication()

    fun prepareDevice(grantPermissions: Boolean = true) {
        org.robolectric.shadows.ShadowLog.stream = System.out
        com.orhanobut.logger.Logger.clearLogAdapters()
        com.orhanobut.logger.Logger.addLogAdapter(com.orhanobut.logger.AndroidLogAdapter())
        installManifestProviders()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        if (grantPermissions) grantPermissions()
    }

    /** Android creates the manifest's providers when the app starts; Robolectric leaves that to the test. */
    @Suppress("UNCHECKED_CAST")
    private fun installManifestProviders() {
        if (leakcanary.AppWatcher.isInstalled) return
        Robolectric.setupContentProvider(
            Class.forName("leakcanary.internal.MainProcessAppWatcherInstaller") as Class<android.content.ContentProvider>,
            "${context.packageName}.leakcanary-installer"
        )
    }

    /** What the system's permission screens grant when a user accepts them all. */
    fun grantPermissions() {
        shadowOf(context as android.app.Application).grantPermissions(
            *context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!
        )
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    fun setting(key: String, value: Any) = PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
        when (value) {
            is Boolean -> putBoolean(key, value)
            else -> putString(key, value.toString())
        }
    }.commit()

    fun startServer(seed: MutableMap<String, Any?> = PickupServer.seedFromResource(), register: Boolean = true, apk: java.io.File? = null): PickupServer {
        if (register) seed["devices"] = listOf(DEVICE_ID)
        val server = PickupServer(seed, BROKER, apk).start(0)
        this.server = server
        setting("webServerUrl", server.baseUrl)
        return server
    }

    private val launched = mutableListOf<ActivityController<*>>()
    private var server: PickupServer? = null

    fun launch(): ActivityController<RootActivity> =
        Robolectric.buildActivity(RootActivity::class.java).also { launched += it }.setup()

    /** Launches the app and waits for its main screen; returns the activity's content view. */
    fun launchToMainScreen(): ViewGroup {
        val root = launch().get().findViewById<ViewGroup>(android.R.id.content)
        waitFor(20000, "main screen") { root.find<com.fenletor.gopick_2023.ribs.gopick.GoPickView>() != null }
        return root
    }

    /** Destroys what the test launched, so no interactor of it stays subscribed, and stops the server. */
    fun tearDown() {
        launched.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        launched.clear()
        server?.stop()
        server = null
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [condition] holds, failing after [timeoutMs] of real time. */
    fun waitFor(timeoutMs: Long = 15000, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The texts of the visible text views under [view], in layout order. */
    fun texts(view: View): List<String> =
        if (view.visibility != View.VISIBLE) emptyList()
        else if (view is android.widget.TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList()

    inline fun <reified T : View> ViewGroup.find(): T? = findFirst(this) { it is T } as T?

    fun findFirst(view: View, predicate: (View) -> Boolean): View? {
        if (predicate(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findFirst(view.getChildAt(i), predicate)?.let { return it }
        return null
    }
}
