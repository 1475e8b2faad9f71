/*
 * Converts GetReaderSummaryRequest to and from JSON with Moshi, handing its two properties to
 * adapters for ServiceContext and Criteria obtained from the Moshi instance. Reading collects
 * Context and Criteria and records which ones were present in a two-bit mask. It then builds the
 * object either directly or through its defaults constructor, looked up by reflection and cached
 * after first use. Writing always emits both keys.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetReaderSummaryRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetReaderSummaryRequest>() {
  /**
   * Index 0 is Context and index 1 is Criteria, matching the when branches and mask bits 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Context", "Criteria")

  private val nullableServiceContextAdapter: JsonAdapter<ServiceContext?> =
      moshi.adapter(ServiceContext::class.java, emptySet(), "context")

  private val nullableCriteriaAdapter: JsonAdapter<Criteria?> =
      moshi.adapter(Criteria::class.java, emptySet(), "criteria")

  @Volatile
  private var constructorRef: Constructor<GetReaderSummaryRequest>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetReaderSummaryRequest").append(')') }

  override fun fromJson(reader: JsonReader): GetReaderSummaryRequest {
    reader.beginObject()
    var context: ServiceContext? = null
    var criteria: Criteria? = null
    // Bit 0 stands for Context and bit 1 for Criteria; a bit still set after the loop means that
    // key was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          context = nullableServiceContextAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          criteria = nullableCriteriaAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with both low bits cleared, so both keys were present. Example: a body with
    // only Context gives 0xfffffffe, which takes the reflective branch and lets criteria take its
    // default of null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetReaderSummaryRequest(
          context = context,
          criteria = criteria
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, using a cached reference to
      // the constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GetReaderSummaryRequest> =
          this.constructorRef ?: GetReaderSummaryRequest::class.java.getDeclaredConstructor(
          ServiceContext::class.java, Criteria::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the mask so the constructor applies defaults for set bits, and null for the
      // DefaultConstructorMarker parameter.
      return localConstructor.newInstance(
          context,
          criteria,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are written even when the property is null; whether nulls appear in the output
   * depends on the writer.
   */
  override fun toJson(writer: JsonWriter, value: GetReaderSummaryRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Context")
    nullableServiceContextAdapter.toJson(writer, value.context)
    writer.name("Criteria")
    nullableCriteriaAdapter.toJson(writer, value.criteria)
    writer.endObject()
  }
}
