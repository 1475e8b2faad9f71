/*
 * Reads and writes a Settings object as a JSON object with thirteen fixed keys: twelve nullable
 * strings and one nullable boolean. fromJson reads the keys into locals and uses an int mask to
 * track whether supportsDaylightSavingTime appeared. When that key was absent, it builds Settings
 * through a cached reflective default-arguments constructor, so the class's own default applies;
 * otherwise it calls the normal constructor. toJson writes every key in one fixed order, and both
 * directions share the two delegate adapters built from the Moshi instance.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {
    /**
     * The order of these keys defines the indices that selectName returns in fromJson, so
     * inserting or reordering a name means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cultureDisplayName",
        "cultureName",
        "cultureNativeName",
        "currency",
        "currencyFormat",
        "currencyIsoCode",
        "currencySymbol",
        "dateFormat",
        "numberFormat",
        "supportsDaylightSavingTime",
        "timeFormat",
        "timeZoneName",
        "timeZoneOffset"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "cultureDisplayName"
    )

    /**
     * Uses the boxed Boolean type so that a JSON null can be held and passed on as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "supportsDaylightSavingTime"
    )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Settings").append(')')
    }

    override fun fromJson(reader: JsonReader): Settings {
        reader.beginObject()
        var cultureDisplayName: String? = null
        var cultureName: String? = null
        var cultureNativeName: String? = null
        var currency: String? = null
        var currencyFormat: String? = null
        var currencyIsoCode: String? = null
        var currencySymbol: String? = null
        var dateFormat: String? = null
        var numberFormat: String? = null
        var supportsDaylightSavingTime: Boolean? = null
        var timeFormat: String? = null
        var timeZoneName: String? = null
        var timeZoneOffset: String? = null
        // Starts with every bit set; bit 9 matches parameter index 9, supportsDaylightSavingTime,
        // and stays set only while that key is unseen, which later makes the constructor use the
        // declared default.
        var mask: Int = 0xffffffff.toInt()
        while (reader.hasNext()) {
            // Duplicate keys overwrite earlier values, so the last occurrence wins; a string key
            // that never appears leaves its local null.
            when (reader.selectName(options)) {
                0 -> cultureDisplayName = nullableStringAdapter.fromJson(reader)
                1 -> cultureName = nullableStringAdapter.fromJson(reader)
                2 -> cultureNativeName = nullableStringAdapter.fromJson(reader)
                3 -> currency = nullableStringAdapter.fromJson(reader)
                4 -> currencyFormat = nullableStringAdapter.fromJson(reader)
                5 -> currencyIsoCode = nullableStringAdapter.fromJson(reader)
                6 -> currencySymbol = nullableStringAdapter.fromJson(reader)
                7 -> dateFormat = nullableStringAdapter.fromJson(reader)
                8 -> numberFormat = nullableStringAdapter.fromJson(reader)
                9 -> {
                    supportsDaylightSavingTime = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 9 even when the JSON value is null, so an explicit null is kept
                    // as null and not replaced by the default. Example: 0xffffffff and 0xfffffdff
                    // gives 0xfffffdff.
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> timeFormat = nullableStringAdapter.fromJson(reader)
                11 -> timeZoneName = nullableStringAdapter.fromJson(reader)
                12 -> timeZoneOffset = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including any nested object or array, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only this exact value means the key was seen, so the normal constructor gets every field
        // directly; otherwise bit 9 is still set, and the reflective path lets Settings fill in
        // its default for supportsDaylightSavingTime.
        if (mask == 0xfffffdff.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Settings(
                cultureDisplayName = cultureDisplayName,
                cultureName = cultureName,
                cultureNativeName = cultureNativeName,
                currency = currency,
                currencyFormat = currencyFormat,
                currencyIsoCode = currencyIsoCode,
                currencySymbol = currencySymbol,
                dateFormat = dateFormat,
                numberFormat = numberFormat,
                supportsDaylightSavingTime = supportsDaylightSavingTime,
                timeFormat = timeFormat,
                timeZoneName = timeZoneName,
                timeZoneOffset = timeZoneOffset
            )
        } else {
            // Arguments follow the constructor's parameter order, then the mask, then a null
            // marker that only distinguishes this constructor's signature.
            return localConstructor.newInstance(
                cultureDisplayName,
                cultureName,
                cultureNativeName,
                currency,
                currencyFormat,
                currencyIsoCode,
                currencySymbol,
                dateFormat,
                numberFormat,
                supportsDaylightSavingTime,
                timeFormat,
                timeZoneName,
                timeZoneOffset,
                mask,
                null
            ) as Settings
        }
    }

    override fun toJson(writer: JsonWriter, value_: Settings?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                        "values."
            )
        }

        // Writes all thirteen keys in fixed order, whichever were present when read; whether null
        // fields appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cultureDisplayName")
        nullableStringAdapter.toJson(writer, value_.cultureDisplayName)
        writer.name("cultureName")
        nullableStringAdapter.toJson(writer, value_.cultureName)
        writer.name("cultureNativeName")
        nullableStringAdapter.toJson(writer, value_.cultureNativeName)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("currencyFormat")
        nullableStringAdapter.toJson(writer, value_.currencyFormat)
        writer.name("currencyIsoCode")
        nullableStringAdapter.toJson(writer, value_.currencyIsoCode)
        writer.name("currencySymbol")
        nullableStringAdapter.toJson(writer, value_.currencySymbol)
        writer.name("dateFormat")
        nullableStringAdapter.toJson(writer, value_.dateFormat)
        writer.name("numberFormat")
        nullableStringAdapter.toJson(writer, value_.numberFormat)
        writer.name("supportsDaylightSavingTime")
        nullableBooleanAdapter.toJson(writer, value_.supportsDaylightSavingTime)
        writer.name("timeFormat")
        nullableStringAdapter.toJson(writer, value_.timeFormat)
        writer.name("timeZoneName")
        nullableStringAdapter.toJson(writer, value_.timeZoneName)
        writer.name("timeZoneOffset")
        nullableStringAdapter.toJson(writer, value_.timeZoneOffset)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor stored by one thread is seen by others; two threads racing on
     * first use just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Settings>? = null
    private val localConstructor: Constructor<Settings>
        get() {
            var localConstructor: Constructor<Settings>? = constructorRef
            if (localConstructor == null) {
                // The types must match Settings' thirteen parameters in order, plus the Int mask
                // and marker; if Settings changes shape, this throws NoSuchMethodException.
                localConstructor = Settings::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

                this.constructorRef = localConstructor

            }
            return localConstructor
        }

}
