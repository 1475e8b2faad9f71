/*
 * Moshi adapter that reads and writes CodeValidationRequestNew as a JSON object with keys context
 * and isValidVerificationCodeCriteria, handing each value to the nested type's adapter from the
 * supplied Moshi. Reading fills local variables and a presence bitmask. When both keys were seen,
 * the regular constructor runs; otherwise the reflective default-argument constructor cached in
 * constructorRef fills in the absent ones. Writing emits both keys in a fixed order.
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
public class CodeValidationRequestNewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CodeValidationRequestNew>() {
  private val options: JsonReader.Options = JsonReader.Options.of("context", "isValidVerificationCodeCriteria")

  private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
      moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

  private val nullableVerificationCodeCriteriaNewAdapter:
      JsonAdapter<VerificationCodeCriteriaNew?> =
      moshi.adapter(VerificationCodeCriteriaNew::class.java, emptySet(), "codeValid")

  @Volatile
  private var constructorRef: Constructor<CodeValidationRequestNew>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"CodeValidationRequestNew"})"

  override fun fromJson(reader: JsonReader): CodeValidationRequestNew {
    var context: ServiceContextRequest? = null
    var codeValid: VerificationCodeCriteriaNew? = null
    // Bit 0 tracks context and bit 1 tracks codeValid; each is cleared when its key is read, even
    // if the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          context = nullableServiceContextRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          codeValid = nullableVerificationCodeCriteriaNewAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          // selectName returns -1 for keys outside options, and skipping the name and value
          // ignores them. A repeated key overwrites the earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return CodeValidationRequestNew(
          context = context,
          codeValid = codeValid,
      )
    } else {
      val localConstructor = this.constructorRef ?: CodeValidationRequestNew::class.java.getDeclaredConstructor(ServiceContextRequest::class.java, VerificationCodeCriteriaNew::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
              }
      // With only context present, mask0 ends at 0xfffffffe, so bit 1 tells the constructor to use
      // codeValid's default of null; the final null fills the marker slot.
      return localConstructor.newInstance(
          context,
          codeValid,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CodeValidationRequestNew?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("context")
    nullableServiceContextRequestAdapter.toJson(writer, value.context)
    writer.name("isValidVerificationCodeCriteria")
    nullableVerificationCodeCriteriaNewAdapter.toJson(writer, value.codeValid)
    writer.endObject()
  }
}
