package com.fenletor.gopick_2023.ribs.pickup_number

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.gopick_2023.Kiosk
import com.fenletor.gopick_2023.Kiosk.find
import com.fenletor.gopick_2023.ribs.message_dialog.MessageDialogView
import com.fenletor.gopick_2023.ribs.pickup_number.ui.BagQtyTextView
import com.fenletor.gopick_2023.ribs.pickup_number.util.OrderTypesAdapter
import com.fenletor.gopick_2023.ribs.pickup_number.util.PickupNumbersAdapter
import com.fenletor.gopick_2023.ribs.pickup_number.util.PickupNumbersAdapter.PickupNumberViewHolder
import com.fenletor.gopick_2023.ribs.pickup_number_history.PickupNumberHistoryView
import com.fenletor.gopick_2023.ribs.pickup_number_history.util.PickupNumberHistoryAdapter
import com.fenletor.gopick_2023.stubs.server.PickupServer
import com.google.android.material.shape.MaterialShapeDrawable
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1024dp") // room for every row of the lists
class PickupNumberTest {
    private val server: PickupServer = run { Kiosk.prepareDevice(); Kiosk.startServer() }
    private val api = "/api/devices/${Kiosk.DEVICE_ID}/pickups"

    @Suppress("UNCHECKED_CAST")
    private val types = (PickupServer.seedFromResource()["device"] as Map<*, *>)["orderTypes"] as List<Map<String, Any?>>

    @After
    fun tearDown() = Kiosk.tearDown()

    /** Calls a number on the server as another counter would. */
    private fun callOnServer(no: String, type: String, bags: Int) =
        (URL(server.baseUrl + api.drop(1) + "/middleman").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"no":"$no","typeCode":"$type","bagQty":"$bags"}""".toByteArray()) }
            assertEquals(200, responseCode)
            disconnect()
        }

    private fun publish(list: String, pickups: List<Any?>) = MqttClient(Kiosk.BROKER, MqttClient.generateClientId(), MemoryPersistence()).run {
        connect()
        publish("dt/pick/${Kiosk.DEVICE_ID}/$list-pickup-list", Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
            .toJson(mapOf("pickups" to pickups)).toByteArray(), 1, false)
        disconnect()
        close()
    }

    private fun pickup(id: String, no: String, type: Int, bags: Int, state: String = "calling", assigned: Boolean = false, time: String? = T1) = mapOf(
        "id" to id, "no" to no, "fullNo" to "${types[type]["code"]}$no", "bagQty" to bags, "time" to time,
        "dateTimes" to listOfNotNull(time?.let { mapOf("dateTime" to it, "orderStateCode" to "commuting") }),
        "orderType" to types[type], "orderState" to mapOf("code" to state, "name" to state, "label" to state), "isAssigned" to assigned
    )

    private fun hhmm(iso: Any?) = Instant.parse(iso.toString()).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))

    /** The bound row holders of [list], once it shows [count] rows. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : RecyclerView.ViewHolder> rows(list: RecyclerView, count: Int): List<T> {
        Kiosk.waitFor(15000, "$count rows") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            list.adapter!!.itemCount == count && (0 until count).all { list.findViewHolderForAdapterPosition(it) != null }
        }
        return (0 until count).map { list.findViewHolderForAdapterPosition(it) as T }
    }

    private fun PickupNumberViewHolder.bags() = bagContainer!!.let { bags ->
        (0 until bags.childCount).map { bags.getChildAt(it) }.let { views ->
            views.count { it is AppCompatImageView } to views.filterIsInstance<BagQtyTextView>().map { it.qty.text.toString() }
        }
    }

    @Test
    fun listShowsFetchedAndBrokerPickupsWithOrderTypes() {
        callOnServer("12", "A", 7)
        val view = Kiosk.launchToMainScreen().find<PickupNumberView>()!!

        // Fetched list (its pickup carries dateTimes): number, type label and colours, 4 bags + "+3", time, cancel.
        val fetched = server.currentPickups(Kiosk.DEVICE_ID).single()
        rows<PickupNumberViewHolder>(view.pickupNumberList, 1).single().run {
            assertEquals("12", number!!.text.toString())
            assertEquals("Dine in", orderType!!.text.toString())
            assertEquals(Color.parseColor("#1E88E5"), (orderType!!.background as MaterialShapeDrawable).fillColor!!.defaultColor)
            assertEquals(Color.parseColor("#FFFFFF"), orderType!!.currentTextColor)
            assertEquals(4 to listOf("+3"), bags())
            assertEquals(hhmm(fetched["time"]), time!!.text.toString())
            assertEquals(View.VISIBLE, cancelButton!!.visibility)
        }

        // Order types: the first is selected, a tap moves the highlight; icons come through Glide from the server.
        val typeRows = rows<OrderTypesAdapter.OrderTypeViewHolder>(view.orderTypes, 2)
        assertEquals(listOf("Dine in", "Takeaway"), typeRows.map { it.name.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), typeRows.map { it.iconSelected.visibility })
        typeRows[1].itemView.performClick()
        Kiosk.waitFor(5000, "highlight moved") {
            rows<OrderTypesAdapter.OrderTypeViewHolder>(view.orderTypes, 2).map { it.iconSelected.visibility } == listOf(View.INVISIBLE, View.VISIBLE)
        }
        Kiosk.waitFor(10000, "icons") { // the served images are 64 px wide, the placeholder 48
            server.requests.containsAll(listOf("GET /images/dine-in.png", "GET /images/takeaway.png")) &&
                rows<OrderTypesAdapter.OrderTypeViewHolder>(view.orderTypes, 2).all { (it.icon.drawable as? BitmapDrawable)?.bitmap?.width == 64 }
        }

        // A later list on the broker is applied as a diff: the unchanged row stays, others are inserted.
        val changes = mutableListOf<String>()
        view.pickupNumberList.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes += "all" }
            override fun onItemRangeInserted(start: Int, count: Int) { changes += "+$start,$count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { changes += "-$start,$count" }
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { changes += "~$start,$count" }
        })
        publish("current", listOf(
            fetched,
            pickup("p5", "5", 1, 2),
            pickup("p6", "6", 0, 5, state = "pick-up"),
            pickup("p8", "8", 0, 1, assigned = true, time = null),
        ))
        rows<PickupNumberViewHolder>(view.pickupNumberList, 4).let { (_, b, c, d) ->
            assertEquals(listOf("+1,3"), changes)
            assertEquals("5" to "Takeaway", b.number!!.text.toString() to b.orderType!!.text.toString())
            assertEquals(Color.parseColor("#43A047") to Color.parseColor("#000000"),
                (b.orderType!!.background as MaterialShapeDrawable).fillColor!!.defaultColor to b.orderType!!.currentTextColor)
            assertEquals(2 to emptyList<String>(), b.bags())
            assertEquals(5 to emptyList<String>(), c.bags())
            assertEquals("-", d.time!!.text.toString())
            // Cancel only for unassigned pickups in a state the role controls ("calling").
            assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), listOf(b, c, d).map { it.cancelButton!!.visibility })
        }
        changes.clear()
        publish("current", listOf(pickup("p5", "5", 1, 3), pickup("p6", "6", 0, 5, state = "pick-up") + ("orderType" to types[0] + ("fontColor" to ""))))
        rows<PickupNumberViewHolder>(view.pickupNumberList, 2).let { (b, c) ->
            assertEquals(listOf("5", "6"), listOf(b, c).map { it.number!!.text.toString() })
            assertEquals(3 to emptyList<String>(), b.bags())
        }
        // A holder recycled from a row with a font colour to one without takes the layout's white again.
        (view.pickupNumberList.adapter as PickupNumbersAdapter).run {
            val holder = createViewHolder(view.pickupNumberList, 0) as PickupNumberViewHolder
            bindViewHolder(holder, 0)
            bindViewHolder(holder, 1)
            assertEquals(Color.WHITE, holder.orderType!!.currentTextColor)
        }
        assertFalse(changes.toString(), "all" in changes)
        assertTrue(changes.toString(), changes.any { it.startsWith("-") } && changes.any { it.startsWith("~") })
    }

    @Test
    fun callPostsNumberTypeAndBagsThenResetsAndShowsServerError() {
        val root = Kiosk.launchToMainScreen()
        val view = root.find<PickupNumberView>()!!
        // The device's length limit and input type.
        assertEquals(4, (view.inputNumber.filters.single() as InputFilter.LengthFilter).max)
        assertEquals(InputType.TYPE_CLASS_NUMBER, view.inputNumber.inputType)
        // An empty number sends nothing.
        view.createNumberButton.performClick()

        // Bags: + and -, minus disabled at 1 and never below 1.
        view.plusButton.performClick(); view.plusButton.performClick()
        assertEquals("3" to true, view.qty.text.toString() to view.minusButton.isEnabled)
        repeat(3) { view.minusButton.performClick() }
        assertEquals("1" to false, view.qty.text.toString() to view.minusButton.isEnabled)
        view.plusButton.performClick()
        rows<OrderTypesAdapter.OrderTypeViewHolder>(view.orderTypes, 2)[1].itemView.performClick()
        view.inputNumber.setText("42")

        // Loading shows while the call runs, then the fields reset.
        view.createNumberButton.performClick()
        val looper = shadowOf(Looper.getMainLooper())
        var loadingShown = false
        repeat(100) { if (!loadingShown) { looper.runOneTask(); loadingShown = view.loading.visibility == View.VISIBLE } }
        assertTrue("loading shown", loadingShown)
        Kiosk.waitFor(10000, "call done") { view.loading.visibility == View.GONE }
        assertEquals(listOf("POST $api/middleman"), server.requests.filter { it.startsWith("POST") })
        server.currentPickups(Kiosk.DEVICE_ID).single().let {
            assertEquals(listOf("42", "B", "2"), listOf(it["no"], (it["orderType"] as Map<*, *>)["code"], it["bagQty"].toString()))
        }
        assertEquals(listOf("", "1"), listOf(view.inputNumber.text.toString(), view.qty.text.toString()))
        assertFalse(view.minusButton.isEnabled)
        // The number arrives in the list through the broker.
        rows<PickupNumberViewHolder>(view.pickupNumberList, 1).single().run {
            assertEquals("42" to "Takeaway", number!!.text.toString() to orderType!!.text.toString())
        }

        // The same number again: the server's 409 error in a message dialog.
        view.inputNumber.setText("42")
        view.createNumberButton.performClick()
        Kiosk.waitFor(10000, "error dialog") { root.find<MessageDialogView>() != null }
        root.find<MessageDialogView>()!!.run {
            assertEquals("Message" to "Number B42 is already called", title.text.toString() to message.text.toString())
            assertEquals(View.GONE, negative.visibility)
        }
    }

    @Test
    fun cancelRemovesRowThenRefreshAndHistory() {
        callOnServer("31", "A", 1)
        val root = Kiosk.launchToMainScreen()
        val view = root.find<PickupNumberView>()!!

        // Cancel: confirmation, then the cancel request, and the row leaves the list.
        rows<PickupNumberViewHolder>(view.pickupNumberList, 1).single().cancelButton!!.performClick()
        Kiosk.waitFor(10000, "confirmation") { root.find<MessageDialogView>() != null }
        root.find<MessageDialogView>()!!.positive.performClick()
        rows<PickupNumberViewHolder>(view.pickupNumberList, 0)
        assertTrue(server.requests.contains("POST $api/cancel"))
        assertTrue(server.currentPickups(Kiosk.DEVICE_ID).isEmpty())
        val cancelled = server.historyPickups(Kiosk.DEVICE_ID).single()

        // Refresh fetches both lists again.
        val fetches = { listOf(server.requests.count { it == "GET $api" }, server.requests.count { it == "GET $api/history" }) }
        val before = fetches()
        view.refreshButton.performClick()
        Kiosk.waitFor(10000, "refetch") { fetches().zip(before).all { (now, then) -> now > then } }

        // History: pushed over the pickup screen with call and pick times; back pops it.
        view.historyButton.performClick()
        Kiosk.waitFor(5000, "history screen") { root.find<PickupNumberHistoryView>() != null }
        val history = root.find<PickupNumberHistoryView>()!!
        assertEquals(View.GONE, view.visibility)
        val times = (cancelled["dateTimes"] as List<*>).associate { (it as Map<*, *>)["orderStateCode"] to it["dateTime"] }
        rows<PickupNumberHistoryAdapter.PickupNumberViewHolder>(history.pickupNumberHistoryList, 1).single().run {
            assertEquals("31", number.text.toString())
            assertEquals(hhmm(times["commuting"]) to hhmm(times["delivering"]), callTime.text.toString() to pickTime.text.toString())
        }
        publish("history", listOf(pickup("h1", "9", 1, 1)))
        val historyRow = { rows<PickupNumberHistoryAdapter.PickupNumberViewHolder>(history.pickupNumberHistoryList, 1).single() }
        Kiosk.waitFor(5000, "history list") { historyRow().number.text.toString() == "9" }
        assertEquals(hhmm(T1) to "-", historyRow().run { callTime.text.toString() to pickTime.text.toString() })
        history.backButton.performClick()
        Kiosk.waitFor(5000, "history popped") { root.find<PickupNumberHistoryView>() == null }
        assertEquals(View.VISIBLE, view.visibility)
    }

    companion object {
        const val T1 = "2024-05-01T03:04:05.000Z"
    }
}
