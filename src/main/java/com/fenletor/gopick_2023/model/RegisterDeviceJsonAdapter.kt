/*
 * Reads and writes RegisterDevice as a flat JSON object of four string keys: deviceId, name,
 * ipAddress and product. One String adapter serves all four, so each parse branch differs only in
 * which local it fills. Every key must be present with a non-null value, or fromJson throws;
 * unknown keys are skipped along with their values.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterDeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterDevice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "name", "ipAddress",
      "product")

  /**
   * A single instance is reused for all four fields below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  override fun fromJson(reader: JsonReader): RegisterDevice {
    var deviceId: String? = null
    var name: String? = null
    var ipAddress: String? = null
    var product: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order given to options: 0 deviceId, 1 name, 2 ipAddress, 3 product.
      when (reader.selectName(options)) {
        0 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          ipAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ipAddress",
              "ipAddress", reader)
        }
        3 -> {
          product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If, say, the JSON lacks "product", the first three checks pass and the fourth throws, naming
    // product.
    return RegisterDevice(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        ipAddress = ipAddress ?: throw Util.missingProperty("ipAddress", "ipAddress", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader)
    )
  }

  /**
   * Writing requires a non-null value and always emits all four keys in the same order.
   */
  override fun toJson(writer: JsonWriter, value: RegisterDevice?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("ipAddress")
    stringAdapter.toJson(writer, value.ipAddress)
    writer.name("product")
    stringAdapter.toJson(writer, value.product)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RegisterDevice").append(')')
  }
}
