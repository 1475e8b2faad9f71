/*
 * Converts Criteria objects to and from JSON objects using Moshi, handing each property to an
 * adapter obtained from the Moshi instance when this adapter is built. Reading walks the object's
 * keys, stores each recognised value in a local and clears that key's bit in an int mask. The
 * final mask decides whether the Criteria constructor is called directly or its Kotlin defaults
 * constructor is called through reflection, and that reflective lookup is cached in a field.
 * Writing emits all twenty keys in a fixed order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<Criteria>() {
  /**
   * Key order fixes the indexes that selectName returns, so position i here is handled by branch i
   * in fromJson and owns mask bit 1 shl i; inserting or reordering a name shifts every later
   * branch and bit. "Includes" feeds includeDetail while "Include" feeds includes, so the two
   * similar keys are separate properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardString", "IgnoreExclusionCalendar"
      , "Id", "Includes", "IsBlocked", "ListForReader", "number", "userName", "subscriptionId",
      "personCardId", "CreatedFrom", "CreatedUntil", "Include", "IncludeImage", "EmployeeId",
      "ReaderId", "SubscriptionLogType", "Paging", "From", "Until")

  /**
   * One nullable String adapter is shared by every string-typed key in both reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "card")

  /**
   * Built for the primitive boolean type and shared by IgnoreExclusionCalendar and ListForReader,
   * both of which fromJson rejects when null; IncludeImage uses the boxed adapter below instead.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "holiday")

  private val nullableIncludesAdapter: JsonAdapter<Includes?> =
      moshi.adapter(Includes::class.java, emptySet(), "includeDetail")

  /**
   * Int adapter for IsBlocked, which, like the two primitive booleans, must not be null in the
   * JSON.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "isBlocked")

  private val nullableTodaysVisitorsRequestIncludesAdapter:
      JsonAdapter<TodaysVisitorsRequestIncludes?> =
      moshi.adapter(TodaysVisitorsRequestIncludes::class.java, emptySet(), "Includes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IncludeImage")

  private val nullablePagingAdapter: JsonAdapter<Paging?> =
      moshi.adapter(Paging::class.java, emptySet(), "paging")

  @Volatile
  private var constructorRef: Constructor<Criteria>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Criteria").append(')') }

  /**
   * Keys may arrive in any order and unrecognised keys are skipped; a key that appears twice keeps
   * the later value, because each branch simply overwrites its local.
   */
  override fun fromJson(reader: JsonReader): Criteria {
    // These three start with values so the primitive constructor parameters receive non-null
    // arguments on the reflective path; when their key is absent the mask bit stays set and the
    // synthetic constructor applies the Criteria default for that parameter instead of this value.
    var holiday: Boolean? = false
    var isBlocked: Int? = 0
    reader.beginObject()
    // All bits start set; each key read clears its own bit, so any bit still set after the loop
    // marks a property left to its constructor default.
    var mask = -1
    var card: String? = null
    var id: String? = null
    var includeDetail: Includes? = null
    var listForReader: Boolean? = holiday
    var number: String? = null
    var username: String? = null
    var subId: String? = null
    var personCardId: String? = null
    var createdFrom: String? = null
    var createdUntil: String? = null
    var includes: TodaysVisitorsRequestIncludes? = null
    var includeImage: Boolean? = null
    var employeeId: String? = null
    var readerId: String? = null
    var subscriptionLogType: String? = null
    var paging: Paging? = null
    var from: String? = null
    var until: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null leaves card null, yet the bit is still cleared because the key was
          // present, so an explicit null overrides the default.
          card = nullableStringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          holiday = booleanAdapter.fromJson(reader)
          // A JSON null here fails with Moshi's JsonDataException naming both the property and the
          // JSON key, rather than reaching the non-null constructor argument.
          if (holiday == null) {
            throw Util.unexpectedNull("holiday", "IgnoreExclusionCalendar", reader)
          }
          mask = mask and (2.inv())
        }
        2 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          includeDetail = nullableIncludesAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          isBlocked = intAdapter.fromJson(reader)
          if (isBlocked == null) {
            throw Util.unexpectedNull("isBlocked", "IsBlocked", reader)
          }
          mask = mask and (16.inv())
        }
        5 -> {
          // listForReader started as the same false as holiday; reading its key replaces only this
          // local.
          listForReader = booleanAdapter.fromJson(reader)
          if (listForReader == null) {
            throw Util.unexpectedNull("listForReader", "ListForReader", reader)
          }
          mask = mask and (32.inv())
        }
        6 -> {
          number = nullableStringAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
        7 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask = mask and (128.inv())
        }
        8 -> {
          subId = nullableStringAdapter.fromJson(reader)
          mask = mask and (256.inv())
        }
        9 -> {
          personCardId = nullableStringAdapter.fromJson(reader)
          mask = mask and (512.inv())
        }
        10 -> {
          createdFrom = nullableStringAdapter.fromJson(reader)
          mask = mask and (1024.inv())
        }
        11 -> {
          createdUntil = nullableStringAdapter.fromJson(reader)
          mask = mask and (2048.inv())
        }
        12 -> {
          includes = nullableTodaysVisitorsRequestIncludesAdapter.fromJson(reader)
          mask = mask and (4096.inv())
        }
        13 -> {
          // IncludeImage goes through the boxed Boolean adapter, so a JSON null is kept rather
          // than rejected.
          includeImage = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (8192.inv())
        }
        14 -> {
          employeeId = nullableStringAdapter.fromJson(reader)
          mask = mask and (16384.inv())
        }
        15 -> {
          readerId = nullableStringAdapter.fromJson(reader)
          mask = mask and (32768.inv())
        }
        16 -> {
          subscriptionLogType = nullableStringAdapter.fromJson(reader)
          mask = mask and (65536.inv())
        }
        17 -> {
          paging = nullablePagingAdapter.fromJson(reader)
          mask = mask and (131072.inv())
        }
        18 -> {
          from = nullableStringAdapter.fromJson(reader)
          mask = mask and (262144.inv())
        }
        19 -> {
          until = nullableStringAdapter.fromJson(reader)
          // Bit 19 (524288) is the highest; bits 0 to 19 together cover the low twenty bits of the
          // mask, one per key in options.
          mask = mask and (524288.inv())
        }
        else -> { // Unknown name, skip.
        }
      }
    }
    reader.endObject()
    // 0xfff00000 is -1 with the low twenty bits cleared, meaning every key was present, so no
    // default is needed and the plain constructor runs. Example: a body holding only cardString
    // and Id gives -1 and not 1 and not 4, which is 0xfffffffa, so it takes the reflective branch
    // with bits 1 and 3 to 19 still set.
    if (mask == 0xfff00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Criteria(
          card = card,
          holiday = holiday!!,
          id = id,
          includeDetail = includeDetail,
          isBlocked = isBlocked!!,
          listForReader = listForReader!!,
          number = number,
          username = username,
          subId = subId,
          personCardId = personCardId,
          createdFrom = createdFrom,
          createdUntil = createdUntil,
          includes = includes,
          includeImage = includeImage,
          employeeId = employeeId,
          readerId = readerId,
          subscriptionLogType = subscriptionLogType,
          paging = paging,
          from = from,
          until = until
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, using a cached reference to
      // the constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Criteria> =
          this.constructorRef ?: Criteria::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Includes::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, TodaysVisitorsRequestIncludes::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Paging::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup above matches the Kotlin defaults constructor: the twenty parameter types, an
      // Int mask and the marker class, found once and kept in constructorRef. Arguments follow the
      // declared parameter order, then the mask, where a set bit makes the constructor use that
      // parameter's default, then null for the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          card,
          holiday,
          id,
          includeDetail,
          isBlocked,
          listForReader,
          number,
          username,
          subId,
          personCardId,
          createdFrom,
          createdUntil,
          includes,
          includeImage,
          employeeId,
          readerId,
          subscriptionLogType,
          paging,
          from,
          until,
          mask,
          null
      )
    }
  }

  /**
   * Writes every key in the same order as options, with no check for which properties were set;
   * whether null properties appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Criteria?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output names are the same strings fromJson accepts, so a written Criteria reads back into
    // equal property values.
    writer.name("cardString")
    nullableStringAdapter.toJson(writer, value.card)
    writer.name("IgnoreExclusionCalendar")
    booleanAdapter.toJson(writer, value.holiday)
    writer.name("Id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("Includes")
    nullableIncludesAdapter.toJson(writer, value.includeDetail)
    writer.name("IsBlocked")
    intAdapter.toJson(writer, value.isBlocked)
    writer.name("ListForReader")
    booleanAdapter.toJson(writer, value.listForReader)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value.number)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.username)
    writer.name("subscriptionId")
    nullableStringAdapter.toJson(writer, value.subId)
    writer.name("personCardId")
    nullableStringAdapter.toJson(writer, value.personCardId)
    writer.name("CreatedFrom")
    nullableStringAdapter.toJson(writer, value.createdFrom)
    writer.name("CreatedUntil")
    nullableStringAdapter.toJson(writer, value.createdUntil)
    writer.name("Include")
    nullableTodaysVisitorsRequestIncludesAdapter.toJson(writer, value.includes)
    writer.name("IncludeImage")
    nullableBooleanAdapter.toJson(writer, value.includeImage)
    writer.name("EmployeeId")
    nullableStringAdapter.toJson(writer, value.employeeId)
    writer.name("ReaderId")
    nullableStringAdapter.toJson(writer, value.readerId)
    writer.name("SubscriptionLogType")
    nullableStringAdapter.toJson(writer, value.subscriptionLogType)
    writer.name("Paging")
    nullablePagingAdapter.toJson(writer, value.paging)
    writer.name("From")
    nullableStringAdapter.toJson(writer, value.from)
    writer.name("Until")
    nullableStringAdapter.toJson(writer, value.until)
    writer.endObject()
  }
}
