/*
 * Reads and writes UserInfo objects through Moshi, handing each of the seven properties to a
 * nullable adapter for its type. fromJson records which names appeared in a bit mask. It then
 * calls the plain constructor when all seven were present, or otherwise the reflective constructor
 * that takes the mask so absent properties get their declared defaults. toJson always writes all
 * seven names in a fixed order.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfo>() {
  /**
   * The index of each name here is the value selectName returns, so this order must match the
   * branches in fromJson and the bit positions in the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "id", "lastLoginDate",
      "name", "profilePictureUrl", "ssoEnabled", "twoFactor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ssoEnabled")

  private val nullableTwoFactorAdapter: JsonAdapter<TwoFactor?> = moshi.adapter(TwoFactor::class.java,
      emptySet(), "twoFactor")

  /**
   * Holds the reflective constructor after its first lookup; volatile makes a value written by one
   * thread visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<UserInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')') }

  override fun fromJson(reader: JsonReader): UserInfo {
    var email: String? = null
    var id: Int? = null
    var lastLoginDate: String? = null
    var name: String? = null
    var profilePictureUrl: String? = null
    var ssoEnabled: Boolean? = null
    var twoFactor: TwoFactor? = null
    // Starts with every bit set, and each property read clears its own bit, so a set bit among the
    // low seven means that property was absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so the property becomes null rather than
          // taking its default.
          email = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          id = this.nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          lastLoginDate = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          profilePictureUrl = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          ssoEnabled = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          twoFactor = this.nullableTwoFactorAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, which means every property was present.
    // For example, if only email and id are read, mask is 0xfffffffc and the reflective path below
    // runs.
    if (mask == 0xffffff80.toInt()) {
      return UserInfo(
          email = email,
          id = id,
          lastLoginDate = lastLoginDate,
          name = name,
          profilePictureUrl = profilePictureUrl,
          ssoEnabled = ssoEnabled,
          twoFactor = twoFactor
      )
    }
    // The seven property types followed by an int and the marker type match the synthetic
    // constructor Kotlin generates for default arguments.
    val localConstructor: Constructor<UserInfo> = this.constructorRef ?:
        UserInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
        TwoFactor::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passing the mask lets that constructor use the default for each parameter whose bit is still
    // set; the trailing null fills the marker slot.
    return localConstructor.newInstance(
        email,
        id,
        lastLoginDate,
        name,
        profilePictureUrl,
        ssoEnabled,
        twoFactor,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: UserInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    this.nullableStringAdapter.toJson(writer, value.email)
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value.id)
    writer.name("lastLoginDate")
    this.nullableStringAdapter.toJson(writer, value.lastLoginDate)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value.name)
    writer.name("profilePictureUrl")
    this.nullableStringAdapter.toJson(writer, value.profilePictureUrl)
    writer.name("ssoEnabled")
    this.nullableBooleanAdapter.toJson(writer, value.ssoEnabled)
    writer.name("twoFactor")
    this.nullableTwoFactorAdapter.toJson(writer, value.twoFactor)
    writer.endObject()
  }
}
