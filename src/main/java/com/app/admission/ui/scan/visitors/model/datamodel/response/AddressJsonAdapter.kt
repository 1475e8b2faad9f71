/*
 * Reads and writes Address as a JSON object with eight string keys, all through one nullable
 * String adapter. Reading walks the keys and stores each matched value in a local. It skips
 * unknown keys and builds the Address after endObject. Writing emits all eight keys in a fixed
 * order, including keys whose value is null.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Address>() {
  /**
   * Each key's position matches a when branch in fromJson, from "$type" at 0 to "locationName" at
   * 7. A new key needs a branch with the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("\$type", "box", "country",
      "number", "street", "town", "zipCode","locationName")
  /**
   * All eight keys share this adapter. Because it is nullable, a JSON null becomes a Kotlin null
   * instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "\$type")

  override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')') }

  override fun fromJson(reader: JsonReader): Address {
    var type: String? = null
    var box: String? = null
    var country: String? = null
    var number: String? = null
    var street: String? = null
    var town: String? = null
    var zipCode: String? = null
    var locationName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          
        }
        1 -> {
          box = nullableStringAdapter.fromJson(reader)
          
        }
        2 -> {
          country = nullableStringAdapter.fromJson(reader)
          
        }
        3 -> {
          number = nullableStringAdapter.fromJson(reader)
         
        }
        4 -> {
          street = nullableStringAdapter.fromJson(reader)
          
        }
        5 -> {
          town = nullableStringAdapter.fromJson(reader)
          
        }
        6 -> {
          zipCode = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          locationName  = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
  
      // No field is required, so an empty object {} yields an Address whose properties are all
      // null.
      return Address(
          `$type` = type,
          box = box,
          country = country,
          number = number,
          street = street,
          town = town,
          zipCode = zipCode,
          locationName = locationName

    )
    
    
   
  }

  /**
   * The Address itself must not be null, but any of its fields may be.
   */
  override fun toJson(writer: JsonWriter, value: Address?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("\$type")
    nullableStringAdapter.toJson(writer, value.`$type`)
    writer.name("box")
    nullableStringAdapter.toJson(writer, value.box)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value.number)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("town")
    nullableStringAdapter.toJson(writer, value.town)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value.zipCode)
    writer.name("locationName")
    nullableStringAdapter.toJson(writer,value.locationName)
    writer.endObject()
  }
}
