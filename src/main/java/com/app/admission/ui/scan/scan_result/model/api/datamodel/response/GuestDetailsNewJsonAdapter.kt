/*
 * Converts GuestDetailsNew to and from a JSON object with the twelve keys the data class maps.
 * Reading walks the object once, matching each key by index against a prebuilt options table,
 * decoding it with a shared nullable String or Boolean adapter and clearing one bit of a mask per
 * key seen. After the object ends, the mask picks either the plain constructor, when every key
 * appeared, or a cached reflective call to the synthetic defaults constructor. Writing emits the
 * same keys in the same fixed order.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuestDetailsNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GuestDetailsNew>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches in
   * fromJson, where index 10 is newsletter; reordering one without the other stores values in the
   * wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("${'$'}type",
      "name", "firstName", "street1", "street2", "number", "box", "home", "country", "email",
      "newsletter", "zipCode")

  /**
   * One adapter serves all eleven String properties; the last argument names a field only for
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "${'$'}type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "newsletter")

  @Volatile
  private var constructorRef: Constructor<GuestDetailsNew>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GuestDetailsNew").append(')')
    }

  override fun fromJson(reader: JsonReader): GuestDetailsNew {
    // All bits start set; bit i is cleared when key i is read, so any bit still set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    var type: String? = null
    var name: String? = null
    var firstName: String? = null
    var street1: String? = null
    var street2: String? = null
    var number: String? = null
    var box: String? = null
    var home: String? = null
    var country: String? = null
    var email: String? = null
    var newsletter: Boolean? = null
    var zipCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the key is not in options.
      when (reader.selectName(options)) {
        0 ->
            type = nullableStringAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x1.inv() }
        1 ->
            name = nullableStringAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x2.inv() }
        2 ->
            firstName = nullableStringAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x4.inv() }
        3 ->
            street1 = nullableStringAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x8.inv() }
        4 ->
            street2 = nullableStringAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x10.inv() }
        5 ->
            number = nullableStringAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x20.inv() }
        6 ->
            box = nullableStringAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x40.inv() }
        7 ->
            home = nullableStringAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x80.inv() }
        8 ->
            country = nullableStringAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x100.inv() }
        9 ->
            email = nullableStringAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x200.inv() }
        // A JSON null still clears the bit, so an explicit null counts as supplied.
        10 ->
            newsletter = nullableBooleanAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x400.inv() }
        11 ->
            zipCode = nullableStringAdapter.fromJson(reader)
            .also { mask0 = mask0 and 0x800.inv() }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits on whatever follows this object.
    reader.endObject()
    // 0xfffff000 has the low twelve bits cleared, meaning every key was read; an object missing
    // only email leaves 0x200 set, giving 0xfffff200, which takes the reflective branch.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GuestDetailsNew(
          `$type` = type,
          name = name,
          firstName = firstName,
          street1 = street1,
          street2 = street2,
          number = number,
          box = box,
          home = home,
          country = country,
          email = email,
          newsletter = newsletter,
          zipCode = zipCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: GuestDetailsNew::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order, then the mask and a null marker; with newsletter
      // absent, bit 0x400 stays set and that parameter gets its default, null.
      return localConstructor.newInstance(
          type,
          name,
          firstName,
          street1,
          street2,
          number,
          box,
          home,
          country,
          email,
          newsletter,
          zipCode,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GuestDetailsNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is a literal dollar sign followed by type; the template escape keeps Kotlin from
    // interpolating it.
    writer.name("${'$'}type")
    nullableStringAdapter.toJson(writer, value_.`$type`)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("street1")
    nullableStringAdapter.toJson(writer, value_.street1)
    writer.name("street2")
    nullableStringAdapter.toJson(writer, value_.street2)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("box")
    nullableStringAdapter.toJson(writer, value_.box)
    writer.name("home")
    nullableStringAdapter.toJson(writer, value_.home)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("newsletter")
    nullableBooleanAdapter.toJson(writer, value_.newsletter)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.endObject()
  }
}
