/*
 * Reads and writes DeviceInformation as a JSON object with keys device and appVersion, handing
 * each value to an adapter obtained from Moshi. fromJson collects both values, skips unknown keys
 * and then requires device; appVersion stays null when it is absent or JSON null. toJson writes
 * both keys in the same order every time.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceInformationJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInformation>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "device",
        "appVersion"
    )

    /**
     * The nested device object is parsed entirely by this delegate, so its own required-field
     * errors are raised from inside this adapter's read loop.
     */
    private val deviceInfoAdapter: JsonAdapter<DeviceInfo> =
        moshi.adapter(DeviceInfo::class.java, emptySet(), "device")

    private val nullableAppVersionInfoAdapter: JsonAdapter<AppVersionInfo?> =
        moshi.adapter(AppVersionInfo::class.java, emptySet(), "appVersion")

    override fun fromJson(reader: JsonReader): DeviceInformation {
        var device: DeviceInfo? = null
        var appVersion: AppVersionInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    device = deviceInfoAdapter.fromJson(reader)
                    if (device == null) {
                        throw Util.unexpectedNull("device", "device", reader)
                    }
                }
                // No check here because appVersion is optional.
                1 -> appVersion = nullableAppVersionInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Reached only when no device key appeared; an explicit null was already rejected in the
        // loop.
        if (device == null) {
            throw Util.missingProperty("device", "device", reader)
        }
        return DeviceInformation(
            device = device,
            appVersion = appVersion
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceInformation?) {
        // Null values are rejected; use nullSafe() for nullable writes.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        deviceInfoAdapter.toJson(writer, value.device)

        writer.name("appVersion")
        nullableAppVersionInfoAdapter.toJson(writer, value.appVersion)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeviceInformation)"
    }
}
