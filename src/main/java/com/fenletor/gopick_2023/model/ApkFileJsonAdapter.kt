/*
 * Converts ApkFile to and from a JSON object with the keys filename, size and mimetype. fromJson
 * collects fields in any order into nullable locals and builds the object only once the whole
 * object is read. toJson always writes the three keys in a fixed order, using delegate adapters
 * taken from the Moshi instance.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApkFileJsonAdapter(moshi: Moshi) : JsonAdapter<ApkFile>() {

  /**
   * selectName returns 0, 1 or 2 by position in this list, so the when branches below depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filename", "size", "mimetype")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "size")

  override fun fromJson(reader: JsonReader): ApkFile {
    var name: String? = null
    var size: Long? = null
    var mimetype: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a known key throws at once, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "filename",
            reader)
        1 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        2 -> mimetype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimetype",
            "mimetype", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value lets extra server fields pass without failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty, naming both the property and the JSON key, e.g. name
    // and filename.
    return ApkFile(
        name = name ?: throw Util.missingProperty("name", "filename", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader),
        mimetype = mimetype ?: throw Util.missingProperty("mimetype", "mimetype", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApkFile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filename")
    stringAdapter.toJson(writer, value_.name)
    writer.name("size")
    longAdapter.toJson(writer, value_.size)
    writer.name("mimetype")
    stringAdapter.toJson(writer, value_.mimetype)
    writer.endObject()
  }

  /**
   * 29 is the exact length of "GeneratedJsonAdapter(ApkFile)": 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("ApkFile").append(')')
  }
}
