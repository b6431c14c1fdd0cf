/*
 * Converts BestZoneResponseDTO to and from a JSON object whose one known key, "zonas", maps to a
 * list of strings. fromJson scans every key, keeps the list found under "zonas" and skips the
 * others, then throws if that list was absent or null; toJson writes that single key back.
 */
package gal.xunta.birding.data.api.zones

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BestZoneResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BestZoneResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zonas")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "zoneIdList")

    override fun toString(): String = "GeneratedJsonAdapter(BestZoneResponseDTO)"
    override fun fromJson(reader: JsonReader): BestZoneResponseDTO {
        var zoneIdList: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "zonas" and -1 for any other key, whose name and value are
            // skipped; a repeated "zonas" overwrites the earlier list.
            when (reader.selectName(options)) {
                0 -> zoneIdList = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("zoneIdList", "zonas", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing key throws only here, after the whole object has been consumed.
        return BestZoneResponseDTO(zoneIdList = zoneIdList ?: throw Util.missingProperty("zoneIdList", "zonas", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BestZoneResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zonas")
        listOfStringAdapter.toJson(writer, value_.zoneIdList)
        writer.endObject()
    }
}
