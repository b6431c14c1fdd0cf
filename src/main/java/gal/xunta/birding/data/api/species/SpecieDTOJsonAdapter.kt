/*
 * Moshi adapter that reads and writes SpecieDTO. fromJson walks the object once, matches each key
 * to an index in the options table, and builds the DTO at the end, failing if the id was never
 * set. toJson writes all four keys in a fixed order.
 */
package gal.xunta.birding.data.api.species

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecieDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SpecieDTO>() {

    /**
     * Order matters because selectName returns a key's position in this list, and the branches in
     * fromJson rely on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "imagen",
            "nombreComun",
            "nombreCientifico")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(), "idSpecies")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "image")

    override fun toString(): kotlin.String = buildString(31) {
            append("GeneratedJsonAdapter(").append("SpecieDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): SpecieDTO {
        // Locals start null so that, after the loop, a key absent from the input can be detected,
        // while the optional fields simply stay null.
        var idSpecies: kotlin.String? = null
        var image: kotlin.String? = null
        var commonName: kotlin.String? = null
        var scientificName: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id is rejected here as unexpectedNull, separately from a missing
                // key.
                0 -> idSpecies = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idSpecies", "id", reader)
                1 -> image = nullableStringAdapter.fromJson(reader)
                2 -> commonName = nullableStringAdapter.fromJson(reader)
                3 -> scientificName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"x","extra":1} yields SpecieDTO("x", null, null, null) with the unknown
        // key skipped, while {"imagen":"a"} throws missingProperty.
        return SpecieDTO(
                idSpecies = idSpecies ?: throw Util.missingProperty("idSpecies", "id", reader),
                image = image,
                commonName = commonName,
                scientificName = scientificName
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpecieDTO?) {
        // A null value is refused outright; the message says to wrap the adapter with nullSafe to
        // write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.idSpecies)
        writer.name("imagen")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("nombreComun")
        nullableStringAdapter.toJson(writer, value_.commonName)
        writer.name("nombreCientifico")
        nullableStringAdapter.toJson(writer, value_.scientificName)
        writer.endObject()
    }
}
