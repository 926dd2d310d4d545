/*
 * Connection states for MQTT, each carrying a numeric string code.
 */
package com.fenletor.gopick_2023.model

enum class MQTTConnection(val value: String) {
    Disconnected("0"),
    Connecting("1"),
    Connected("2"),
}
