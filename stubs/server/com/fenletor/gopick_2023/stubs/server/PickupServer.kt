// Stands in for the GoPick web server that the app calls through WebAPI and
// InitializeInteractor.WebService (device registration and information, pickup number lists,
// calling, cancelling and deleting numbers, the update APK download), and for its MQTT pushes of
// the pickup lists to dt/pick/<deviceId>/current-pickup-list and .../history-pickup-list.
// State lives in memory and is seeded from seed.json (or a map a test changed).
package com.fenletor.gopick_2023.stubs.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class PickupServer(seed: Map<String, Any?>, private val brokerUri: String? = null, private val apkFile: File? = null) {

    companion object {
        private val json = Moshi.Builder().build().adapter(Any::class.java)
        private val writer = json.serializeNulls()
        private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
        private val deviceKeys = listOf("product", "shop", "role", "numpadButtons", "orderTypes", "inputType", "numberLimit")

        /** Parses seed.json from the class path; a fresh deep-mutable copy each call. */
        @Suppress("UNCHECKED_CAST")
        fun seedFromResource(): MutableMap<String, Any?> {
            val text = PickupServer::class.java.getResourceAsStream("/seed.json")
                ?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: error("seed.json is not on the class path")
            return copy(json.fromJson(text)) as MutableMap<String, Any?>
        }

        /** Deep-mutable copy; whole numbers (Moshi reads every number as Double) become Long. */
        private fun copy(value: Any?): Any? = when (value) {
            is Map<*, *> -> LinkedHashMap<String, Any?>().also { map -> value.forEach { (k, v) -> map[k.toString()] = copy(v) } }
            is List<*> -> value.mapTo(ArrayList()) { copy(it) }
            is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
            else -> value
        }

        private fun now(): String = timeFormat.format(Instant.now())
    }

    private class HttpError(val status: Int, message: String) : Exception(message)

    private val seed = copy(seed) as Map<*, *>
    private val template = (this.seed["device"] as? Map<*, *>).orEmpty()
    private val lock = Any()
    private val devices = LinkedHashMap<String, Map<String, Any?>>()
    private val current = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    private val history = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    private val requestLog = ArrayList<String>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var mqtt: MqttClient? = null

    init {
        (this.seed["devices"] as? List<*>).orEmpty().forEach { entry ->
            val body = entry as? Map<*, *>
            val id = (body?.get("deviceId") ?: entry).toString()
            devices[id] = mapOf("deviceId" to id, "name" to (body?.get("name") ?: id), "ipAddress" to (body?.get("ipAddress") ?: ""))
        }
    }

    val port: Int get() = server?.address?.port ?: error("PickupServer is not started")
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    val registeredDevices: Set<String> get() = synchronized(lock) { devices.keys.toSet() }
    val requests: List<String> get() = synchronized(requestLog) { requestLog.toList() }

    @Suppress("UNCHECKED_CAST")
    fun currentPickups(deviceId: String): List<Map<String, Any?>> =
        synchronized(lock) { copy(current[deviceId].orEmpty()) as List<Map<String, Any?>> }

    @Suppress("UNCHECKED_CAST")
    fun historyPickups(deviceId: String): List<Map<String, Any?>> =
        synchronized(lock) { copy(history[deviceId].orEmpty()) as List<Map<String, Any?>> }

    fun start(port: Int = 0): PickupServer {
        val pool = Executors.newCachedThreadPool { Thread(it, "pickup-server").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
            executor = pool
            start()
        }
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        synchronized(lock) {
            mqtt?.let { client -> runCatching { if (client.isConnected) client.disconnect(1000) }; runCatching { client.close() } }
            mqtt = null
        }
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        // The raw path, as a web server routes it: an encoded slash (%2F) is no folder separator.
        val path = exchange.requestURI.rawPath
        synchronized(requestLog) { requestLog.add("$method $path") }
        try {
            val apkPath = (seed["appVersion"] as? Map<*, *>)?.get("filePath")?.toString()?.let { "/" + it.trimStart('/') }
            if (method == "GET" && path == apkPath && apkFile != null && apkFile.isFile) {
                exchange.responseHeaders.set("Content-Type", "application/vnd.android.package-archive")
                exchange.sendResponseHeaders(200, apkFile.length())
                apkFile.inputStream().use { it.copyTo(exchange.responseBody) }
                return
            }
            // The order types' images (appImageUrl) ship beside the seed, under images/.
            val image = if (method == "GET" && path.startsWith("/images/")) PickupServer::class.java.getResource(path) else null
            if (image != null) {
                val bytes = image.readBytes()
                exchange.responseHeaders.set("Content-Type", "image/png")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
                return
            }
            val parts = path.trim('/').split('/')
            val answer: Any = when {
                parts.size < 2 || parts[0] != "api" || parts[1] != "devices" -> throw HttpError(404, "Not found")
                parts.size == 2 && method == "POST" -> register(body(exchange))
                parts.size == 3 && method == "GET" -> information(parts[2])
                parts.size == 4 && parts[3] == "pickups" && method == "GET" -> pickups(parts[2], current)
                parts.size == 5 && parts[3] == "pickups" && parts[4] == "history" && method == "GET" -> pickups(parts[2], history)
                parts.size == 5 && parts[3] == "pickups" && parts[4] == "middleman" && method == "POST" -> call(parts[2], body(exchange))
                parts.size == 5 && parts[3] == "pickups" && parts[4] == "cancel" && method == "POST" -> remove(parts[2], body(exchange), true)
                parts.size == 5 && parts[3] == "pickups" && parts[4] == "delete" && method == "POST" -> remove(parts[2], body(exchange), false)
                else -> throw HttpError(404, "Not found")
            }
            respond(exchange, 200, answer)
        } catch (e: HttpError) {
            respond(exchange, e.status, mapOf("error" to e.message))
        } catch (e: Exception) {
            respond(exchange, 500, mapOf("error" to e.toString()))
        }
    }

    private fun respond(exchange: HttpExchange, status: Int, answer: Any) {
        val bytes = writer.toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun body(exchange: HttpExchange): Map<*, *> {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        return runCatching { json.fromJson(text) as? Map<*, *> }.getOrNull() ?: throw HttpError(400, "Invalid request body")
    }

    private fun Map<*, *>.text(key: String): String = this[key] as? String ?: throw HttpError(400, "Missing $key")

    private fun register(body: Map<*, *>): Any = synchronized(lock) {
        val id = body.text("deviceId")
        if (id.isBlank()) throw HttpError(400, "Missing deviceId")
        if (id in devices) throw HttpError(409, "Device $id is already registered")
        body.text("product")
        devices[id] = mapOf("deviceId" to id, "name" to body.text("name"), "ipAddress" to body.text("ipAddress"))
        information(id)
    }

    private fun information(id: String): Any = synchronized(lock) {
        val registration = devices[id] ?: throw HttpError(404, "Device $id is not registered")
        val device = LinkedHashMap<String, Any?>(registration)
        deviceKeys.forEach { device[it] = copy(template[it]) }
        mapOf("device" to device, "appVersion" to copy(seed["appVersion"]))
    }

    private fun checkDevice(id: String) {
        if (id !in devices) throw HttpError(404, "Device $id is not registered")
    }

    private fun pickups(id: String, lists: Map<String, List<Any?>>): Any = synchronized(lock) {
        checkDevice(id)
        mapOf("pickups" to copy(lists[id].orEmpty()))
    }

    private fun call(id: String, body: Map<*, *>): Any = synchronized(lock) {
        checkDevice(id)
        val number = body.text("no")
        val typeCode = body.text("typeCode")
        val bagQtyText = body["bagQty"]?.toString() ?: throw HttpError(400, "Missing bagQty")
        val orderType = (template["orderTypes"] as? List<*>).orEmpty().firstOrNull { (it as? Map<*, *>)?.get("code") == typeCode }
            ?: throw HttpError(400, "Unknown order type $typeCode")
        if (number.isBlank()) throw HttpError(400, "Number is empty")
        val bagQty = bagQtyText.toDoubleOrNull()?.takeIf { it % 1.0 == 0.0 }?.toInt() ?: throw HttpError(400, "Invalid bagQty $bagQtyText")
        val fullNo = typeCode + number
        val list = current.getOrPut(id) { ArrayList() }
        if (list.any { it["fullNo"] == fullNo }) throw HttpError(409, "Number $fullNo is already called")
        val time = now()
        val pickup = linkedMapOf<String, Any?>(
            "id" to UUID.randomUUID().toString(),
            "no" to number,
            "fullNo" to fullNo,
            "bagQty" to bagQty,
            "time" to time,
            "dateTimes" to mutableListOf(mapOf("dateTime" to time, "orderStateCode" to "commuting")),
            "orderType" to copy(orderType),
            "orderState" to copy(seed["newPickupState"]),
            "isAssigned" to false,
        )
        list.add(pickup)
        publish(id)
        mapOf("pickup" to copy(pickup))
    }

    @Suppress("UNCHECKED_CAST")
    private fun remove(id: String, body: Map<*, *>, cancel: Boolean): Any = synchronized(lock) {
        checkDevice(id)
        val fullNo = body.text("fullNo")
        val typeCode = body.text("typeCode")
        val list = current[id].orEmpty()
        val pickup = list.firstOrNull { it["fullNo"] == fullNo && (it["orderType"] as? Map<*, *>)?.get("code") == typeCode }
            ?: throw HttpError(404, "Number $fullNo is not in the current list")
        current.getValue(id).remove(pickup)
        if (cancel) {
            pickup["orderState"] = copy(seed["cancelledState"])
            (pickup["dateTimes"] as MutableList<Any?>).add(mapOf("dateTime" to now(), "orderStateCode" to "delivering"))
            history.getOrPut(id) { ArrayList() }.add(0, pickup)
        }
        publish(id)
        emptyMap<String, Any?>()
    }

    /** Called with the lock held, so publishes keep the order of the changes. Failures are only logged. */
    private fun publish(id: String) {
        val uri = brokerUri ?: return
        val payloads = listOf(
            "dt/pick/$id/current-pickup-list" to writer.toJson(mapOf("pickups" to current[id].orEmpty())),
            "dt/pick/$id/history-pickup-list" to writer.toJson(mapOf("pickups" to history[id].orEmpty())),
        )
        try {
            val client = mqtt ?: MqttClient(uri, "gopick-server-" + UUID.randomUUID().toString().take(8), MemoryPersistence())
                .apply { timeToWait = 5000 }
                .also { mqtt = it }
            if (!client.isConnected) {
                client.connect(MqttConnectOptions().apply { isCleanSession = true; connectionTimeout = 5 })
            }
            payloads.forEach { (topic, payload) ->
                client.publish(topic, MqttMessage(payload.toByteArray(Charsets.UTF_8)).apply { qos = 1; isRetained = false })
            }
        } catch (e: Exception) {
            System.err.println("PickupServer: MQTT publish to $uri failed: $e")
        }
    }
}

/** Start command: PickupServer [port=8080] [broker=tcp://127.0.0.1:1883], seeded from seed.json. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val broker = args.getOrNull(1) ?: "tcp://127.0.0.1:1883"
    val server = PickupServer(PickupServer.seedFromResource(), broker).start(port)
    println(server.baseUrl)
    Thread.currentThread().join()
}
