/*
 * Pairs an MQTT topic with its payload, both kept as strings.
 */
package com.fenletor.gopick_2023.model

data class MQTTMessage(
    val topic: String,
    val payload: String,
)
