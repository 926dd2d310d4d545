package com.fenletor.gopick_2023

import android.content.pm.ActivityInfo
import android.view.ViewGroup
import com.fenletor.gopick_2023.Kiosk.find
import com.fenletor.gopick_2023.ribs.gopick.GoPickView
import com.fenletor.gopick_2023.ribs.initialize.InitializeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val server = run { Kiosk.prepareDevice(); Kiosk.startServer() }

    @After
    fun tearDown() = Kiosk.tearDown()

    @Test
    fun launchShowsInitializeThenGoPick() {
        val activity = Kiosk.launch().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertNotNull(root.find<InitializeView>())
        try { Kiosk.waitFor(20000, "main screen") { root.find<GoPickView>() != null } } finally { println(Kiosk.texts(root)) }
    }
}
