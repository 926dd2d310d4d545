/*
 * Hosts the RIB tree in a portrait-locked activity and acts as the permission and preferences
 * service that the tree looks up through getSystemService. Permission requests go out through
 * ActivityCompat and come back in onRequestPermissionsResult. That method either sends the user to
 * a settings screen for a special permission or builds a permission-to-granted map for the
 * registered listeners. Touches outside a focused text field hide the soft keyboard, and keyboard
 * visibility is estimated from the decor view's visible frame. The menu or escape key, and
 * requestChange, open a password dialog; once it is passed, the settings activity replaces this
 * activity.
 */
package com.fenletor.gopick_2023

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.ActivityCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvato.appextensions.App
import com.orhanobut.logger.Logger
import com.uber.rib.core.RibActivity
import com.uber.rib.core.ViewRouter
import com.fenletor.gopick_2023.preferences.PasswordDialogFragment
import com.fenletor.gopick_2023.preferences.PreferencesSettingsActivity
import com.fenletor.gopick_2023.ribs.root.RootBuilder
import com.fenletor.gopick_2023.service.GRANT_PERMISSIONS_SERVICE
import com.fenletor.gopick_2023.service.GrantPermissionsService
import com.fenletor.gopick_2023.service.PREFERENCES_SERVICE
import com.fenletor.gopick_2023.service.PreferencesService
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

class RootActivity: RibActivity(), GrantPermissionsService, PreferencesService {
    private var decorViewDelta: Int = 0
    /**
     * The height is read once from the platform's dimension resource and stays 0 when that
     * identifier is not found.
     */
    private val statusBarHeight: Int by lazy {
        val internalResource: Resources = Resources.getSystem()
        var result = 0
        internalResource.getIdentifier("status_bar_height", "dimen", "android").let { resourceId ->
            if (resourceId != 0) result = internalResource.getDimensionPixelSize(resourceId)
        }
        result
    }
    private val navBarHeight: Int by lazy {
        val internalResource: Resources = Resources.getSystem()
        var result = 0
        internalResource.getIdentifier("navigation_bar_height", "dimen", "android").let { resourceId ->
            if (resourceId != 0) result = internalResource.getDimensionPixelSize(resourceId)
        }
        result
    }
    /**
     * A copy-on-write list lets listeners add or remove themselves while
     * onRequestPermissionsResult iterates it, without a ConcurrentModificationException.
     */
    val grantPermissionsListeners = CopyOnWriteArrayList<GrantPermissionsService.Listener>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is set before super.onCreate runs.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
    }

    override fun createRouter(parentViewGroup: ViewGroup): ViewRouter<*, *> = RootBuilder(object: RootBuilder.ParentComponent {}).build(parentViewGroup, this)





    /**
     * GrantPermissionsService and PreferencesService
     */
    override fun getSystemService(name: String): Any? = when(name) {
        // Both service names resolve to this activity, so code holding this context reaches grant
        // and requestChange through getSystemService.
        GRANT_PERMISSIONS_SERVICE -> this
        PREFERENCES_SERVICE -> this
        else -> super.getSystemService(name)
    }







    /**
     * open settings
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The settings dialog opens, but the key event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            openSettings()
        }
        return super.onKeyDown(keyCode, event)
    }









    /**
     * hide keyboard
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            with (currentFocus) {
                // When a field has focus and the tap lands outside it, the keyboard is hidden.
                // When nothing has focus but the keyboard still looks visible, it is toggled.
                if (this != null && isTouchOutside(this, ev)) {
                    (applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
                } else if (this == null && isKeyboardVisible()) {
                    (applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isKeyboardVisible(): Boolean = getDecorViewInvisibleHeight(window) > 0

    /**
     * The baseline is the gap between the decor bottom and the visible frame. Any gap no larger
     * than the status plus navigation bar heights is stored as that baseline and reported as 0.
     * Example: bars of 24 and 48 give a limit of 72; a gap of 48 is stored, and a later gap of 848
     * returns 800. Because decorViewDelta starts at 0, a first reading taken with the keyboard
     * open returns the full gap.
     */
    private fun getDecorViewInvisibleHeight(window: Window): Int {
        val decorView = window.decorView
        val outRect = Rect()
        decorView.getWindowVisibleDisplayFrame(outRect)
        val delta = abs(decorView.bottom - outRect.bottom)
        if (delta <= statusBarHeight + navBarHeight) {
            decorViewDelta = delta
            return 0
        }
        return delta - decorViewDelta
    }

    private fun isTouchOutside(focusedView: View, event: MotionEvent): Boolean {
        // A focused view that is not an EditText counts as touched outside, so the keyboard is
        // always hidden for it.
        var view = if (focusedView is EditText) {
            // For a TextInputEditText whose grandparent is a TextInputLayout, the layout's bounds
            // are used, so taps on its label or icons keep the keyboard up.
            if (focusedView is TextInputEditText && focusedView.parent.parent is TextInputLayout) {
                focusedView.parent.parent as TextInputLayout
            } else
                focusedView
        } else
            return true

        IntArray(2).let {
            view.getLocationOnScreen(it)
            val x = it[0]
            val y = it[1]
            val bottom = y + view.height
            val right = x + view.width

            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !(event.rawX > x && event.rawX < right && event.rawY > y && event.rawY < bottom)
        }
    }








    override fun requestChange() = openSettings()

    override fun reload() {}


    fun openSettings() {
        // A weak reference keeps the dialog callback from holding this activity alive after it is
        // destroyed.
        val weakRef = WeakReference(this)
        PasswordDialogFragment.newInstance(null) {
            weakRef.get()?.let {
                // The listeners are dropped before finishing, so no permission result reaches RIB
                // listeners bound to this activity.
                it.grantPermissionsListeners.clear()
                it.startActivity(Intent(it, PreferencesSettingsActivity::class.java))
                it.finish()
            }
        }.show(supportFragmentManager.beginTransaction(), "PasswordDialog")
    }



    override fun grant(permissions: Array<String>) {
        // Request code 1 is fixed; onRequestPermissionsResult does not check it.
        ActivityCompat.requestPermissions(this, permissions, 1)
    }

    override fun addGrantPermissionsListener(listener: GrantPermissionsService.Listener) {
        grantPermissionsListeners.add(listener)
    }
    override fun removeGrantPermissionsListener(listener: GrantPermissionsService.Listener) {
        grantPermissionsListeners.remove(listener)
    }




    private fun grantScheduleExactAlarmPermission() {
        val intent = Intent(
            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
            Uri.fromParts("package", App.context.packageName, null)
        )
        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through App.context, not through
        // an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.context.startActivity(intent)
        App.finishAllActivities()
    }




    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With no permissions given, fall back to all permissions requested in the manifest
        val permissions: Array<String> = if (permissions.isNotEmpty())
            // This is an unchecked cast from Array<out String>.
            permissions as Array<String>
        else
            packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        // Special permissions are checked in this order, and only the first missing one is
        // handled. Listeners get no callback from this invocation in that case.
        if (
                permissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES) &&
                !App.canRequestPackageInstalls
            ) {
            App.grantRequestPackageInstallsPermission()
        } else if (
                permissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW) &&
                !App.canDrawOverlays
            ) {
            App.grantDrawOverlaysPermission()
        } else if (
                permissions.contains(Manifest.permission.SCHEDULE_EXACT_ALARM) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !(getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
            ) {
            grantScheduleExactAlarmPermission()
        } else {
            // Each permission is paired with its granted flag. When grantResults is empty, as with
            // the manifest fallback, every entry is false.
            permissions.mapIndexed { index, value ->
                value to (grantResults.isNotEmpty() && when (value) {
                    // Exact-alarm permissions count as granted below these API levels; from them
                    // on, as the system allows them.
                    Manifest.permission.SCHEDULE_EXACT_ALARM -> Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
                    // Below API 33, USE_EXACT_ALARM counts as granted whatever the grant result
                    // says.
                    Manifest.permission.USE_EXACT_ALARM -> Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        grantResults[index] == PackageManager.PERMISSION_GRANTED
                    else -> (grantResults[index] == PackageManager.PERMISSION_GRANTED)
                })
            }.toMap(HashMap(permissions.size)).let {
                // The map is made read-only because the same map instance goes to every listener.
                Collections.unmodifiableMap(it)
            }.let { result ->
                grantPermissionsListeners.forEach {
                    // The result is logged once per listener, so with no listeners nothing is
                    // logged.
                    Logger.t("PERMISSION").d("result $result")
                    it.onRequestPermissionsResult(result)
                }
            }
        }
    }
}
