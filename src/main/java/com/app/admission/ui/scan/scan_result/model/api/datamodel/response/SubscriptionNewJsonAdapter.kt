/*
 * Converts SubscriptionNew to and from the JSON object of a subscription. Some property names map
 * onto different keys: endDate to endDateTime, remainTurns to remainingTurns, checkTurns to
 * checkNumberOfTurns and card to personCards. fromJson matches each key to an index in options,
 * reads the value with a per-type delegate taken from Moshi in the constructor, and clears one bit
 * of mask0 for each key seen. The mask then chooses between the plain constructor, when all twenty
 * keys appeared, and a cached reflective call to the defaults constructor, which fills the rest
 * from the class's own defaults. toJson writes all twenty keys in the same order.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionNew>() {
  /**
   * The position of each key here is the index that fromJson's when branches test, from 0 for id
   * to 19 for personCards. Reordering this list without renumbering those branches would put
   * values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "article", "personId",
      "person", "endDateTime", "creationDate", "remainingTurns", "remainingDays", "checkPeriod",
      "checkNumberOfTurns", "priceGroup", "lastEntryDate", "extraInfo1", "extraInfo2", "extraInfo3",
      "admissionImage", "admissionManualValidation", "invalidityReasons", "expositionDetails",
      "personCards")

  /**
   * One delegate serves all eight nullable string keys. The last argument names only the id
   * property, even though the adapter is reused for the others.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableArticleNewAdapter: JsonAdapter<ArticleNew?> =
      moshi.adapter(ArticleNew::class.java, emptySet(), "article")

  private val nullablePersonNewAdapter: JsonAdapter<PersonNew?> =
      moshi.adapter(PersonNew::class.java, emptySet(), "person")

  /**
   * Built for the primitive long type, unlike the nullable adapters, and shared by remainingTurns
   * and remainingDays.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "remainTurns")

  /**
   * Built for the primitive boolean type and shared by checkPeriod and checkNumberOfTurns, both of
   * which fromJson requires to be non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "checkPeriod")

  private val nullablePriceGroupNewAdapter: JsonAdapter<PriceGroupNew?> =
      moshi.adapter(PriceGroupNew::class.java, emptySet(), "priceGroup")

  private val nullableAdmissionImageAdapter: JsonAdapter<SubscriptionNew.AdmissionImage?> =
      moshi.adapter(SubscriptionNew.AdmissionImage::class.java, emptySet(), "admissionImage")

  /**
   * Requested for the boxed Boolean type so admissionManualValidation can hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "admissionManualValidation")

  /**
   * The elements are boxed Integer because a parameterized List cannot take a primitive type
   * argument.
   */
  private val mutableListOfIntAdapter: JsonAdapter<MutableList<Int>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      Int::class.javaObjectType), emptySet(), "invalidityReasons")

  private val nullableExpositionDetailsNewAdapter: JsonAdapter<ExpositionDetailsNew?> =
      moshi.adapter(ExpositionDetailsNew::class.java, emptySet(), "expositionDetails")

  private val mutableListOfPersonCardNewAdapter: JsonAdapter<MutableList<PersonCardNew>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      PersonCardNew::class.java), emptySet(), "card")

  @Volatile
  private var constructorRef: Constructor<SubscriptionNew>? = null

  /**
   * The capacity of 37 is the exact length of the result: 21 characters for the prefix, 15 for
   * SubscriptionNew and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SubscriptionNew").append(')')
    }

  override fun fromJson(reader: JsonReader): SubscriptionNew {
    // All 32 bits start set. Each key read clears its own bit, so a bit still set at the end marks
    // a parameter that the defaults constructor must fill.
    var mask0 = -1
    var id: String? = null
    var article: ArticleNew? = null
    var personId: String? = null
    var person: PersonNew? = null
    var endDate: String? = null
    var creationDate: String? = null
    // These starting values are only placeholders. If the key is absent, its mask bit stays set
    // and the constructor's own default replaces whatever value is passed.
    var remainTurns: Long? = 0L
    var remainingDays: Long? = 0L
    var checkPeriod: Boolean? = false
    var checkTurns: Boolean? = false
    var priceGroup: PriceGroupNew? = null
    var lastEntryDate: String? = null
    var extraInfo1: String? = null
    var extraInfo2: String? = null
    var extraInfo3: String? = null
    var admissionImage: SubscriptionNew.AdmissionImage? = null
    var admissionManualValidation: Boolean? = null
    var invalidityReasons: MutableList<Int>? = null
    var expositionDetails: ExpositionDetailsNew? = null
    var card: MutableList<PersonCardNew>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 for a key that is not
      // listed.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          article = nullableArticleNewAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          personId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          person = nullablePersonNewAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          creationDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          // A null from the delegate is turned into the exception built by unexpectedNull, which
          // names both the property remainTurns and the JSON key remainingTurns.
          remainTurns = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainTurns",
              "remainingTurns", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          remainingDays = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingDays",
              "remainingDays", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          checkPeriod = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkPeriod",
              "checkPeriod", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          checkTurns = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkTurns",
              "checkNumberOfTurns", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          priceGroup = nullablePriceGroupNewAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          lastEntryDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          extraInfo1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          extraInfo2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          extraInfo3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          admissionImage = nullableAdmissionImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          admissionManualValidation = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          // An explicit null list is rejected like the non-nullable numbers and flags. An absent
          // key instead leaves the list to the constructor default.
          invalidityReasons = mutableListOfIntAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("invalidityReasons", "invalidityReasons", reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          expositionDetails = nullableExpositionDetailsNewAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          // The property is card but the key is personCards, so the error message names both.
          card = mutableListOfPersonCardNewAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("card", "personCards", reader)
          mask0 = mask0 and 0x80000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name for
          // hasNext().
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. The loop ends only when hasNext() reports no more names, so the
    // reader is positioned on it.
    reader.endObject()
    // Twenty fields, one low bit each: this value means every key was present.
    if (mask0 == 0xfff00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubscriptionNew(
          id = id,
          article = article,
          personId = personId,
          person = person,
          endDate = endDate,
          creationDate = creationDate,
          remainTurns = remainTurns!!,
          remainingDays = remainingDays!!,
          checkPeriod = checkPeriod!!,
          checkTurns = checkTurns!!,
          priceGroup = priceGroup,
          lastEntryDate = lastEntryDate,
          extraInfo1 = extraInfo1,
          extraInfo2 = extraInfo2,
          extraInfo3 = extraInfo3,
          admissionImage = admissionImage,
          admissionManualValidation = admissionManualValidation,
          invalidityReasons = invalidityReasons!!,
          expositionDetails = expositionDetails,
          card = card!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SubscriptionNew::class.java.getDeclaredConstructor(
          String::class.java,
          ArticleNew::class.java,
          String::class.java,
          PersonNew::class.java,
          String::class.java,
          String::class.java,
          Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          PriceGroupNew::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          SubscriptionNew.AdmissionImage::class.java,
          Boolean::class.javaObjectType,
          MutableList::class.java,
          ExpositionDetailsNew::class.java,
          MutableList::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The twenty values go in the declared parameter order, followed by mask0 and null for the
      // marker parameter; the lookup above must list the two counters and two flags as primitive
      // types to find this constructor. For example, a body holding only id and personCards leaves
      // mask0 = -1 with bits 0 and 19 cleared. The other eighteen parameters then take the class
      // defaults, and the placeholder values sent for them are ignored.
      return localConstructor.newInstance(
          id,
          article,
          personId,
          person,
          endDate,
          creationDate,
          remainTurns,
          remainingDays,
          checkPeriod,
          checkTurns,
          priceGroup,
          lastEntryDate,
          extraInfo1,
          extraInfo2,
          extraInfo3,
          admissionImage,
          admissionManualValidation,
          invalidityReasons,
          expositionDetails,
          card,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all twenty keys in the order of options, using the JSON names rather than the
    // property names, so the output uses exactly the keys that fromJson recognizes.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("article")
    nullableArticleNewAdapter.toJson(writer, value_.article)
    writer.name("personId")
    nullableStringAdapter.toJson(writer, value_.personId)
    writer.name("person")
    nullablePersonNewAdapter.toJson(writer, value_.person)
    writer.name("endDateTime")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("creationDate")
    nullableStringAdapter.toJson(writer, value_.creationDate)
    writer.name("remainingTurns")
    // The two counters and the two flags go through the primitive delegates, matching the non-null
    // types that fromJson requires.
    longAdapter.toJson(writer, value_.remainTurns)
    writer.name("remainingDays")
    longAdapter.toJson(writer, value_.remainingDays)
    writer.name("checkPeriod")
    booleanAdapter.toJson(writer, value_.checkPeriod)
    writer.name("checkNumberOfTurns")
    booleanAdapter.toJson(writer, value_.checkTurns)
    writer.name("priceGroup")
    nullablePriceGroupNewAdapter.toJson(writer, value_.priceGroup)
    writer.name("lastEntryDate")
    nullableStringAdapter.toJson(writer, value_.lastEntryDate)
    writer.name("extraInfo1")
    nullableStringAdapter.toJson(writer, value_.extraInfo1)
    writer.name("extraInfo2")
    nullableStringAdapter.toJson(writer, value_.extraInfo2)
    writer.name("extraInfo3")
    nullableStringAdapter.toJson(writer, value_.extraInfo3)
    writer.name("admissionImage")
    nullableAdmissionImageAdapter.toJson(writer, value_.admissionImage)
    writer.name("admissionManualValidation")
    nullableBooleanAdapter.toJson(writer, value_.admissionManualValidation)
    writer.name("invalidityReasons")
    mutableListOfIntAdapter.toJson(writer, value_.invalidityReasons)
    writer.name("expositionDetails")
    nullableExpositionDetailsNewAdapter.toJson(writer, value_.expositionDetails)
    writer.name("personCards")
    // card is written under personCards, the key that fromJson maps back to it.
    mutableListOfPersonCardNewAdapter.toJson(writer, value_.card)
    writer.endObject()
  }
}
