/*
 * Converts RouteDTO values to and from JSON objects whose keys differ from the Kotlin property
 * names, for example "numero" for number and "imaxes" for images. Adapters for each value type are
 * fetched once from the Moshi instance at construction and reused on every call. fromJson reads
 * the object in one pass, routes each key by its position in the options table to a local
 * variable, and builds the RouteDTO only after the object is closed. toJson writes all twelve keys
 * back in the same order, so a round trip keeps every field.
 */
package gal.xunta.birding.data.api.zones

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import gal.xunta.birding.data.api.images.ImageDTO

class RouteDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouteDTO>() {
  /**
   * A name's index in this table is the case number that fromJson switches on, so adding or
   * reordering a name must be matched in the when branches; selectName returns -1 for any key not
   * listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("numero", "corpo",
      "distancia", "titulo", "percorrido", "concellos", "tipo", "mellorEpoca", "dificultade",
      "duracion", "kmls", "imaxes")

  /**
   * The trailing string only labels this lookup; intAdapter serves the single required field,
   * number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "number")

  /**
   * One adapter serves all nine String fields, so the "body" label names only the first property
   * that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "body")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "kmls")

  private val nullableListOfImageDTOAdapter: JsonAdapter<List<ImageDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageDTO::class.java), emptySet(),
      "images")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("RouteDTO").append(')') }

  /**
   * Every local starts as null, so a key that never appears stays null. For example {"numero": 5,
   * "extra": 1} gives number 5, skips "extra" through the -1 branch, and leaves the other eleven
   * fields null.
   */
  override fun fromJson(reader: JsonReader): RouteDTO {
    reader.beginObject()
    var number: Int? = null
    var body: String? = null
    var distance: String? = null
    var title: String? = null
    var travel: String? = null
    var municipalities: String? = null
    var type: String? = null
    var bestTime: String? = null
    var difficulty: String? = null
    var duration: String? = null
    var kmls: List<String>? = null
    var images: List<ImageDTO>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "numero" fails here at once; a missing "numero" fails later,
          // when the RouteDTO is built.
          number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "numero",
              reader)
        }
        1 -> {
          // Both an absent key and a JSON null leave the field null; if a key repeats, the later
          // value overwrites the earlier one.
          body = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          distance = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          travel = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          municipalities = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          bestTime = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          difficulty = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          duration = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          kmls = nullableListOfStringAdapter.fromJson(reader)
        }
        11 -> {
          images = nullableListOfImageDTOAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next selectName would land on a
          // value instead of a key.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required-field check, so that check runs only once
    // every key has been seen.
    reader.endObject()
    return RouteDTO(
        number = number ?: throw Util.missingProperty("number", "numero", reader),
        body = body,
        distance = distance,
        title = title,
        travel = travel,
        municipalities = municipalities,
        type = type,
        bestTime = bestTime,
        difficulty = difficulty,
        duration = duration,
        kmls = kmls,
        images = images
    )
  }

  /**
   * A null RouteDTO is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: RouteDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the order of the options table.
    writer.name("numero")
    intAdapter.toJson(writer, value.number)
    writer.name("corpo")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("distancia")
    nullableStringAdapter.toJson(writer, value.distance)
    writer.name("titulo")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("percorrido")
    nullableStringAdapter.toJson(writer, value.travel)
    writer.name("concellos")
    nullableStringAdapter.toJson(writer, value.municipalities)
    writer.name("tipo")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("mellorEpoca")
    nullableStringAdapter.toJson(writer, value.bestTime)
    writer.name("dificultade")
    nullableStringAdapter.toJson(writer, value.difficulty)
    writer.name("duracion")
    nullableStringAdapter.toJson(writer, value.duration)
    writer.name("kmls")
    nullableListOfStringAdapter.toJson(writer, value.kmls)
    writer.name("imaxes")
    nullableListOfImageDTOAdapter.toJson(writer, value.images)
    writer.endObject()
  }
}
