/*
 * Converts FindSubscriptionResultNew to and from JSON with Moshi. The subscriptions list and the
 * success flag must not be JSON null, while message may be. fromJson clears a mask bit for each
 * key it reads. When a key is missing, the cached Kotlin defaults constructor runs, so the class
 * defaults of an empty list, true and null fill in the gaps.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindSubscriptionResultNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FindSubscriptionResultNew>() {

    @Volatile
    @JvmField
    var constructorRef: Constructor<FindSubscriptionResultNew>? = null

    /**
     * The JSON spelling succes is what maps to the isSuccess property. The order of these keys
     * sets the when branches below.
     */
    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of("subscriptions", "succes", "message")

    @JvmField
    val listOfSubscriptionNewAdapter =
        moshi.adapter<List<SubscriptionNew>>(
            Types.newParameterizedType(
                List::class.java,
                SubscriptionNew::class.java
            ), emptySet(), "subscriptions"
        )

    @JvmField
    val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isSuccess")

    @JvmField
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): FindSubscriptionResultNew {
        var subscriptions: List<SubscriptionNew>? = null
        // Starts as false, not null, because the defaults constructor takes a primitive boolean
        // and newInstance cannot unbox null. When the key is missing, the default of true replaces
        // the false.
        var isSuccess: Boolean? = false
        var message: String? = null

        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Here a JSON null throws a JsonDataException that names both the property and the
                // JSON key, instead of storing null.
                0 -> {
                    subscriptions = listOfSubscriptionNewAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    isSuccess = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSuccess", "succes", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // The value -8 means all three keys were read. Cleared bits 0 and 1 guarantee that
        // subscriptions and isSuccess were given non-null values, which the cast and !! depend on.
        return if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            FindSubscriptionResultNew(subscriptions as List<SubscriptionNew>, isSuccess!!, message)
        } else {
            // Example: {"subscriptions":[]} leaves the mask at -2, so this path gives isSuccess
            // true and message null.
            val constructor = this.constructorRef ?: FindSubscriptionResultNew::class.java.getDeclaredConstructor(
                List::class.java, Boolean::class.java,
                String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            constructor.newInstance(subscriptions, isSuccess, message, mask, null)
        }
    }

    /**
     * A null value throws. Wrap the adapter with nullSafe() for nullable output. The succes
     * spelling is kept when writing.
     */
    override fun toJson(writer: JsonWriter, value_: FindSubscriptionResultNew?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("subscriptions")
        listOfSubscriptionNewAdapter.toJson(writer, value_.subscriptions)
        writer.name("succes")
        booleanAdapter.toJson(writer, value_.isSuccess)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("FindSubscriptionResultNew").append(')')
        }.toString()
    }
}
