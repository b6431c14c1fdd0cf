/*
 * Converts DatesUpdate to and from a JSON object with Moshi, treating all nine fields as required
 * non-null numbers. Reading matches each key against a prebuilt name table, parses it with one
 * shared Long adapter into a nullable local, and builds the object only after the closing brace,
 * once every field has been checked for presence. Writing emits the same nine keys in a fixed
 * order, so output read back yields an equal object.
 */
package gal.xunta.birding.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DatesUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DatesUpdate>() {
  /**
   * Order matters: selectName returns the index into this list, and the when branches in fromJson
   * depend on these positions, e.g. "blog" gives 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resources", "birding",
      "whenToSee", "municipalities", "bestPlaces", "blog", "whereToSee", "sightings", "zones")

  /**
   * One Long adapter is shared by all nine fields because they all have the same type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "resources")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DatesUpdate").append(')') }

  /**
   * Nulls are rejected in two places: an explicit JSON null throws unexpectedNull at once, while a
   * key that never appears leaves its local null and throws missingProperty after the object ends.
   * A repeated key simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): DatesUpdate {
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
      when (reader.selectName(options)) {
        0 -> resources = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resources",
            "resources", reader)
        1 -> birding = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birding",
            "birding", reader)
        2 -> whenToSee = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whenToSee",
            "whenToSee", reader)
        3 -> municipalities = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "municipalities", "municipalities", reader)
        4 -> bestPlaces = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bestPlaces",
            "bestPlaces", reader)
        5 -> blog = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blog",
            "blog", reader)
        6 -> whereToSee = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whereToSee",
            "whereToSee", reader)
        7 -> sightings = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sightings",
            "sightings", reader)
        8 -> zones = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zones",
            "zones", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader is positioned after this object for any
    // enclosing read.
    reader.endObject()
    // Every field must have been seen, and the first absent one, in this order, raises the error.
    return DatesUpdate(
        resources = resources ?: throw Util.missingProperty("resources", "resources", reader),
        birding = birding ?: throw Util.missingProperty("birding", "birding", reader),
        whenToSee = whenToSee ?: throw Util.missingProperty("whenToSee", "whenToSee", reader),
        municipalities = municipalities ?: throw Util.missingProperty("municipalities",
            "municipalities", reader),
        bestPlaces = bestPlaces ?: throw Util.missingProperty("bestPlaces", "bestPlaces", reader),
        blog = blog ?: throw Util.missingProperty("blog", "blog", reader),
        whereToSee = whereToSee ?: throw Util.missingProperty("whereToSee", "whereToSee", reader),
        sightings = sightings ?: throw Util.missingProperty("sightings", "sightings", reader),
        zones = zones ?: throw Util.missingProperty("zones", "zones", reader)
    )
  }

  /**
   * Unlike fromJson, no field can be missing here, since every property of DatesUpdate is a
   * non-null Long.
   */
  override fun toJson(writer: JsonWriter, value_: DatesUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resources")
    longAdapter.toJson(writer, value_.resources)
    writer.name("birding")
    longAdapter.toJson(writer, value_.birding)
    writer.name("whenToSee")
    longAdapter.toJson(writer, value_.whenToSee)
    writer.name("municipalities")
    longAdapter.toJson(writer, value_.municipalities)
    writer.name("bestPlaces")
    longAdapter.toJson(writer, value_.bestPlaces)
    writer.name("blog")
    longAdapter.toJson(writer, value_.blog)
    writer.name("whereToSee")
    longAdapter.toJson(writer, value_.whereToSee)
    writer.name("sightings")
    longAdapter.toJson(writer, value_.sightings)
    writer.name("zones")
    longAdapter.toJson(writer, value_.zones)
    writer.endObject()
  }
}
