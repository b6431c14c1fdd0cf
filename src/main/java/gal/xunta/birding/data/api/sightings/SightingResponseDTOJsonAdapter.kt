/*
 * Converts SightingResponseDTO to and from a JSON object whose "Avistamientos" key holds an array
 * of sightings, and skips any other key.
 */
package gal.xunta.birding.data.api.sightings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SightingResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SightingResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Avistamientos")

  /**
   * Built from the parameterized type List<SightingDTO>, so Moshi supplies a list adapter that
   * reads each element with the SightingDTO adapter.
   */
  private val listOfSightingDTOAdapter: JsonAdapter<List<SightingDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SightingDTO::class.java),
      emptySet(), "sightings")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SightingResponseDTO").append(')')
  }

  public override fun fromJson(reader: JsonReader): SightingResponseDTO {
    var sightings: List<SightingDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null "Avistamientos" throws here. An empty array is accepted and yields an empty list.
        0 -> sightings = listOfSightingDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sightings", "Avistamientos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "Avistamientos" key throws, so a built response never holds a null list.
    return SightingResponseDTO(
        sightings = sightings ?: throw Util.missingProperty("sightings", "Avistamientos", reader)
    )
  }

  /**
   * Writes the wrapper object with its single key, and a null value throws.
   */
  public override fun toJson(writer: JsonWriter, value_: SightingResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Avistamientos")
    listOfSightingDTOAdapter.toJson(writer, value_.sightings)
    writer.endObject()
  }
}
