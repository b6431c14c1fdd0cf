/*
 * Converts a Language to and from a JSON object with the keys code, name and langId, reading and
 * writing every field through one shared String adapter. Reading walks the object's keys once,
 * matching each against a prebuilt options table by index and filling a nullable local per field.
 * After the object closes, any field still null throws. Writing emits all three keys in a fixed
 * order and rejects a null Language.
 */
package gal.xunta.birding.data.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanguageJsonAdapter(moshi: Moshi) : JsonAdapter<Language>() {
  /**
   * selectName returns each name's position here (code 0, name 1, langId 2), and the when in
   * fromJson relies on that order, so reordering one means changing the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "langId")

  /**
   * One String adapter serves all three fields, and the trailing name is only passed to Moshi for
   * reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun toString(): String = "GeneratedJsonAdapter(Language)"

  override fun fromJson(reader: JsonReader): Language {
    var code: String? = null
    var name: String? = null
    var langId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not listed in options yields -1. For example, in {"code":"gl","extra":1,...} the
      // extra key lands in that branch.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once and names the field, instead of leaving the local
        // null.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> langId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("langId",
            "langId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or it would be read as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, and missingProperty throws here. A
    // duplicated key keeps its last value, since each match overwrites the local.
    return Language(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        langId = langId ?: throw Util.missingProperty("langId", "langId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Language?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is fixed as code, name, langId, whatever the input order was.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("langId")
    stringAdapter.toJson(writer, value_.langId)
    writer.endObject()
  }
}
