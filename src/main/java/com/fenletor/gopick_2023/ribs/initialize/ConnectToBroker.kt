/*
 * Reads the broker address, username and password from preferences and opens a broker connection
 * through PaperCupPhoneAdapter. The connection subscribes to four topics, each scoped to this
 * device's Android ID. It uses a freshly generated client ID, a clean session and automatic
 * reconnect, with keep-alive and timeout both set to 15.
 */
package com.fenletor.gopick_2023.ribs.initialize

import android.content.Context
import com.ralvato.appextensions.Preferences
import com.ralvato.deviceextensions.Device
import com.ralvato.papercupphone.PaperCupPhone
import com.ralvato.papercupphone.PaperCupPhoneAdapter
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.model.MQTTConnection

internal suspend fun InitializeInteractor.Companion.connectToBroker(context: Context) =
    with(Preferences) {
        val pref_mqtt = getString(R.string.pref_mqtt_key, R.string.pref_mqtt_def)
        val pref_mqtt_username = getString(R.string.pref_mqtt_username_key, R.string.pref_mqtt_username_def)
        val pref_mqtt_pw = getString(R.string.pref_mqtt_pw_key, R.string.pref_mqtt_pw_def)
        val androidId = Device.androidId

        // The dollar sign is escaped so that Kotlin keeps "$CONNECTED" as literal text rather than
        // reading it as a template.
        val topics = arrayOf(
            "dt/pick/$androidId/current-pickup-list",
            "dt/pick/$androidId/history-pickup-list",
            "\$CONNECTED/$androidId",
            "cmd/goPick/$androidId/reload-config"
        )
        // Every entry is 1, and the array has one entry per topic, index for index; four topics
        // give [1, 1, 1, 1].
        val qos = IntArray(topics.size).also { arr ->
            arr.indices.forEach { index -> arr[index] = 1 }
        }

        // The will publishes the Disconnected value on this device's pick/connected topic, passing
        // 1 and false as its remaining arguments.
        PaperCupPhoneAdapter.connect(
            context = context.applicationContext,
            serverURI = pref_mqtt,
            clientID = PaperCupPhoneAdapter.generateClientId(),
            cleanSession = true,
            automaticReconnect = true,
            keepAliveInterval = 15,
            connectionTimeout = 15,
            account = PaperCupPhone.Launcher.Account(pref_mqtt_username, pref_mqtt_pw),
            will = PaperCupPhone.Launcher.Will(
                "pick/connected/$androidId",
                MQTTConnection.Disconnected.value, 1, false),
            topics = topics,
            qos = qos
        )
    }
