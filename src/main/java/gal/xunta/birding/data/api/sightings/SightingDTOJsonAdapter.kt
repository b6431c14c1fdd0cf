/*
 * Converts SightingDTO to and from a JSON object with seven Spanish keys, and skips any unknown
 * key. Only "id" is required and must be non-null. The other six fields accept a missing key or a
 * JSON null and end up null. No constructor parameter has a default, so fromJson always calls the
 * constructor directly, with no mask or reflection.
 */
package gal.xunta.birding.data.api.sightings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SightingDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SightingDTO>() {
  /**
   * Each key's position here is the index that selectName returns, so the when branches 0 to 6
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "municipio", "fecha",
      "observadores", "fuente", "descripcion", "especie")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sightingId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "municipality")

  /**
   * Uses the boxed Long class so that a JSON null for "fecha" yields null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "date")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SightingDTO").append(')')
  }

  public override fun fromJson(reader: JsonReader): SightingDTO {
    var sightingId: String? = null
    var municipality: String? = null
    var date: Long? = null
    var observers: String? = null
    var source: String? = null
    var description: String? = null
    var specie: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null "id" fails here, while an absent one fails later at construction.
        0 -> sightingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sightingId",
            "id", reader)
        1 -> municipality = nullableStringAdapter.fromJson(reader)
        2 -> date = nullableLongAdapter.fromJson(reader)
        3 -> observers = nullableStringAdapter.fromJson(reader)
        4 -> source = nullableStringAdapter.fromJson(reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> specie = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"7","fecha":null} builds a sighting with id "7" and every other field null.
    return SightingDTO(
        sightingId = sightingId ?: throw Util.missingProperty("sightingId", "id", reader),
        municipality = municipality,
        date = date,
        observers = observers,
        source = source,
        description = description,
        specie = specie
    )
  }

  /**
   * Names all seven keys in a fixed order. Whether the entries with null values appear in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SightingDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.sightingId)
    writer.name("municipio")
    nullableStringAdapter.toJson(writer, value_.municipality)
    writer.name("fecha")
    nullableLongAdapter.toJson(writer, value_.date)
    writer.name("observadores")
    nullableStringAdapter.toJson(writer, value_.observers)
    writer.name("fuente")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("descripcion")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("especie")
    nullableStringAdapter.toJson(writer, value_.specie)
    writer.endObject()
  }
}
