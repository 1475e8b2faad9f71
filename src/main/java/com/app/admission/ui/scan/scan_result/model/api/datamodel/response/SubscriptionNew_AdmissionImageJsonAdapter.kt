/*
 * Converts SubscriptionNew.AdmissionImage, a byte array with its content type, to and from a
 * two-key JSON object. fromJson uses one mask bit per key: bit 0 for bytes and bit 1 for
 * contentType. Both bits are cleared only when both keys appear. If either key is missing,
 * construction goes through the cached defaults constructor. Unknown keys are skipped, and toJson
 * always writes both keys.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionNew_AdmissionImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionNew.AdmissionImage>() {
  /**
   * Index 0 selects bytes and index 1 selects contentType, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bytes", "contentType")

  private val nullableByteArrayAdapter: JsonAdapter<ByteArray?> =
      moshi.adapter(ByteArray::class.java, emptySet(), "bytes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentType")

  @Volatile
  private var constructorRef: Constructor<SubscriptionNew.AdmissionImage>? = null

  /**
   * The capacity of 52 equals the length of the result: 21 characters for the prefix, 30 for
   * SubscriptionNew.AdmissionImage and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SubscriptionNew.AdmissionImage").append(')')
    }

  override fun fromJson(reader: JsonReader): SubscriptionNew.AdmissionImage {
    var mask0 = -1
    var bytes: ByteArray? = null
    var contentType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bytes = nullableByteArrayAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with only the two low bits cleared. For example, a body with just
    // contentType leaves mask0 = 0xfffffffd, so the reflective path runs and bytes takes its
    // declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubscriptionNew.AdmissionImage(bytes = bytes, contentType = contentType)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SubscriptionNew.AdmissionImage::class.java.getDeclaredConstructor(ByteArray::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which of the two values to replace with defaults. The null
      // fills the marker parameter.
      return localConstructor.newInstance(bytes, contentType, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionNew.AdmissionImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bytes")
    nullableByteArrayAdapter.toJson(writer, value_.bytes)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }
}
