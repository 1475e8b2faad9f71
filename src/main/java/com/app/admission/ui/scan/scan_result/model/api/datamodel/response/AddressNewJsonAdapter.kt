/*
 * Reads and writes AddressNew as JSON with Moshi, using one nullable string adapter for all eight
 * properties. fromJson collects values key by key, tracks in a bitmask which keys were present,
 * and builds the object either directly or through a cached constructor that applies defaults for
 * missing keys. toJson names every property in a fixed order, starting with $type.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressNewJsonAdapter(moshi: Moshi
) : JsonAdapter<AddressNew>() {
	@Volatile
	private var constructorRef: Constructor<AddressNew>? = null

	/**
	 * Positions here are the indices selectName returns, matching the when branches 0 to 7 and the
	 * bit each branch clears.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("\$type",
			"box",
			"country",
			"number",
			"street",
			"town",
			"zipCode",
			"locationName")


	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "\$type")


	override fun toString(): String {
		return buildString(32) {
			append("GeneratedJsonAdapter(")
					.append("AddressNew").append(')')
		}
	}

	override fun fromJson(reader: JsonReader): AddressNew {
		var type: String? = null
		var box: String? = null
		var country: String? = null
		var number: String? = null
		var street: String? = null
		var town: String? = null
		var zipCode: String? = null
		var locationName: String? = null
		// Bit n (0x01 shifted left n) stands for the nth option; reading a key clears its bit even
		// when the value is JSON null, and a duplicate key overwrites the earlier value.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
type = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000001.inv()
				}
				1 -> {
box = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000002.inv()
				}
				2 -> {
country = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000004.inv()
				}
				3 -> {
number = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000008.inv()
				}
				4 -> {
street = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000010.inv()
				}
				5 -> {
town = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000020.inv()
				}
				6 -> {
zipCode = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000040.inv()
				}
				7 -> {
locationName = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000080.inv()
				}
				else -> Unit
			}
		}
		reader.endObject()
		// All eight bits cleared leaves 0xffffff00. If only street and town arrive, mask0 is
		// 0xffffffcf, so the other six bits stay set and those properties take their defaults
		// through the constructor below.
		return if (mask0 == 0xffffff00.toInt()) {
			AddressNew(
					type,
					box,
					country,
					number,
					street,
					town,
					zipCode,
					locationName
			)
		} else {
			// Absent fields fall back to the constructor defaults via the synthetic constructor
			val localConstructor: Constructor<AddressNew> = this.constructorRef
					?: AddressNew::class.java.getDeclaredConstructor(String::class.java,
							String::class.java, String::class.java, String::class.java, String::class.java,
							String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			localConstructor.newInstance(type, box, country, number, street, town, zipCode, locationName,
					mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: AddressNew?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("\$type")
nullableStringAdapter.toJson(writer, value_.`$type`)

		writer.name("box")
nullableStringAdapter.toJson(writer, value_.box)

		writer.name("country")
nullableStringAdapter.toJson(writer, value_.country)

		writer.name("number")
nullableStringAdapter.toJson(writer, value_.number)

		writer.name("street")
nullableStringAdapter.toJson(writer, value_.street)

		writer.name("town")
nullableStringAdapter.toJson(writer, value_.town)

		writer.name("zipCode")
nullableStringAdapter.toJson(writer, value_.zipCode)

		writer.name("locationName")
nullableStringAdapter.toJson(writer, value_.locationName)

		writer.endObject()
	}
}
