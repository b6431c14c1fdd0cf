/*
 * Converts EntryDTO to and from JSON by hand with Moshi's streaming reader and writer, keyed on
 * the corpo, titulo, entrada and destacado names. fromJson stores each field in a local as it
 * appears and builds the object only after the JSON object closes, so key order does not matter.
 * Both directions share one options table and two String adapters taken from the Moshi instance at
 * construction.
 */
package gal.xunta.birding.data.api.entries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryDTO>() {

    /**
     * The position in this list is what selectName returns, so the when branches 0 to 3 depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("corpo", "titulo", "entrada", "destacado")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "entry")

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("EntryDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): EntryDTO {
        var body: String? = null
        var title: String? = null
        var featured: String? = null

        var entry: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options, for example "extra", gives -1 and is not consumed, which is
            // why that branch skips both the name and the value.
            when (reader.selectName(options)) {
                0 -> body = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                // An explicit "entrada": null fails here, while a missing entrada key fails only
                // after the loop.
                2 -> entry = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entry", "entrada", reader)
                3 -> featured = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields that never appeared in the JSON stay null.
        return EntryDTO(
            body = body,
            title = title,
            entry = entry ?: throw Util.missingProperty("entry", "entrada", reader),
            featured = featured
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntryDTO?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The fields are written in the same order as the options table, and only entry goes
        // through the non-null adapter.
        writer.beginObject()
        writer.name("corpo")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("titulo")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("entrada")
        stringAdapter.toJson(writer, value_.entry)
        writer.name("destacado")
        nullableStringAdapter.toJson(writer, value_.featured)
        writer.endObject()
    }
}
