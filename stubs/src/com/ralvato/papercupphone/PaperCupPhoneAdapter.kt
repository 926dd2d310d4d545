// Stand-in for the maker's PaperCupPhone MQTT library: PaperCupPhoneAdapter, one MQTT client on
// Eclipse Paho (MqttAsyncClient, in-memory persistence) that posts PaperCupPhone.Event objects on
// EventBus.getDefault().
package com.ralvato.papercupphone

import android.content.Context
import com.orhanobut.logger.Logger
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.greenrobot.eventbus.EventBus

object PaperCupPhoneAdapter {
    /** Seconds between connect attempts while the first connection has not succeeded. */
    private const val RETRY_SECONDS = 5L

    private val retryExecutor = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "PaperCupPhone-retry").apply { isDaemon = true }
    }

    @Volatile
    private var client: MqttAsyncClient? = null
    private var retry: ScheduledFuture<*>? = null

    fun generateClientId(): String = MqttAsyncClient.generateClientId()

    /**
     * Replaces any earlier client, then makes the first connection attempt and waits for it (up to
     * connectionTimeout). A failure is logged, never thrown; attempts repeat every RETRY_SECONDS
     * until one succeeds, after which Paho's automatic reconnect takes over. Each connection
     * subscribes [topics] with [qos] and posts Event.ConnectionStatus(true).
     */
    @Suppress("UNUSED_PARAMETER")
    @Synchronized
    fun connect(
        context: Context,
        serverURI: String,
        clientID: String,
        cleanSession: Boolean,
        automaticReconnect: Boolean,
        keepAliveInterval: Int,
        connectionTimeout: Int,
        account: PaperCupPhone.Launcher.Account,
        will: PaperCupPhone.Launcher.Will,
        topics: Array<String>,
        qos: IntArray
    ) {
        release()
        val options = MqttConnectOptions().apply {
            if (account.username.isNotEmpty()) {
                userName = account.username
                if (account.password.isNotEmpty()) password = account.password.toCharArray()
            }
            setWill(will.topic, will.payload.toByteArray(), will.qos, will.retained)
            isCleanSession = cleanSession
            isAutomaticReconnect = automaticReconnect
            this.keepAliveInterval = keepAliveInterval
            this.connectionTimeout = connectionTimeout
        }
        val newClient = try {
            MqttAsyncClient(serverURI, clientID, MemoryPersistence())
        } catch (e: Exception) {
            Logger.e(e, "PaperCupPhone: cannot create a client for $serverURI")
            return
        }
        newClient.setCallback(Callback(newClient, topics, qos))
        client = newClient
        val waitMillis = if (connectionTimeout > 0) connectionTimeout * 1000L + 1000L else -1L
        attempt(newClient, options, waitMillis)
    }

    /** Publishes when connected; otherwise the message is dropped and logged. */
    fun publishMessage(topic: String, payload: String, qos: Int, retained: Boolean) {
        val current = client
        if (current == null || !current.isConnected) {
            Logger.w("PaperCupPhone: not connected, dropped message for $topic")
            return
        }
        try {
            current.publish(topic, payload.toByteArray(), qos, retained)
        } catch (e: Exception) {
            Logger.e(e, "PaperCupPhone: publish to $topic failed")
        }
    }

    private fun attempt(target: MqttAsyncClient, options: MqttConnectOptions, waitMillis: Long) {
        if (client !== target || target.isConnected) {
            return
        }
        try {
            target.connect(options).waitForCompletion(waitMillis)
            Logger.i("PaperCupPhone: connected to ${target.serverURI}")
        } catch (e: Exception) {
            Logger.e(e, "PaperCupPhone: connecting to ${target.serverURI} failed, retrying in $RETRY_SECONDS s")
            synchronized(this) {
                if (client === target) {
                    retry = retryExecutor.schedule(
                        { attempt(target, options, waitMillis) }, RETRY_SECONDS, TimeUnit.SECONDS
                    )
                }
            }
        }
    }

    /** Cancels pending retries and disconnects and closes the current client, if any. */
    private fun release() {
        retry?.cancel(false)
        retry = null
        val old = client ?: return
        client = null
        try {
            old.disconnectForcibly(0, 1000)
        } catch (e: Exception) {
            // Not connected: nothing to disconnect.
        }
        try {
            old.close(true)
        } catch (e: Exception) {
            Logger.w("PaperCupPhone: closing the previous client failed: ${e.message}")
        }
    }

    /** Events come only from the current client; a replaced client stays silent. */
    private class Callback(
        private val owner: MqttAsyncClient,
        private val topics: Array<String>,
        private val qos: IntArray
    ) : MqttCallbackExtended {
        override fun connectComplete(reconnect: Boolean, serverURI: String) {
            if (client !== owner) return
            // Connected is posted once the subscriptions are answered, so replies to what the app
            // publishes on connect are not missed.
            try {
                owner.subscribe(topics, qos, null, object : IMqttActionListener {
                    override fun onSuccess(token: IMqttToken?) = postConnected()

                    override fun onFailure(token: IMqttToken?, exception: Throwable?) {
                        Logger.e(exception, "PaperCupPhone: subscribe failed")
                        postConnected()
                    }
                })
            } catch (e: Exception) {
                Logger.e(e, "PaperCupPhone: subscribe failed")
                postConnected()
            }
        }

        private fun postConnected() {
            if (client === owner) EventBus.getDefault().post(PaperCupPhone.Event.ConnectionStatus(true))
        }

        override fun connectionLost(cause: Throwable?) {
            if (client !== owner) return
            Logger.w("PaperCupPhone: connection lost: ${cause?.message}")
            EventBus.getDefault().post(PaperCupPhone.Event.ConnectionStatus(false))
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            if (client !== owner) return
            EventBus.getDefault().post(PaperCupPhone.Event.IncomingMessage(topic, String(message.payload)))
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) = Unit
    }
}
