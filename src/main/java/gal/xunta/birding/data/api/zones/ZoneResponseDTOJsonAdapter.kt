/*
 * Converts ZoneResponseDTO to and from JSON as a single object whose only known field is "zonas".
 * The list inside that field is handed to a Moshi adapter for List<ZoneDTO>. Unknown fields are
 * skipped on read.
 */
package gal.xunta.birding.data.api.zones

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ZoneResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZoneResponseDTO>() {
  /**
   * selectName returns 0 for the "zonas" key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zonas")

  private val listOfZoneDTOAdapter: JsonAdapter<List<ZoneDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ZoneDTO::class.java), emptySet(),
      "zoneList")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ZoneResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): ZoneResponseDTO {
    var zoneList: List<ZoneDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "zonas" throws at once instead of being stored.
        0 -> zoneList = listOfZoneDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneList",
            "zonas", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body with no "zonas" key leaves zoneList null, so parsing fails here.
    return ZoneResponseDTO(
        zoneList = zoneList ?: throw Util.missingProperty("zoneList", "zonas", reader)
    )
  }

  /**
   * Writing a null value throws; nullable values need the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ZoneResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zonas")
    listOfZoneDTOAdapter.toJson(writer, value_.zoneList)
    writer.endObject()
  }
}
