/*
 * Converts between a JSON object of sixteen boolean include flags and an Includes value, using one
 * Boolean adapter taken from the Moshi instance for every field. fromJson matches names against a
 * fixed option list and clears one bit in a mask for each field it sees. If all sixteen fields
 * were present, it calls the Includes constructor directly; otherwise it uses a reflectively found
 * constructor that fills the missing fields from their declared defaults. toJson writes every flag
 * back under the same JSON names and in the same order as the option list.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IncludesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Includes>() {
  /**
   * Each name's position here is the index that selectName returns, and fromJson depends on it:
   * index n is handled by branch n and clears bit 1 shl n of the mask, so reordering or inserting
   * a name means changing both. Names are matched exactly, so "includePersonDetails" starts
   * lower-case while the rest start upper-case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("includePersonDetails",
      "IncludeUserProfileImage", "Inactive", "Invalid", "Logs", "PersonCards", "Image",
      "PersonImage", "InvalidityReasons", "IncludeImage", "Person", "PersonBase", "PersonDetails",
      "PriceGroup", "IncludeGuestDetails", "ExpositionInfo")

  /**
   * Serves all sixteen fields in both directions; a JSON null read through it yields null, which
   * fromJson turns into an error instead of storing it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "includePersonDetail")

  /**
   * Caches the default-argument constructor after its first reflective lookup; if two threads miss
   * at the same time, each looks it up and either result may be stored.
   */
  @Volatile
  private var constructorRef: Constructor<Includes>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Includes").append(')')
    }

  override fun fromJson(reader: JsonReader): Includes {
    // These start as false only so they have a value; the mask, not these starting values, decides
    // whether they are used.
    var includePersonDetail: Boolean? = false
    var includeProfileImage: Boolean? = false
    var inactive: Boolean? = false
    var invalid: Boolean? = false
    var log: Boolean? = false
    var personCards: Boolean? = false
    var image: Boolean? = false
    var personImage: Boolean? = false
    var invalidityReasons: Boolean? = false
    var includeImage: Boolean? = false
    var person: Boolean? = false
    var personBase: Boolean? = false
    var personDetails: Boolean? = false
    var priceGroup: Boolean? = false
    var includeGuestDetails: Boolean? = false
    var expositionInfo: Boolean? = false
    // All 32 bits start set, and bit n is cleared when option n is read. For example, a body with
    // only "Inactive" and "Logs" clears bits 2 and 4 (0x0004 and 0x0010), which leaves 0xFFFFFFEB.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a known name throws JsonDataException naming both the Kotlin
            // property and the JSON name. A repeated name simply overwrites the earlier value, and
            // its bit is already clear.
            includePersonDetail = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("includePersonDetail", "includePersonDetails", reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
            includeProfileImage = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("includeProfileImage", "IncludeUserProfileImage", reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
            inactive = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("inactive", "Inactive", reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
            invalid = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("invalid", "Invalid", reader)
          mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
            log = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "Logs",
                reader)
          mask0 = mask0 and 0x0010.inv()
        }
        5 -> {
            personCards = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("personCards", "PersonCards", reader)
          mask0 = mask0 and 0x0020.inv()
        }
        6 -> {
            image = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "Image",
                reader)
          mask0 = mask0 and 0x0040.inv()
        }
        7 -> {
            personImage = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("personImage", "PersonImage", reader)
          mask0 = mask0 and 0x0080.inv()
        }
        8 -> {
            invalidityReasons = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("invalidityReasons", "InvalidityReasons", reader)
          mask0 = mask0 and 0x0100.inv()
        }
        9 -> {
            includeImage = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("IncludeImage", "IncludeImage", reader)
          mask0 = mask0 and 0x0200.inv()
        }
        10 -> {
            person = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("person", "Person",
                reader)
          mask0 = mask0 and 0x0400.inv()
        }
        11 -> {
            personBase = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("personBase", "PersonBase", reader)
          mask0 = mask0 and 0x0800.inv()
        }
        12 -> {
            personDetails = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("personDetails", "PersonDetails", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
            priceGroup = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("PriceGroup", "PriceGroup", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
            includeGuestDetails = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("includeGuestDetails", "IncludeGuestDetails", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
            expositionInfo = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("expositionInfo", "ExpositionInfo", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Names outside the option list are passed over together with their whole value, nested
          // objects included, so extra keys never fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xFFFF0000 only when all sixteen low bits were cleared, meaning every flag
    // appeared in the JSON. In that case every local is non-null and the primary constructor can
    // be called directly.
    if (mask0 == 0xffff0000.toInt()) {
      @Suppress("UNCHECKED_CAST")
       return Includes(
        includePersonDetail = includePersonDetail!!,
        includeProfileImage = includeProfileImage!!,
        inactive = inactive!!,
        invalid = invalid!!,
        log = log!!,
        personCards = personCards!!,
        image = image!!,
        personImage = personImage!!,
        invalidityReasons = invalidityReasons!!,
        IncludeImage = includeImage!!,
        person = person!!,
        personBase = personBase!!,
        personDetails = personDetails!!,
        PriceGroup = priceGroup!!,
        includeGuestDetails = includeGuestDetails!!,
        expositionInfo = expositionInfo!!
      )
    }
    // Otherwise the Kotlin default-argument constructor is used, taking sixteen booleans, then the
    // mask, then the marker type. A set bit makes it ignore the passed false and apply that
    // parameter's declared default instead; with the 0xFFFFFFEB example, only inactive and log
    // take parsed values.
    val localConstructor: Constructor<Includes> = this.constructorRef ?:
        Includes::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The trailing null fills the marker parameter, and reflection unboxes the Boolean values to
    // match the primitive parameters.
    return localConstructor.newInstance(
      includePersonDetail,
      includeProfileImage,
      inactive,
      invalid,
      log,
      personCards,
      image,
      personImage,
      invalidityReasons,
      includeImage,
      person,
      personBase,
      personDetails,
      priceGroup,
      includeGuestDetails,
      expositionInfo,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: Includes?) {
    // A null Includes is rejected outright, so callers that need to write null must wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every flag is written, including false ones, so the output always has all sixteen keys and
    // reads back through the full-mask path.
    writer.name("includePersonDetails")
    booleanAdapter.toJson(writer, value.includePersonDetail)
    writer.name("IncludeUserProfileImage")
    booleanAdapter.toJson(writer, value.includeProfileImage)
    writer.name("Inactive")
    booleanAdapter.toJson(writer, value.inactive)
    writer.name("Invalid")
    booleanAdapter.toJson(writer, value.invalid)
    writer.name("Logs")
    booleanAdapter.toJson(writer, value.log)
    writer.name("PersonCards")
    booleanAdapter.toJson(writer, value.personCards)
    writer.name("Image")
    booleanAdapter.toJson(writer, value.image)
    writer.name("PersonImage")
    booleanAdapter.toJson(writer, value.personImage)
    writer.name("InvalidityReasons")
    booleanAdapter.toJson(writer, value.invalidityReasons)
    writer.name("IncludeImage")
    booleanAdapter.toJson(writer, value.IncludeImage)
    writer.name("Person")
    booleanAdapter.toJson(writer, value.person)
    writer.name("PersonBase")
    booleanAdapter.toJson(writer, value.personBase)
    writer.name("PersonDetails")
    booleanAdapter.toJson(writer, value.personDetails)
    writer.name("PriceGroup")
    booleanAdapter.toJson(writer, value.PriceGroup)
    writer.name("IncludeGuestDetails")
    booleanAdapter.toJson(writer, value.includeGuestDetails)
    writer.name("ExpositionInfo")
    booleanAdapter.toJson(writer, value.expositionInfo)
    writer.endObject()
  }
}
