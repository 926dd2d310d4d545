/*
 * Converts AppVersionInfo to and from a six-key JSON object. fromJson reads keys in any order into
 * nullable locals, passes the nested file object to the ApkFile adapter that Moshi supplies, and
 * constructs the result only after endObject. toJson writes the same six keys in declaration
 * order, with file serialized as a nested object.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppVersionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionInfo>() {

  /**
   * Positions 0 to 5 here are the numbers matched in the when block, so reordering this list
   * breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "activeAt",
      "product", "file", "filePath")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * Whichever ApkFile adapter Moshi resolves handles the nested object, including its own null and
   * missing-key checks.
   */
  private val apkFileAdapter: JsonAdapter<ApkFile> = moshi.adapter<ApkFile>(ApkFile::class.java,
      emptySet(), "file")

  override fun fromJson(reader: JsonReader): AppVersionInfo {
    var code: Int? = null
    var name: String? = null
    var activeAt: String? = null
    var product: String? = null
    var file_: ApkFile? = null
    var filePath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null throws unexpectedNull immediately, and a duplicated key
        // keeps only its last value.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> activeAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeAt",
            "activeAt", reader)
        3 -> product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        // Errors for this field name the property file_ and the JSON key file.
        4 -> file_ = apkFileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "file",
            reader)
        5 -> filePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath",
            "filePath", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the six are dropped together with their values, so added server fields do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each key that never appeared throws missingProperty, checked in field order, so an object
    // lacking both code and name reports code.
    return AppVersionInfo(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        activeAt = activeAt ?: throw Util.missingProperty("activeAt", "activeAt", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader),
        file = file_ ?: throw Util.missingProperty("file_", "file", reader),
        filePath = filePath ?: throw Util.missingProperty("filePath", "filePath", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppVersionInfo?) {
    // The adapter declares a nullable parameter but rejects null; nullSafe() is needed to write
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("activeAt")
    stringAdapter.toJson(writer, value_.activeAt)
    writer.name("product")
    stringAdapter.toJson(writer, value_.product)
    writer.name("file")
    apkFileAdapter.toJson(writer, value_.file)
    writer.name("filePath")
    stringAdapter.toJson(writer, value_.filePath)
    writer.endObject()
  }

  /**
   * 36 equals the length of "GeneratedJsonAdapter(AppVersionInfo)": 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("AppVersionInfo").append(')')
  }
}
