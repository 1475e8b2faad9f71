/*
 * Converts Tenant objects to and from JSON objects for Moshi, one key per property. toJson writes
 * all nine keys in a fixed order, each through a per-type delegate adapter built once from the
 * Moshi instance. fromJson reads keys in any order, matches them by index against the options
 * list, skips unknown keys, and records in a bit mask whether id and mfaEnabled were present. That
 * mask decides between calling the Tenant constructor directly and using the cached reflective
 * constructor that applies defaults.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TenantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tenant>() {
  /**
   * The capacity 28 is the exact length of the result: 21 for the prefix, 6 for Tenant and 1 for
   * the closing bracket.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Tenant").append(')') }

  public override fun toJson(writer: JsonWriter, value_: Tenant?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null property values are still handed to their nullable adapters, so only the top-level
    // value must be non-null.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("licenses")
    nullableLicensesAdapter.toJson(writer, value_.licenses)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("mfaEnabled")
    nullableBooleanAdapter.toJson(writer, value_.mfaEnabled)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("profileImage")
    nullableStringAdapter.toJson(writer, value_.profileImage)
    writer.name("settings")
    nullableSettingsAdapter.toJson(writer, value_.settings)
    writer.name("tenantKey")
    nullableStringAdapter.toJson(writer, value_.tenantKey)
    writer.name("tenantType")
    nullableStringAdapter.toJson(writer, value_.tenantType)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Tenant {
    // Starts with every bit set; a bit still set at the end means that constructor parameter was
    // absent and should take its default.
    var result: Int = -1

    var id: Int? = null
    var licenses: Licenses? = null
    var logoUrl: String? = null
    var mfaEnabled: Boolean? = null
    var name: String? = null
    var profileImage: String? = null
    var settings: Settings? = null
    var tenantKey: String? = null
    var tenantType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key, so the branch
      // numbers must follow the order of that list.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // Clears bit 0 even when the JSON value is null, so an explicit null is kept rather than
          // replaced by the default.
          result = result and 0xfffffffe.toInt()
        }
        1 -> licenses = nullableLicensesAdapter.fromJson(reader)
        2 -> logoUrl = nullableStringAdapter.fromJson(reader)
        3 -> {
          mfaEnabled = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 3, the position of the mfaEnabled parameter.
          result = result and 0xfffffff7.toInt()
        }
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> profileImage = nullableStringAdapter.fromJson(reader)
        6 -> settings = nullableSettingsAdapter.fromJson(reader)
        7 -> tenantKey = nullableStringAdapter.fromJson(reader)
        8 -> tenantType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff6 is -1 with bits 0 and 3 cleared, meaning both id and mfaEnabled were in the JSON,
    // so no default is needed. The other fields have no bit and are passed as read, null when
    // absent.
    return if (result == 0xfffffff6.toInt()) {
      Tenant(
        id = id,
        licenses = licenses,
        logoUrl = logoUrl,
        mfaEnabled = mfaEnabled,
        name = name,
        profileImage = profileImage,
        settings = settings,
        tenantKey = tenantKey,
        tenantType = tenantType
      )
    } else {
      // Example: JSON with only id leaves result at 0xfffffffe, and bit 3 stays set. The synthetic
      // constructor then takes the nine values plus the mask and a marker, and fills in the
      // default for mfaEnabled.
      val constructorRef = this.constructorRef ?:
          Tenant::class.java.getDeclaredConstructor(Integer::class.java,
          Licenses::class.java, String::class.java, java.lang.Boolean::class.java, String::class.java,
          String::class.java, Settings::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      constructorRef.newInstance(
        id,
        licenses,
        logoUrl,
        mfaEnabled,
        name,
        profileImage,
        settings,
        tenantKey,
        tenantType,
        result,
        null
      )
    }
  }

  @Volatile
  private var constructorRef: Constructor<Tenant>? = null

  /**
   * The key order here defines the indices matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "licenses", "logoUrl",
      "mfaEnabled", "name", "profileImage", "settings", "tenantKey", "tenantType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableLicensesAdapter: JsonAdapter<Licenses?> =
      moshi.adapter(Licenses::class.java, emptySet(), "licenses")

  /**
   * One String adapter serves all five string properties; the field name passed is just the first
   * of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logoUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "mfaEnabled")

  private val nullableSettingsAdapter: JsonAdapter<Settings?> = moshi.adapter(Settings::class.java,
      emptySet(), "settings")
}
