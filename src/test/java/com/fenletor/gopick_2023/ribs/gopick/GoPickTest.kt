package com.fenletor.gopick_2023.ribs.gopick

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.fenletor.gopick_2023.Kiosk
import com.fenletor.gopick_2023.Kiosk.find
import com.fenletor.gopick_2023.ribs.message_dialog.MessageDialogView
import com.fenletor.gopick_2023.ribs.pickup_number.PickupNumberView
import com.fenletor.gopick_2023.ribs.pickup_number.util.PickupNumbersAdapter
import com.fenletor.gopick_2023.stubs.server.PickupServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class GoPickTest {
    private val server: PickupServer = run { Kiosk.prepareDevice(); Kiosk.startServer() }
    private val cm = Kiosk.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @After
    fun tearDown() = Kiosk.tearDown()

    private fun reportNetwork(transport: Int) {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    }

    private fun fetches() = server.requests.count { it == "GET /api/devices/${Kiosk.DEVICE_ID}/pickups" } to
        server.requests.count { it == "GET /api/devices/${Kiosk.DEVICE_ID}/pickups/history" }

    private fun post(path: String, body: String) =
        (java.net.URL(server.baseUrl + "api/devices/${Kiosk.DEVICE_ID}/pickups/$path").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, responseCode)
            disconnect()
        }

    private fun dialogs(view: View): List<MessageDialogView> =
        if (view is MessageDialogView) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { dialogs(view.getChildAt(it)) } else emptyList()

    @Test
    fun mainScreenShowsShopNetworkServerAndPickupScreen() {
        reportNetwork(NetworkCapabilities.TRANSPORT_ETHERNET)
        val root = Kiosk.launchToMainScreen()
        val view = root.find<GoPickView>()!!
        assertEquals("Central Shop", view.shopCode.text.toString())
        assertEquals(View.VISIBLE, view.shopCode.visibility)
        assertEquals(View.GONE, view.date.visibility)
        assertTrue(view.container.getChildAt(0) is PickupNumberView)
        Kiosk.waitFor(10000, "ethernet icon") { view.network.drawable === view.ethernetIcon }
        assertEquals(View.VISIBLE, view.network.visibility)
        assertTrue(view.network.isActivated)

        // Broker connected: server icon on, both lists fetched.
        Kiosk.waitFor(10000, "server icon") { view.server.isActivated }
        Kiosk.waitFor(10000, "fetch on connect") { fetches().let { it.first >= 1 && it.second >= 1 } }

        // Logo tap asks for the settings password.
        view.productIcon.performClick()
        val activity = generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().first()
        Kiosk.waitFor(5000, "password dialog") { activity.supportFragmentManager.findFragmentByTag("PasswordDialog") != null }
    }

    @Test
    fun shopCodeAndDateFollowPreferences() {
        Kiosk.setting("showShopCode", false)
        Kiosk.setting("showDate", true)
        val view = Kiosk.launchToMainScreen().find<GoPickView>()!!
        assertEquals(View.GONE, view.shopCode.visibility)
        assertEquals(View.VISIBLE, view.date.visibility)
    }

    @Test
    fun messageDialogConfirmsCancelAndShowsError() {
        post("middleman", """{"no":"7","typeCode":"A","bagQty":"1"}""")
        val root = Kiosk.launchToMainScreen()
        val list = root.find<PickupNumberView>()!!.pickupNumberList
        Kiosk.waitFor(10000, "row") { list.findViewHolderForAdapterPosition(0) != null }
        val cancel = (list.findViewHolderForAdapterPosition(0) as PickupNumbersAdapter.PickupNumberViewHolder).cancelButton!!
        val cancelRequest = "POST /api/devices/${Kiosk.DEVICE_ID}/pickups/cancel"

        // Two taps within 700 ms: one confirmation dialog with the caller's texts.
        cancel.performClick(); cancel.performClick()
        Kiosk.waitFor(5000, "confirmation") { dialogs(root).isNotEmpty() }
        dialogs(root).single().run {
            assertEquals(listOf("Warning", "Cancel this pickup number?", "Cancel", "OK"), listOf(title, message, negative, positive).map { it.text.toString() })
            assertEquals(View.VISIBLE, negative.visibility)
            // Negative: the dialog goes and the caller's listener declines (nothing sent).
            negative.performClick()
        }
        Kiosk.waitFor(5000, "dialog detached") { dialogs(root).isEmpty() }

        Thread.sleep(750)
        cancel.performClick()
        Kiosk.waitFor(5000, "confirmation again") { dialogs(root).isNotEmpty() }
        // Meanwhile another counter deletes the number; positive: the dialog goes and the caller's listener posts the cancel.
        post("delete", """{"fullNo":"A7","typeCode":"A"}""")
        dialogs(root).single().positive.performClick()
        Kiosk.waitFor(5000, "cancel sent") { server.requests.contains(cancelRequest) }
        assertEquals(1, server.requests.count { it == cancelRequest })

        // The server's error in a dialog with only a positive button.
        Kiosk.waitFor(10000, "error dialog") { dialogs(root).any { it.title.text.toString() == "Message" } }
        dialogs(root).single().run {
            assertEquals("Number A7 is not in the current list", message.text.toString())
            assertEquals(View.GONE, negative.visibility)
            positive.performClick()
        }
        Kiosk.waitFor(5000, "error dialog detached") { dialogs(root).isEmpty() }
    }
}
