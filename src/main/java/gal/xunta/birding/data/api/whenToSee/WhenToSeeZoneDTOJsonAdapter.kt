/*
 * Converts JSON objects with keys "id", "orde" and "nome" to and from WhenToSeeZoneDTO for Moshi.
 * Reading goes key by key, matches each key against a fixed option list and hands the value to a
 * delegate adapter for its type. Writing emits the same three keys in a fixed order. Only the id
 * is required.
 */
package gal.xunta.birding.data.api.whenToSee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WhenToSeeZoneDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WhenToSeeZoneDTO>() {
  /**
   * The order fixes the indexes selectName returns: 0 for "id", 1 for "orde" and 2 for "nome"; any
   * other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orde", "nome")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zoneId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Capacity 38 is the result's exact length: 21 for "GeneratedJsonAdapter(", 16 for the type name
   * and 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WhenToSeeZoneDTO").append(')') }

  override fun fromJson(reader: JsonReader): WhenToSeeZoneDTO {
    reader.beginObject()
    var zoneId: String? = null
    var order: Int? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null id fails here at once; if a key repeats, each read overwrites the
        // earlier value, so the last one wins.
        0 -> zoneId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("zoneId", "id", reader)
        1 -> order = nullableIntAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so an object with no "id" at all is read to its end before
    // missingProperty throws.
    return WhenToSeeZoneDTO(
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "id", reader),
        order = order,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: WhenToSeeZoneDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.zoneId)
    writer.name("orde")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("nome")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
