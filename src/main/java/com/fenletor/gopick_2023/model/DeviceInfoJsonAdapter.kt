/*
 * Converts DeviceInfo to and from a JSON object with ten fixed keys, using one Moshi adapter per
 * value type, each looked up once in the constructor. fromJson walks the object, matches each key
 * to an index in options, and gathers the values into local nullable variables. Only after
 * endObject does it check that every required field was seen, and then it builds the DeviceInfo.
 * shop and role are the only optional fields; any other field that is absent or explicitly null
 * throws. toJson writes the same ten keys in the same order, so a round trip keeps the field set.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId",
        "name",
        "ipAddress",
        "product",
        "shop",
        "role",
        "numpadButtons",
        "orderTypes",
        "inputType",
        "numberLimit"
    )

    /**
     * Shared by all five String fields (deviceId, name, ipAddress, product, inputType), although
     * it is requested under the deviceId name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * The Shop and Role adapters are typed nullable because these two fields, unlike the rest,
     * accept JSON null or absence.
     */
    private val nullableShopAdapter: JsonAdapter<Shop?> =
        moshi.adapter(Shop::class.java, emptySet(), "shop")

    private val nullableRoleAdapter: JsonAdapter<Role?> =
        moshi.adapter(Role::class.java, emptySet(), "role")

    private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "numpadButtons")

    private val arrayOfOrderTypeAdapter: JsonAdapter<Array<OrderType>> =
        moshi.adapter(Types.arrayOf(OrderType::class.java), emptySet(), "orderTypes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numberLimit")

    /**
     * Each value stays null until its key is read, so a null after the loop means the key never
     * appeared; an explicit JSON null for a required key is rejected inside the loop instead.
     */
    override fun fromJson(reader: JsonReader): DeviceInfo {
        var deviceId: String? = null
        var name: String? = null
        var ipAddress: String? = null
        var product: String? = null
        var shop: Shop? = null
        var role: Role? = null
        var numpadButtons: Array<String>? = null
        var orderTypes: Array<OrderType>? = null
        var inputType: String? = null
        var numberLimit: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not in options; both the name and its whole
                    // value, even a nested object or array, are skipped so the reader stays
                    // aligned, e.g. "extra":{"a":1} is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so {"name":"a","name":"b"}
                    // yields name "b".
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        // unexpectedNull builds a JsonDataException naming the field and the
                        // reader's path, raised at once instead of waiting for the missing-field
                        // checks.
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    ipAddress = stringAdapter.fromJson(reader)
                    if (ipAddress == null) {
                        throw Util.unexpectedNull("ipAddress", "ipAddress", reader)
                    }
                }
                3 -> {
                    product = stringAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                // No null check here: a JSON null and an absent key both leave shop, and likewise
                // role, as null.
                4 -> shop = nullableShopAdapter.fromJson(reader)
                5 -> role = nullableRoleAdapter.fromJson(reader)
                6 -> {
                    numpadButtons = arrayOfStringAdapter.fromJson(reader)
                    if (numpadButtons == null) {
                        throw Util.unexpectedNull("numpadButtons", "numpadButtons", reader)
                    }
                }
                7 -> {
                    orderTypes = arrayOfOrderTypeAdapter.fromJson(reader)
                    if (orderTypes == null) {
                        throw Util.unexpectedNull("orderTypes", "orderTypes", reader)
                    }
                }
                8 -> {
                    inputType = stringAdapter.fromJson(reader)
                    if (inputType == null) {
                        throw Util.unexpectedNull("inputType", "inputType", reader)
                    }
                }
                9 -> {
                    numberLimit = intAdapter.fromJson(reader)
                    if (numberLimit == null) {
                        throw Util.unexpectedNull("numberLimit", "numberLimit", reader)
                    }
                }
            }
        }
        // Required fields are checked in declaration order, so when several are missing only the
        // first is reported; missing both name and inputType reports name.
        reader.endObject()
        if (deviceId == null) {
            throw Util.missingProperty("deviceId", "deviceId", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (ipAddress == null) {
            throw Util.missingProperty("ipAddress", "ipAddress", reader)
        }
        if (product == null) {
            throw Util.missingProperty("product", "product", reader)
        }
        if (numpadButtons == null) {
            throw Util.missingProperty("numpadButtons", "numpadButtons", reader)
        }
        if (orderTypes == null) {
            throw Util.missingProperty("orderTypes", "orderTypes", reader)
        }
        if (inputType == null) {
            throw Util.missingProperty("inputType", "inputType", reader)
        }
        if (numberLimit == null) {
            throw Util.missingProperty("numberLimit", "numberLimit", reader)
        }
        // The checks above smart-cast every required local to non-null, which lets them go
        // straight to the constructor.
        return DeviceInfo(
            deviceId = deviceId,
            name = name,
            ipAddress = ipAddress,
            product = product,
            shop = shop,
            role = role,
            numpadButtons = numpadButtons,
            orderTypes = orderTypes,
            inputType = inputType,
            numberLimit = numberLimit
        )
    }

    /**
     * All ten keys are written in options order; a null shop or role is handed to its adapter, so
     * whether that key appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: DeviceInfo?) {
        if (value == null) {
            // A null DeviceInfo is refused; callers that may pass null must wrap the adapter with
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("ipAddress")
        stringAdapter.toJson(writer, value.ipAddress)

        writer.name("product")
        stringAdapter.toJson(writer, value.product)

        writer.name("shop")
        nullableShopAdapter.toJson(writer, value.shop)

        writer.name("role")
        nullableRoleAdapter.toJson(writer, value.role)

        writer.name("numpadButtons")
        arrayOfStringAdapter.toJson(writer, value.numpadButtons)

        writer.name("orderTypes")
        arrayOfOrderTypeAdapter.toJson(writer, value.orderTypes)

        writer.name("inputType")
        stringAdapter.toJson(writer, value.inputType)

        writer.name("numberLimit")
        intAdapter.toJson(writer, value.numberLimit)

        writer.endObject()
    }

    /**
     * Label returned when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DeviceInfo)"
}
