/*
 * Converts ZoneDTO values to and from JSON objects keyed by the names in the ZoneDTO annotations.
 * Nested values are handed to adapters taken from the same Moshi instance: the lists of images,
 * recommendations, routes and paragraphs, and the single bird object. Any error those adapters
 * raise passes straight out of fromJson. fromJson collects each key into a local variable and
 * builds the ZoneDTO only after the closing brace, where the required id is checked. toJson writes
 * the ten keys in the order of the options table.
 */
package gal.xunta.birding.data.api.zones

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import gal.xunta.birding.data.api.entries.EntryDTO
import gal.xunta.birding.data.api.images.ImageDTO

class ZoneDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZoneDTO>() {
  /**
   * The position of each name here is the case index in fromJson's when, so the table and the
   * branches must change together; keys not listed return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imaxesCorpo",
      "recomendaciones", "roteiros", "entrada", "nome", "imaxeFondo", "paragrafos",
      "imaxeMiniatura", "asAves")

  /**
   * Declared non-nullable because only idZone uses it, but fromJson still guards its result with
   * ?: so that a JSON null is rejected.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idZone")

  private val nullableListOfImageDTOAdapter: JsonAdapter<List<ImageDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageDTO::class.java), emptySet(),
      "bodyImages")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "recommendations")

  /**
   * Every element of "roteiros" is parsed by the RouteDTO adapter that Moshi provides, so a route
   * missing its required number fails the whole zone.
   */
  private val nullableListOfRouteDTOAdapter: JsonAdapter<List<RouteDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RouteDTO::class.java), emptySet(),
      "routes")

  /**
   * Shared by entry, name, backgroundImage and thumbnailImages, the four optional String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "entry")

  private val nullableListOfEntryDTOAdapter: JsonAdapter<List<EntryDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EntryDTO::class.java), emptySet(),
      "paragraphs")

  /**
   * "asAves" maps to a single object rather than a list, and a JSON null for it gives a null bird.
   */
  private val nullableBirdDTOAdapter: JsonAdapter<BirdDTO?> = moshi.adapter(BirdDTO::class.java,
      emptySet(), "bird")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ZoneDTO").append(')') }

  /**
   * Example: {"id":"z1","roteiros":[],"asAves":null} yields idZone "z1", routes as an empty list,
   * and bird plus the other seven fields null. An empty list and an absent key stay different
   * here: the first gives an empty list, the second gives null.
   */
  override fun fromJson(reader: JsonReader): ZoneDTO {
    reader.beginObject()
    var idZone: String? = null
    var bodyImages: List<ImageDTO>? = null
    var recommendations: List<String>? = null
    var routes: List<RouteDTO>? = null
    var entry: String? = null
    var name: String? = null
    var backgroundImage: String? = null
    var paragraphs: List<EntryDTO>? = null
    var thumbnailImages: String? = null
    var bird: BirdDTO? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null id throws at once and names both the property and its JSON key.
          idZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idZone", "id",
              reader)
        }
        1 -> {
          bodyImages = nullableListOfImageDTOAdapter.fromJson(reader)
        }
        2 -> {
          recommendations = nullableListOfStringAdapter.fromJson(reader)
        }
        3 -> {
          routes = nullableListOfRouteDTOAdapter.fromJson(reader)
        }
        4 -> {
          entry = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          backgroundImage = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          paragraphs = nullableListOfEntryDTOAdapter.fromJson(reader)
        }
        8 -> {
          thumbnailImages = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          bird = nullableBirdDTOAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed name and value together, so extra server fields never break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ZoneDTO(
        idZone = idZone ?: throw Util.missingProperty("idZone", "id", reader),
        bodyImages = bodyImages,
        recommendations = recommendations,
        routes = routes,
        entry = entry,
        name = name,
        backgroundImage = backgroundImage,
        paragraphs = paragraphs,
        thumbnailImages = thumbnailImages,
        bird = bird
    )
  }

  /**
   * A null zone is refused instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ZoneDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing follows the options table order, starting with the required id.
    writer.name("id")
    stringAdapter.toJson(writer, value.idZone)
    writer.name("imaxesCorpo")
    nullableListOfImageDTOAdapter.toJson(writer, value.bodyImages)
    writer.name("recomendaciones")
    nullableListOfStringAdapter.toJson(writer, value.recommendations)
    writer.name("roteiros")
    nullableListOfRouteDTOAdapter.toJson(writer, value.routes)
    writer.name("entrada")
    nullableStringAdapter.toJson(writer, value.entry)
    writer.name("nome")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("imaxeFondo")
    nullableStringAdapter.toJson(writer, value.backgroundImage)
    writer.name("paragrafos")
    nullableListOfEntryDTOAdapter.toJson(writer, value.paragraphs)
    writer.name("imaxeMiniatura")
    nullableStringAdapter.toJson(writer, value.thumbnailImages)
    writer.name("asAves")
    nullableBirdDTOAdapter.toJson(writer, value.bird)
    writer.endObject()
  }
}
