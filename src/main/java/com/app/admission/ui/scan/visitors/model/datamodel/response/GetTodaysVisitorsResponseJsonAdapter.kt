/*
 * Converts GetTodaysVisitorsResponse to and from JSON with Moshi. fromJson reads "$type" and
 * "subscriptionLogs" through nested adapters and tracks in a bitmask which keys appeared. It then
 * picks the plain constructor or the default-filling one. toJson writes both keys in a fixed
 * order. The cached constructor is the only state kept between calls.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetTodaysVisitorsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetTodaysVisitorsResponse>() {

    // Define the JSON keys ('$' has been escaped with '\')
    private val options: JsonReader.Options = JsonReader.Options.of("\$type", "subscriptionLogs")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "\$type")
    /**
     * Built for a parameterized list type, so each element is read and written through the
     * SubscriptionLog adapter.
     */
    private val listOfSubscriptionLogAdapter: JsonAdapter<List<SubscriptionLog>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, SubscriptionLog::class.java),
        emptySet(),
        "subscriptionLogs"
    )

    /**
     * Looked up on the first parse with a missing key and then reused; volatile so the cached
     * value is seen across threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetTodaysVisitorsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetTodaysVisitorsResponse)"

    override fun fromJson(reader: JsonReader): GetTodaysVisitorsResponse {
        var type: String? = null
        var subscriptionLogs: List<SubscriptionLog>? = null
        var mask0 = -1 // Bitmask to track which fields have been read

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // "\$type"
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt() // Reset bit for 'type'
                }
                1 -> { // "subscriptionLogs"
                    // The list is non-nullable: an explicit JSON null here throws a
                    // JsonDataException naming the key, while an absent key falls back to the
                    // empty default.
                    subscriptionLogs = listOfSubscriptionLogAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscriptionLogs", "subscriptionLogs", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt() // Reset bit for 'subscriptionLogs'
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to reach the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If all fields were present in the JSON
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // Both bits cleared means subscriptionLogs was assigned a non-null list, so the !!
            // cannot fail here.
            return GetTodaysVisitorsResponse(type, subscriptionLogs!!)
        } else {
            // This handles cases where a field might have been missing from the JSON.
            // We'll use the default constructor with the bitmask.
            val localConstructor: Constructor<GetTodaysVisitorsResponse> = this.constructorRef
                ?: GetTodaysVisitorsResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: JSON {"$type": "x"} leaves mask0 at 0xFFFFFFFD; bit 1 stays set, so the
            // null list passed in is replaced by the empty default.
            return localConstructor.newInstance(type, subscriptionLogs, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GetTodaysVisitorsResponse?) {
        // A null top-level value is rejected rather than written as JSON null for the whole
        // object.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value.`$type`)
        writer.name("subscriptionLogs")
        listOfSubscriptionLogAdapter.toJson(writer, value.subscriptionLogs)
        writer.endObject()
    }
}
