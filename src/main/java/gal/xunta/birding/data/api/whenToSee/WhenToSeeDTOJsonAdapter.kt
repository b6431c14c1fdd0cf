/*
 * Converts WhenToSeeDTO to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object once, matches each name against a fixed option list by index, and hands each value to
 * a type-specific adapter obtained from the shared Moshi instance. toJson writes the same six
 * names in the same order. The branch numbers in fromJson must stay aligned with the order of
 * names in options.
 */
package gal.xunta.birding.data.api.whenToSee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import gal.xunta.birding.data.api.entries.EntryDTO

class WhenToSeeDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WhenToSeeDTO>() {
  /**
   * The position of each name here is the index that selectName returns, so id is 0 and zonas is
   * 5; reordering this list without changing the when branches breaks decoding.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "dataInicio",
      "parrafosEntrada", "entrada", "nome", "zonas")

  /**
   * This Int adapter is not nullable, so a JSON null for id cannot pass through as a value and is
   * rejected in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "whenToSeeId")

  /**
   * This one adapter serves dataInicio, entrada and nome, since all three are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startDate")

  private val nullableListOfEntryDTOAdapter: JsonAdapter<List<EntryDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EntryDTO::class.java),
      emptySet(), "entryParagraphs")

  private val nullableListOfWhenToSeeZoneDTOAdapter:
      JsonAdapter<List<WhenToSeeZoneDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WhenToSeeZoneDTO::class.java),
      emptySet(), "whenToSeeZones")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WhenToSeeDTO").append(')') }

  override fun fromJson(reader: JsonReader): WhenToSeeDTO {
    // Every local starts as null, so a whenToSeeId that is still null after the loop shows that
    // the id key never appeared.
    var whenToSeeId: Int? = null
    var startDate: String? = null
    var entryParagraphs: List<EntryDTO>? = null
    var entry: String? = null
    var name: String? = null
    var whenToSeeZones: List<WhenToSeeZoneDTO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws unexpectedNull here, which is a different error from
        // the key being absent, handled after the loop.
        0 -> whenToSeeId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("whenToSeeId", "id", reader)
        1 -> startDate = nullableStringAdapter.fromJson(reader)
        2 -> entryParagraphs = nullableListOfEntryDTOAdapter.fromJson(reader)
        3 -> entry = nullableStringAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> whenToSeeZones = nullableListOfWhenToSeeZoneDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the name and its value discards the whole unknown pair, so extra fields
          // from the server are ignored instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional keys that were absent stay null. A key that appears twice keeps its last value.
    return WhenToSeeDTO(
        whenToSeeId = whenToSeeId ?: throw Util.missingProperty("whenToSeeId", "id", reader),
        startDate = startDate,
        entryParagraphs = entryParagraphs,
        entry = entry,
        name = name,
        whenToSeeZones = whenToSeeZones
    )
  }

  /**
   * Writes all six names in options order, passing null optional values to the nullable adapters
   * instead of leaving them out here.
   */
  override fun toJson(writer: JsonWriter, value_: WhenToSeeDTO?) {
    // A null record cannot be written by this adapter; callers must wrap it with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.whenToSeeId)
    writer.name("dataInicio")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("parrafosEntrada")
    nullableListOfEntryDTOAdapter.toJson(writer, value_.entryParagraphs)
    writer.name("entrada")
    nullableStringAdapter.toJson(writer, value_.entry)
    writer.name("nome")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("zonas")
    nullableListOfWhenToSeeZoneDTOAdapter.toJson(writer, value_.whenToSeeZones)
    writer.endObject()
  }
}
