/*
 * Converts EmployeeNew to and from JSON with Moshi, handing each value to an adapter for its type.
 * fromJson accepts names in any order and skips unknown ones. It clears one bit in a mask for each
 * of the seven properties it reads. It then either calls the primary constructor or, through
 * reflection, the Kotlin constructor that fills in defaults. toJson writes all seven properties in
 * a fixed order.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.NameNew
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.PictureNew
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeeNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmployeeNew>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for "id" through
   * 6 for "picture", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "email", "pictureUrl", "isSelected", "displayName", "picture")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableNameNewAdapter: JsonAdapter<NameNew?> = moshi.adapter(NameNew::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  private val nullablePictureNewAdapter: JsonAdapter<PictureNew?> =
      moshi.adapter(PictureNew::class.java, emptySet(), "picture")

  /**
   * Caches the reflective constructor. Volatile makes a lookup done on one thread visible to the
   * others; if two threads race, both look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<EmployeeNew>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("EmployeeNew").append(')') }

  override fun fromJson(reader: JsonReader): EmployeeNew {
    var id: String? = null
    var name: NameNew? = null
    var email: String? = null
    var pictureUrl: String? = null
    var isSelected: Boolean? = false
    var displayName: String? = null
    var picture: PictureNew? = null
    // Each bit stays set until its property is read; leftover bits select constructor defaults.
    var mask = -1
    reader.run {
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            id = nullableStringAdapter.fromJson(this)
            // Clearing bit 0 marks id as present. Each later branch clears the next bit, up to bit
            // 6 for picture.
            mask = mask and 0xfffffffe.toInt()
                  }
          1 -> {
            name = nullableNameNewAdapter.fromJson(this)
            mask = mask and 0xfffffffd.toInt()
                  }
          2 -> {
            email = nullableStringAdapter.fromJson(this)
            mask = mask and 0xfffffffb.toInt()
                  }
          3 -> {
            pictureUrl = nullableStringAdapter.fromJson(this)
            mask = mask and 0xfffffff7.toInt()
                  }
          4 -> {
            // A JSON null for isSelected fails the parse, because the property is a non-null
            // Boolean.
            isSelected = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("isSelected",
                      "isSelected", this)
            mask = mask and 0xffffffef.toInt()
                  }
          5 -> {
            displayName = nullableStringAdapter.fromJson(this)
            mask = mask and 0xffffffdf.toInt()
                  }
          6 -> {
            picture = nullablePictureNewAdapter.fromJson(this)
            mask = mask and 0xffffffbf.toInt()
                  }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // 0xffffff80 means all seven low bits were cleared, so every property appeared. The primary
      // constructor can then take all the values directly.
      return if (mask == 0xffffff80.toInt()) { EmployeeNew(
          id = id,
          name = name,
          email = email,
          pictureUrl = pictureUrl,
          isSelected = isSelected!!,
          displayName = displayName,
          picture = picture
      ) } else {
            // Otherwise each bit still set tells the defaults constructor to use the declared
            // default for that parameter. For example, if only id and email arrive, the mask is
            // 0xfffffffa. Then name, pictureUrl, isSelected, displayName and picture get their
            // defaults.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is the seven properties, then the mask int and a marker parameter,
                // which newInstance receives as null.
                localConstructor = EmployeeNew::class.java.getDeclaredConstructor(String::class.java,
                    NameNew::class.java, String::class.java, String::class.java, Boolean::class.java,
                    String::class.java, PictureNew::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this@EmployeeNewJsonAdapter.constructorRef = localConstructor
            }
            localConstructor.newInstance(
                id,
                name,
                email,
                pictureUrl,
                isSelected,
                displayName,
                picture,
                mask,
                null
            )
      }
        }

  }

  override fun toJson(writer: JsonWriter, value_: EmployeeNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableNameNewAdapter.toJson(writer, value_.name)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("pictureUrl")
    nullableStringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("picture")
    nullablePictureNewAdapter.toJson(writer, value_.picture)
    writer.endObject()
  }
}
