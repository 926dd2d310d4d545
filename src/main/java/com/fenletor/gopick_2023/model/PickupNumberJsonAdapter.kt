/*
 * Converts PickupNumber to and from JSON by handing each field to an adapter looked up once from
 * the Moshi instance given to the constructor. Reading matches keys by their position in the
 * options table, collects values in nullable locals, skips unknown keys, and builds the object
 * only after the closing brace, so missing required keys are reported then. Writing emits the same
 * nine keys the options table lists.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenletor.gopick_2023.model.adapter.ISO8601DateTimeString
import org.threeten.bp.LocalDateTime

/**
 * The Moshi instance is used only while the field adapters are looked up; it is not stored.
 */
class PickupNumberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PickupNumber>() {
    /**
     * Each name's index here is the number its branch in fromJson matches, id at 0 through
     * isAssigned at 8; reordering this list without renumbering the branches would put values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "no", "fullNo", "bagQty", "time", "dateTimes", "orderType", "orderState",
        "isAssigned")

    /**
     * One adapter serves id, no and fullNo; the "id" argument only names the field for the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bagQty")

    // Looked up by name to read the qualifier annotation on this field
    @field:ISO8601DateTimeString
    private val nullableLocalDateTimeAtISO8601DateTimeStringAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
            "nullableLocalDateTimeAtISO8601DateTimeStringAdapter"), "time")

    /**
     * Covers a JSON array whose elements are each decoded by the adapter Moshi resolves for
     * PickupNumber.dateTime.
     */
    private val arrayOfdateTimeAdapter: JsonAdapter<Array<PickupNumber.dateTime>> =
        moshi.adapter(Types.arrayOf(PickupNumber.dateTime::class.java), emptySet(), "dateTimes")

    private val orderTypeAdapter: JsonAdapter<OrderType> = moshi.adapter(OrderType::class.java,
        emptySet(), "orderType")

    private val orderStateAdapter: JsonAdapter<OrderState> = moshi.adapter(OrderState::class.java,
        emptySet(), "orderState")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isAssigned")

    /**
     * A capacity of 34 is the exact text length: 21 characters for "GeneratedJsonAdapter(", 12 for
     * "PickupNumber" and 1 for the closing parenthesis.
     */
    public override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("PickupNumber").append(')')
        }

    /**
     * Required fields reject an explicit JSON null as soon as it is read, but an absent key is
     * only detected after the whole object; a repeated key overwrites the earlier value.
     */
    public override fun fromJson(reader: JsonReader): PickupNumber {
        var id: String? = null
        var number: String? = null
        var fullNumber: String? = null
        var bagQty: Int? = null
        var time: LocalDateTime? = null
        var dateTimes: Array<PickupNumber.dateTime>? = null
        var orderType: OrderType? = null
        var orderState: OrderState? = null
        var isAssigned: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                    "no", reader)
                2 -> fullNumber = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("fullNumber", "fullNo", reader)
                3 -> bagQty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bagQty",
                    "bagQty", reader)
                // The only field with no null check: both a JSON null and a missing time key leave
                // it null.
                4 -> time = nullableLocalDateTimeAtISO8601DateTimeStringAdapter.fromJson(reader)
                5 -> dateTimes = arrayOfdateTimeAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("dateTimes", "dateTimes", reader)
                6 -> orderType = orderTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType",
                    "orderType", reader)
                7 -> orderState = orderStateAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("orderState", "orderState", reader)
                8 -> isAssigned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAssigned",
                    "isAssigned", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName runs first because selectName leaves an unmatched name unconsumed;
                    // skipValue then drops its whole value, nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so {"id":"7","no":"A1"} reads without error and then fails
        // here on fullNumber, reported with its JSON key fullNo.
        return PickupNumber(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number ?: throw Util.missingProperty("number", "no", reader),
            fullNumber = fullNumber ?: throw Util.missingProperty("fullNumber", "fullNo", reader),
            bagQty = bagQty ?: throw Util.missingProperty("bagQty", "bagQty", reader),
            time = time,
            dateTimes = dateTimes ?: throw Util.missingProperty("dateTimes", "dateTimes", reader),
            orderType = orderType ?: throw Util.missingProperty("orderType", "orderType", reader),
            orderState = orderState ?: throw Util.missingProperty("orderState", "orderState", reader),
            isAssigned = isAssigned ?: throw Util.missingProperty("isAssigned", "isAssigned",
                reader)
        )
    }

    /**
     * Writes every key on each call, time included even when null; how that null appears depends
     * on the time adapter and the writer's null settings.
     */
    public override fun toJson(writer: JsonWriter, value_: PickupNumber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names match the options table, including no and fullNo for number and fullNumber.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("no")
        stringAdapter.toJson(writer, value_.number)
        writer.name("fullNo")
        stringAdapter.toJson(writer, value_.fullNumber)
        writer.name("bagQty")
        intAdapter.toJson(writer, value_.bagQty)
        writer.name("time")
        nullableLocalDateTimeAtISO8601DateTimeStringAdapter.toJson(writer, value_.time)
        writer.name("dateTimes")
        arrayOfdateTimeAdapter.toJson(writer, value_.dateTimes)
        writer.name("orderType")
        orderTypeAdapter.toJson(writer, value_.orderType)
        writer.name("orderState")
        orderStateAdapter.toJson(writer, value_.orderState)
        writer.name("isAssigned")
        booleanAdapter.toJson(writer, value_.isAssigned)
        writer.endObject()
    }
}
