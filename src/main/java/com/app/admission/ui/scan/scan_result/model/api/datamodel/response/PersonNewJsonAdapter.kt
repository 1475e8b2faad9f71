/*
 * Converts PersonNew to and from JSON with Moshi. The reader matches each key against a fixed
 * option list and hands the value to a per-type delegate adapter. A bitmask records which fields
 * were seen. When all five were seen, the plain constructor is called. Otherwise the Kotlin
 * default-argument constructor is found once by reflection, cached, and given the mask so unseen
 * fields take their defaults.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.NameNew
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonNewJsonAdapter(moshi: Moshi) : JsonAdapter<PersonNew>() {
  /**
   * Index order here must match the when branches in fromJson: 0 name, 1 picture, 2 id, 3 address,
   * 4 pictureUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "picture", "id", "address",
      "pictureUrl")

  private val nullableNameNewAdapter: JsonAdapter<NameNew?> =
      moshi.adapter(NameNew::class.java, emptySet(), "name")

  /**
   * One String adapter serves picture, id and pictureUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pic")

  private val nullableAddressNewAdapter: JsonAdapter<AddressNew?> =
      moshi.adapter(AddressNew::class.java, emptySet(), "address")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; concurrent first calls
   * may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<PersonNew>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PersonNew").append(')') }

  override fun fromJson(reader: JsonReader): PersonNew {
    var result0: PersonNew? = null
    // Starts with every bit set; each key read clears its own bit, so a bit still set marks a
    // field that needs its default.
    var mask0 = 0xffffffff.toInt()
    var result1: NameNew? = null
    var result2: String? = null
    var result3: String? = null
    var result4: AddressNew? = null
    var result5: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result1 = nullableNameNewAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          result4 = nullableAddressNewAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          result5 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Keys not in options are consumed and ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all five low bits are cleared did every field come from JSON; for example, only
    // "id" present leaves 0xfffffffb and takes the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      result0 = PersonNew(
          name = result1,
          pic = result2,
          id = result3,
          address = result4,
          pictureUrl = result5
      )
    } else {
      val localConstructorRef = constructorRef
      val constructorToUse =
          localConstructorRef ?: PersonNew::class.java.getDeclaredConstructor(NameNew::class.java,
              String::class.java, String::class.java, AddressNew::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // The trailing null fills the default-constructor marker slot.
      result0 = constructorToUse.newInstance(result1, result2, result3, result4, result5, mask0,
          null)
    }
    return result0
  }

  override fun toJson(writer: JsonWriter, value: PersonNew?) {
    // Nulls are refused here; callers that need them wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableNameNewAdapter.toJson(writer, value.name)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, value.pic)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("address")
    nullableAddressNewAdapter.toJson(writer, value.address)
    writer.name("pictureUrl")
    nullableStringAdapter.toJson(writer, value.pictureUrl)
    writer.endObject()
  }
}
