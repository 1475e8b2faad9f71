/*
 * Converts a Paging value to and from a JSON object with the keys PageIndex, PageSize and Sorting.
 * It takes an Int adapter and a nullable Sorting adapter from the same Moshi instance. Reading
 * keeps each field in a local and uses a bitmask to note whether Sorting appeared. It then builds
 * Paging either directly or through Kotlin's default-argument constructor, which is looked up by
 * reflection and cached.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PagingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Paging>() {

    /**
     * Positions 0, 1 and 2 in this list are the branch numbers matched in fromJson, so the key
     * order must stay in step with that when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("PageIndex", "PageSize", "Sorting")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, kotlin.collections.emptySet(), "pageIndex")

    private val nullableSortingAdapter: JsonAdapter<Paging.Sorting?> =
        moshi.adapter<Paging.Sorting?>(Paging.Sorting::class.java, kotlin.collections.emptySet(),
            "sorting")

    /**
     * Filled on the first read that lacks Sorting; two threads may both look it up, and both get
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Paging>? = null

    override fun toString(): String = buildString(28) {append("GeneratedJsonAdapter(").append("Paging").append(')')
    }

    override fun fromJson(reader: JsonReader): Paging {
        var pageIndex: Int? = null
        var pageSize: Int? = null
        var sorting: Paging.Sorting? = null
        // All bits start set and only bit 2 (value 4) is ever cleared, when Sorting is read, so -1
        // becomes -5 exactly when that key was present, even with a JSON null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex",
                        "PageIndex", reader)
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                        "PageSize", reader)
                }
                2 -> {
                    sorting = nullableSortingAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -5) {
            Paging(
                pageIndex = pageIndex ?: throw Util.missingProperty("pageIndex", "PageIndex",
                    reader),
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "PageSize",
                    reader),
                sorting = sorting
            )
        } else {
            // Takes the three values, then the mask, then a marker; a still-set bit 2 makes the
            // constructor use the declared default for sorting instead of the null passed in.
            val localConstructor: Constructor<Paging> =
                this.constructorRef ?: Paging::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Paging.Sorting::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                pageIndex ?: throw Util.missingProperty("pageIndex", "PageIndex", reader),
                pageSize ?: throw Util.missingProperty("pageSize", "PageSize", reader),
                sorting,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, and the three keys are always written in
     * this fixed order.
     */
    override fun toJson(writer: JsonWriter, value: Paging?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PageIndex")
        intAdapter.toJson(writer, value.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("Sorting")
        nullableSortingAdapter.toJson(writer, value.sorting)
        writer.endObject()
    }
}
