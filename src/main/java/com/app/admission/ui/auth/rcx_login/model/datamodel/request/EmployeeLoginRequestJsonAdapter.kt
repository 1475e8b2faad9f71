/*
 * Converts EmployeeLoginRequest to and from JSON in Moshi's generated-adapter style, handing each
 * nested object to the adapter Moshi resolves for its type. fromJson reads the context and
 * credentials keys and tracks which ones appeared in a bit mask. It builds the object directly
 * when both keys are present; otherwise it uses the cached Kotlin defaults constructor. toJson
 * writes context and then credentials.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.request

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeeLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeeLoginRequest>() {
  /**
   * selectName returns 0 for context and 1 for credentials, following the order in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("context", "credentials")

  /**
   * Obtained from the Moshi instance at construction, so the type must be adaptable by that
   * instance or building this adapter fails.
   */
  private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
      moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

  private val nullableCredentialsNewAdapter: JsonAdapter<CredentialsNew?> =
      moshi.adapter(CredentialsNew::class.java, emptySet(), "credentials")

  /**
   * Holds the defaults constructor once it has been found, so later partial reads skip the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EmployeeLoginRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EmployeeLoginRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): EmployeeLoginRequest {
      var context: ServiceContextRequest? = null
      var credentials: CredentialsNew? = null
      // Starts with every bit set. For example, JSON containing only credentials clears bit 1 and
      // gives -1 and ~2 = -3, so context falls back to its default of null.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // context
                  context = nullableServiceContextRequestAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 0).inv()
              }
              1 -> {
                  // credentials
                  credentials = nullableCredentialsNewAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 1).inv()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Unknown keys are skipped together with their values so that parsing continues
                  // with the next name.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // 0xfffffffc has bits 0 and 1 cleared, which means both keys were read and the plain
      // constructor can be used.
      if (mask0 == 0xfffffffc.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return EmployeeLoginRequest(
              context = context,
              credentials = credentials
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          val localConstructor = constructorRef ?:
              EmployeeLoginRequest::class.java.getDeclaredConstructor(
              ServiceContextRequest::class.java,
              CredentialsNew::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
          // The constructor is found by parameter types plus the int mask and the marker type; a
          // change to the data class's parameters must be mirrored in that lookup above.
          return localConstructor.newInstance(
              context,
              credentials,
              mask0,
              null)
      }
  }

  override fun toJson(writer: JsonWriter, value_: EmployeeLoginRequest?) {
      if (value_ == null) {
          // Rejects null at the top level; a nullable value needs a wrapper that handles null
          // before reaching this adapter.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("context")
      nullableServiceContextRequestAdapter.toJson(writer, value_.context)
      writer.name("credentials")
      nullableCredentialsNewAdapter.toJson(writer, value_.credentials)
      writer.endObject()
  }
}
