/*
 * Converts FindEmployeesResultNew to and from a JSON object whose only known key is "result",
 * which carries the employees list. fromJson reads the object once and records in a bit mask which
 * parameters were present. It then calls the constructor directly, or goes through Kotlin's
 * default-argument constructor so that an absent key gets its declared default. toJson writes the
 * same "result" key.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindEmployeesResultNewJsonAdapter(moshi: Moshi) :
    JsonAdapter<FindEmployeesResultNew>() {
    /**
     * Index 0 is the case matched in fromJson; the key is "result" even though it fills employees.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result")

    private val nullableListOfEmployeeNewAdapter: JsonAdapter<List<EmployeeNew>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EmployeeNew::class.java),
            emptySet(), "employees")

    @Volatile
    private var constructorRef: Constructor<FindEmployeesResultNew>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("FindEmployeesResultNew").append(')')
        }

    override fun fromJson(reader: JsonReader): FindEmployeesResultNew {
        var result0: List<EmployeeNew>? = null
        // Each bit stands for one parameter and starts set, meaning "use the default"; bit 0 is
        // employees.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // employees
                    result0 = nullableListOfEmployeeNewAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with "result" present, -1 and ~1 gives -2, which equals 1.inv(), so the plain
        // constructor runs; without it the mask stays -1 and the reflective path applies the
        // default.
        if (mask0 == 1.inv()) {
            return FindEmployeesResultNew(
                employees = result0)
        } else {
            // The reflective lookup is stored in the volatile field; threads racing here at worst
            // repeat the lookup.
            val localConstructor: Constructor<FindEmployeesResultNew> = this.constructorRef ?:
                    FindEmployeesResultNew::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                result0,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FindEmployeesResultNew?) {
        if (value_ == null) {
            // A null value is rejected; callers that must write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableListOfEmployeeNewAdapter.toJson(writer, value_.employees)
        writer.endObject()
    }
}
