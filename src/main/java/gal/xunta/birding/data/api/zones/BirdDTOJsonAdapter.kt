/*
 * Converts BirdDTO to and from a JSON object with keys "corpo", "titulo", "entrada", "destacado"
 * and "imaxes". fromJson fills one local per key, skips unknown keys and never throws on missing
 * or null values, so absent fields stay null; toJson always writes all five keys, emitting null
 * where a field is null.
 */
package gal.xunta.birding.data.api.zones

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import gal.xunta.birding.data.api.images.ImageDTO

class BirdDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BirdDTO>() {
    /**
     * The key order here fixes the indexes matched in fromJson, 0 for "corpo" through 4 for
     * "imaxes", so a reorder must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("corpo", "titulo", "entrada", "destacado", "imaxes")

    /**
     * One nullable string adapter serves all four text fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")

    private val nullableListOfImageDTOAdapter: JsonAdapter<List<ImageDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageDTO::class.java), emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(BirdDTO)"
    override fun fromJson(reader: JsonReader): BirdDTO {
        var body: String? = null
        var title: String? = null
        var entry: String? = null
        var featured: String? = null
        var images: List<ImageDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> body = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> entry = nullableStringAdapter.fromJson(reader)
                3 -> featured = nullableStringAdapter.fromJson(reader)
                4 -> images = nullableListOfImageDTOAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return BirdDTO(body = body, title = title, entry = entry, featured = featured, images = images)
    }

    /**
     * Passing null throws instead of writing JSON null; the adapter must be wrapped with nullSafe
     * to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: BirdDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpo")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("titulo")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("entrada")
        nullableStringAdapter.toJson(writer, value_.entry)
        writer.name("destacado")
        nullableStringAdapter.toJson(writer, value_.featured)
        writer.name("imaxes")
        nullableListOfImageDTOAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
