// Stand-in for the maker's app-extensions library: App (application context, launch intent,
// relaunch, activity tracking, permission screens, relaunch alarms, APK hand-off). Built from the
// callers in this repo on plain Android APIs. It never ends the process.
package com.ralvato.appextensions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.orhanobut.logger.Logger
import java.io.File
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

@SuppressLint("StaticFieldLeak")
object App {
    private const val REQUEST_RELAUNCH = 0x5201
    private const val REQUEST_RESTART = 0x5202

    private val activities = mutableListOf<Activity>()
    private var trackedApp: Application? = null

    /**
     * The running Application, read from the framework each time (ActivityThread is a hidden API,
     * so it is called reflectively). The first read for an Application starts tracking its
     * activities.
     */
    val context: Context
        get() {
            val app = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Application
            track(app)
            return app
        }

    /** This package's launcher intent, starting a fresh task. */
    val launchIntent: Intent
        get() {
            val context = context
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.packageName)
            return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

    /** Permissions the manifest requests. */
    val requiredPermissions: Array<String>
        get() {
            val context = context
            return context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions ?: emptyArray()
        }

    val canRequestPackageInstalls: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            context.packageManager.canRequestPackageInstalls()

    val canDrawOverlays: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /** Starts the launcher activity as a new task and finishes the activities open before it. */
    fun relaunch() {
        val context = context
        val open = openActivities()
        Logger.i("App.relaunch")
        context.startActivity(launchIntent)
        finish(open)
    }

    fun finishAllActivities() {
        context
        finish(openActivities())
    }

    fun grantRequestPackageInstallsPermission() {
        startSettings(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
    }

    fun grantDrawOverlaysPermission() {
        startSettings(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
    }

    /** One alarm that opens the launcher activity at the given local date and time. */
    fun scheduleRelaunch(dateTime: LocalDateTime) {
        alarmManager().set(AlarmManager.RTC_WAKEUP, epochMillis(dateTime), launchPendingIntent(REQUEST_RELAUNCH))
        Logger.i("App.scheduleRelaunch at $dateTime")
    }

    /** A daily alarm that opens the launcher activity at the given local time, starting at its next occurrence. */
    fun scheduleRestart(time: LocalTime) {
        var next = LocalDate.now().atTime(time)
        if (!next.isAfter(LocalDateTime.now())) {
            next = next.plusDays(1)
        }
        alarmManager().setRepeating(
            AlarmManager.RTC_WAKEUP,
            epochMillis(next),
            AlarmManager.INTERVAL_DAY,
            launchPendingIntent(REQUEST_RESTART)
        )
        Logger.i("App.scheduleRestart daily at $time, next $next")
    }

    fun cancelScheduledRestart() {
        val pendingIntent = launchPendingIntent(REQUEST_RESTART)
        alarmManager().cancel(pendingIntent)
        pendingIntent.cancel()
        Logger.i("App.cancelScheduledRestart")
    }

    /** Hands the APK to the system package installer. */
    fun update(apk: File) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    private fun startSettings(action: String) {
        val context = context
        val intent = Intent(action, Uri.parse("package:${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun alarmManager() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun launchPendingIntent(requestCode: Int): PendingIntent = PendingIntent.getActivity(
        context,
        requestCode,
        launchIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    private fun epochMillis(dateTime: LocalDateTime) =
        dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun openActivities(): List<Activity> = synchronized(activities) { activities.toList() }

    /** Activity.finish belongs on the main thread; from any other thread it is posted there. */
    private fun finish(open: List<Activity>) {
        val finishAll = Runnable { open.filterNot { it.isFinishing }.forEach { it.finish() } }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            finishAll.run()
        } else {
            Handler(Looper.getMainLooper()).post(finishAll)
        }
    }

    @Synchronized
    private fun track(app: Application) {
        if (trackedApp === app) {
            return
        }
        trackedApp = app
        synchronized(activities) { activities.clear() }
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Any callback registers the activity, so one created before the first read of App is
            // picked up at its next lifecycle step.
            private fun seen(activity: Activity) {
                synchronized(activities) {
                    if (activity !in activities) activities.add(activity)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = seen(activity)
            override fun onActivityStarted(activity: Activity) = seen(activity)
            override fun onActivityResumed(activity: Activity) = seen(activity)
            override fun onActivityPaused(activity: Activity) = seen(activity)
            override fun onActivityStopped(activity: Activity) = seen(activity)
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = seen(activity)
            override fun onActivityDestroyed(activity: Activity) {
                synchronized(activities) { activities.remove(activity) }
            }
        })
    }
}
