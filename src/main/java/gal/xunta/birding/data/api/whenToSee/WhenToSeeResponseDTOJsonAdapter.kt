/*
 * Reads and writes WhenToSeeResponseDTO with Moshi, handling only the key candoVerAves and passing
 * each list element to the WhenToSeeDTO adapter obtained from Moshi. fromJson requires that key to
 * be present and non-null, and toJson writes only that key.
 */
package gal.xunta.birding.data.api.whenToSee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WhenToSeeResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WhenToSeeResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("candoVerAves")

  private val listOfWhenToSeeDTOAdapter: JsonAdapter<List<WhenToSeeDTO>> =
     moshi.adapter(Types.newParameterizedType(List::class.java, WhenToSeeDTO::class.java),
     emptySet(), "whenToSeeList")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WhenToSeeResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): WhenToSeeResponseDTO {
    var whenToSeeList: List<WhenToSeeDTO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null list is rejected here, while an empty array is accepted and gives an empty
        // list.
        0 -> whenToSeeList = listOfWhenToSeeDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("whenToSeeList", "candoVerAves", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other top-level key is skipped along with its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If candoVerAves never appeared, whenToSeeList is still null and missingProperty is thrown.
    return WhenToSeeResponseDTO(
        whenToSeeList = whenToSeeList ?: throw Util.missingProperty("whenToSeeList",
            "candoVerAves", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WhenToSeeResponseDTO?) {
    // Null values are refused; wrap the adapter with nullSafe to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("candoVerAves")
    listOfWhenToSeeDTOAdapter.toJson(writer, value_.whenToSeeList)
    writer.endObject()
  }
}
