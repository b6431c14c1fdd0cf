/*
 * Turns the top-level response object into WhereToSeeResponseDTO by reading the "ondeVerAves"
 * array through a List<WhereToSeeDTO> adapter, which parses each element with the adapter Moshi
 * supplies for that type. Other top-level keys are skipped. The list is mandatory, so a null or
 * missing value throws.
 */
package gal.xunta.birding.data.api.whereToSee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WhereToSeeResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhereToSeeResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ondeVerAves")

    /**
     * The element type is resolved through the Moshi instance, so list items are read by whichever
     * WhereToSeeDTO adapter Moshi has registered.
     */
    private val listOfWhereToSeeDTOAdapter: JsonAdapter<List<WhereToSeeDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WhereToSeeDTO::class.java),
            emptySet(), "whereToSeeList")

  /**
   * Capacity 43 is 21 for the prefix, 21 for "WhereToSeeResponseDTO" and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WhereToSeeResponseDTO").append(')') }

    override fun fromJson(reader: JsonReader): WhereToSeeResponseDTO {
        reader.beginObject()
        var whereToSeeDTOList: List<WhereToSeeDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> whereToSeeDTOList = listOfWhereToSeeDTOAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("whereToSeeList", "ondeVerAves", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so a response without "ondeVerAves" fails with
        // missingProperty instead of producing an empty list.
        return WhereToSeeResponseDTO(whereToSeeDTOList ?: throw Util.missingProperty("whereToSeeList",
                "ondeVerAves", reader))
    }

    override fun toJson(writer: JsonWriter, value_: WhereToSeeResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ondeVerAves")
        listOfWhereToSeeDTOAdapter.toJson(writer, value_.whereToSeeList)
        writer.endObject()
    }
}
