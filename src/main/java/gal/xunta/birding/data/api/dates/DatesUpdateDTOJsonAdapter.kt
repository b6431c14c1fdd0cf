/*
 * Reads and writes DatesUpdateDTO as a JSON object keyed by the nine names in options. fromJson
 * holds each field in a nullable local while it scans the object, and throws as soon as it meets
 * an explicit JSON null. After the object closes, it builds the DTO and throws if any key never
 * appeared. toJson writes the same keys in a fixed order through one shared Long adapter.
 */
package gal.xunta.birding.data.api.dates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DatesUpdateDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DatesUpdateDTO>() {
  /**
   * selectName returns positions in this list, so its order must match the when branches 0 to 8 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recursos", "aves", "candoVerAves",
      "concellos", "osMelloresLugares", "blog", "ondeVerAves", "avistamentos", "zonas")

  /**
   * One primitive Long adapter serves all nine fields, since every field has the same type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "resources")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DatesUpdateDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): DatesUpdateDTO {
    // A local stays null until its key is read, so a null left at the end means the key was
    // absent.
    var resources: Long? = null
    var birding: Long? = null
    var whenToSee: Long? = null
    var municipalities: Long? = null
    var bestPlaces: Long? = null
    var blog: Long? = null
    var whereToSee: Long? = null
    var sightings: Long? = null
    var zones: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a matched key in options, or -1 for any other name. A
      // repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull at once, naming both the Kotlin property and
        // the JSON key.
        0 -> resources = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("resources", "recursos", reader)

        1 -> birding = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("birding", "aves", reader)

        2 -> whenToSee = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("whenToSee", "candoVerAves", reader)

        3 -> municipalities = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("municipalities", "concellos", reader)

        4 -> bestPlaces = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bestPlaces", "osMelloresLugares", reader)

        5 -> blog = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("blog", "blog", reader)

        6 -> whereToSee = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("whereToSee", "ondeVerAves", reader)

        7 -> sightings = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sightings", "avistamentos", reader)

        8 -> zones = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("zones", "zonas", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name, so extra
          // fields in the response do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here makes missingProperty throw. For example, a body without "zonas"
    // fails even when the other eight keys are present.
    return DatesUpdateDTO(
        resources = resources ?: throw Util.missingProperty("resources", "recursos", reader),
        birding = birding ?: throw Util.missingProperty("birding", "aves", reader),
        whenToSee =whenToSee  ?: throw Util.missingProperty("whenToSee", "candoVerAves",
            reader),
        municipalities = municipalities ?: throw Util.missingProperty("municipalities",
            "concellos", reader),
        bestPlaces = bestPlaces ?: throw Util.missingProperty("bestPlaces", "osMelloresLugares",
            reader),
        blog = blog ?: throw Util.missingProperty("blog", "blog", reader),
        whereToSee = whereToSee ?: throw Util.missingProperty("whereToSee", "ondeVerAves",
            reader),
        sightings = sightings ?: throw Util.missingProperty("sightings", "avistamentos", reader),
        zones = zones ?: throw Util.missingProperty("zones", "zonas", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DatesUpdateDTO?) {
    // A null DTO is rejected rather than written as JSON null. Callers that need to write null
    // must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and each value goes through longAdapter.
    writer.beginObject()
    writer.name("recursos")
    longAdapter.toJson(writer, value_.resources)
    writer.name("aves")
    longAdapter.toJson(writer, value_.birding)
    writer.name("candoVerAves")
    longAdapter.toJson(writer, value_.whenToSee)
    writer.name("concellos")
    longAdapter.toJson(writer, value_.municipalities)
    writer.name("osMelloresLugares")
    longAdapter.toJson(writer, value_.bestPlaces)
    writer.name("blog")
    longAdapter.toJson(writer, value_.blog)
    writer.name("ondeVerAves")
    longAdapter.toJson(writer, value_.whereToSee)
    writer.name("avistamentos")
    longAdapter.toJson(writer, value_.sightings)
    writer.name("zonas")
    longAdapter.toJson(writer, value_.zones)
    writer.endObject()
  }
}
