/*
 * Reads and writes ArticleNew as a JSON object with the keys checkTurnsPerPeriod and name, passing
 * each value to a Moshi adapter fetched once at construction. fromJson notes in a bit mask which
 * keys appeared, then calls the constructor directly when both did, or else a cached reflective
 * constructor that fills absent values from ArticleNew's defaults.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleNewJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleNew>() {
  /**
   * The order here fixes what selectName returns in fromJson: 0 for checkTurnsPerPeriod, 1 for
   * name and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkTurnsPerPeriod", "name")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "checkTurnsPerPeriod")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ArticleNew").append(')') }

  /**
   * Set after the first lookup so later reads reuse it, and Volatile makes the stored value
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleNew>? = null

  override fun fromJson(reader: JsonReader): ArticleNew {
    val result: ArticleNew
    // All bits start set, and each key that is read clears its own bit.
    var mask0 = -1
    var name: String? = null
    var checkTurnsPerPeriod: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          checkTurnsPerPeriod = booleanAdapter.fromJson(reader)
          // An explicit JSON null for this boolean fails here instead of falling back to the
          // default.
          if (checkTurnsPerPeriod == null) {
            throw Util.unexpectedNull("checkTurnsPerPeriod", "checkTurnsPerPeriod", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys were read, the mask is 0xfffffffc. When only name was read, it stays
    // 0xfffffffd, and the set bit 0 tells the defaults constructor to use ArticleNew's default for
    // checkTurnsPerPeriod.
    if (mask0 == 0xfffffffc.toInt()) {
       result = ArticleNew(
        checkTurnsPerPeriod = checkTurnsPerPeriod!!,
        name = name
      )
    } else {
       @Suppress("UNCHECKED_CAST") var localConstructor: Constructor<ArticleNew>? = constructorRef
       if (localConstructor == null) {
          localConstructor = ArticleNew::class.java.getDeclaredConstructor(Boolean::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = localConstructor
       }
       result = localConstructor!!.newInstance(
        checkTurnsPerPeriod,
        name,
        mask0,
        null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ArticleNew?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkTurnsPerPeriod")
    booleanAdapter.toJson(writer, value.checkTurnsPerPeriod)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
