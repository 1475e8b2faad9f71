/*
 * Converts between JSON and RegisterSubscriptionRefusationLogResponseNew with Moshi, reading the
 * keys "$type" and "result" and passing each value to a nullable adapter obtained from the shared
 * Moshi instance. fromJson records which keys appeared in a bitmask. When every key is present it
 * calls the constructor directly; otherwise it calls the Kotlin default-arguments constructor by
 * reflection, so missing properties keep their declared defaults. toJson writes both keys in a
 * fixed order.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterSubscriptionRefusationLogResponseNewJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterSubscriptionRefusationLogResponseNew>() {

    /**
     * The position of each name is the index selectName returns, 0 for "$type" and 1 for "result",
     * so this list must stay aligned with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("\$type", "result")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "\$type")

    private val nullableResultNewAdapter: JsonAdapter<ResultNew?> =
        moshi.adapter(ResultNew::class.java, emptySet(), "result")

    /**
     * Filled on the first object that lacks a key. It is volatile so other threads see the lookup,
     * and a race between threads only repeats the reflection.
     */
    @Volatile private var constructorRef: Constructor<RegisterSubscriptionRefusationLogResponseNew>? = null

    override fun fromJson(reader: JsonReader): RegisterSubscriptionRefusationLogResponseNew {
        var type: String? = null
        var result: ResultNew? = null
        // Starts with all bits set, meaning every parameter takes its default; reading a key
        // clears its bit, bit 0 for "$type" and bit 1 for "result".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    result = nullableResultNewAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // selectName returns -1 for any other key; skipping both the name and the
                    // value keeps the reader positioned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are present the mask is 0xFFFFFFFC (-4), so the plain constructor runs;
        // an explicit JSON null still counts as present and passes null.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            RegisterSubscriptionRefusationLogResponseNew(
                `$type` = type,
                result = result
            )
        } else {
            // Example: if only "result" is present the mask is -3 (0xFFFFFFFD); bit 0 stays set,
            // so the synthetic constructor fills "$type" with its default.
            val localConstructor: Constructor<RegisterSubscriptionRefusationLogResponseNew> =
                this.constructorRef
                    ?: RegisterSubscriptionRefusationLogResponseNew::class.java.getDeclaredConstructor(String::class.java,
                            ResultNew::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                        }
            localConstructor.newInstance(
                type,
                result,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterSubscriptionRefusationLogResponseNew?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value.`$type`)
        writer.name("result")
        nullableResultNewAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("RegisterSubscriptionRefusationLogResponseNew")
            append(')')
        }
}
