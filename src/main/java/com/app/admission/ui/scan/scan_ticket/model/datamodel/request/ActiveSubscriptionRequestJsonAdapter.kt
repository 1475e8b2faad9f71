/*
 * Moshi adapter converting ActiveSubscriptionRequest to and from a JSON object with keys context
 * and criteria, passing each value to the nested type's adapter taken from the supplied Moshi
 * instance. fromJson records in a bitmask which keys appeared. When both were read it calls the
 * plain constructor; otherwise it calls Kotlin's default-argument constructor, found by reflection
 * and cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class ActiveSubscriptionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActiveSubscriptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("context", "criteria")

  private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
      moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

  private val nullableCriteriaActiveSubscriptionAdapter:
      JsonAdapter<CriteriaActiveSubscription?> =
      moshi.adapter(CriteriaActiveSubscription::class.java, emptySet(), "criteria")

  @Volatile
  private var constructorRef: Constructor<ActiveSubscriptionRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ActiveSubscriptionRequest"})"

  override fun fromJson(reader: JsonReader): ActiveSubscriptionRequest {
    var context: ServiceContextRequest? = null
    var criteria: CriteriaActiveSubscription? = null
    // Starts with all bits set; bit 0 stands for context and bit 1 for criteria, and a set bit
    // tells the constructor to apply that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          context = nullableServiceContextRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          criteria = nullableCriteriaActiveSubscriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared leaves 0xfffffffc. If only criteria arrived, mask0 is 0xfffffffd, bit 0
    // stays set, and context falls back to null.
    if (mask0 == 0xfffffffc.toInt()) {
      return ActiveSubscriptionRequest(
          context = context,
          criteria = criteria,
      )
    } else {
      // Volatile cache: concurrent first calls may each look up the constructor, but they store
      // the same one. The trailing null fills the marker parameter.
      val localConstructor = this.constructorRef ?: ActiveSubscriptionRequest::class.java.getDeclaredConstructor(ServiceContextRequest::class.java, CriteriaActiveSubscription::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
              }
      return localConstructor.newInstance(
          context,
          criteria,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ActiveSubscriptionRequest?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("context")
    nullableServiceContextRequestAdapter.toJson(writer, value.context)
    writer.name("criteria")
    nullableCriteriaActiveSubscriptionAdapter.toJson(writer, value.criteria)
    writer.endObject()
  }
}
