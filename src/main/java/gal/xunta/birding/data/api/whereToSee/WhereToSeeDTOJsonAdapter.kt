/*
 * Reads and writes WhereToSeeDTO as a JSON object with keys "id", "titulo", "imaxe" and "zonas".
 * fromJson collects each recognised key into a local and skips unknown keys, then builds the DTO
 * once the object closes, so key order in the input does not matter. toJson writes the four keys
 * in a fixed order. Title and image share one nullable string adapter, and the zone ids go through
 * a List<String> adapter built with Types.
 */
package gal.xunta.birding.data.api.whereToSee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WhereToSeeDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhereToSeeDTO>() {
    /**
     * Indexes 0 to 3 follow this order and drive the when in fromJson; unknown keys give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "titulo", "imaxe", "zonas")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "whereToSeeId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "zonesId")

  /**
   * Capacity 35 is 21 for the prefix, 13 for "WhereToSeeDTO" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WhereToSeeDTO").append(')') }

    override fun fromJson(reader: JsonReader): WhereToSeeDTO {
        reader.beginObject()
        var whereToSeeId: String? = null
        var title: String? = null
        var image: String? = null
        var zonesId: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "id" throws unexpectedNull here, while an absent one throws
                // missingProperty only after the whole object is read.
                0 -> whereToSeeId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("whereToSeeId", "id", reader)

                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 -> zonesId = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue
                    // consumes its value, including a nested object or array, so the next hasNext
                    // sees a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WhereToSeeDTO(
            whereToSeeId = whereToSeeId ?: throw Util.missingProperty("whereToSeeId", "id",
                reader),
            title = title,
            image = image,
            zonesId = zonesId
        )
    }

    override fun toJson(writer: JsonWriter, value_: WhereToSeeDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.whereToSeeId)
        writer.name("titulo")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("imaxe")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("zonas")
        nullableListOfStringAdapter.toJson(writer, value_.zonesId)
        writer.endObject()
    }
}
