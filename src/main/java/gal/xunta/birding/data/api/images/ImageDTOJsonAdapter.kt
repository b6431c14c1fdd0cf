/*
 * Converts ImageDTO to and from a JSON object keyed "titulo" and "imaxe", and skips any other key.
 * fromJson keeps a bit mask that records whether the defaulted title arrived. If it did, fromJson
 * calls the constructor directly. If not, it calls the Kotlin synthetic defaults constructor,
 * found by reflection and then cached, and passes the mask so that title takes its default.
 */
package gal.xunta.birding.data.api.images

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ImageDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageDTO>() {
  /**
   * The position of each name here is the index that selectName returns: 0 for "titulo", 1 for
   * "imaxe" and -1 for anything else. The when branches below rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("titulo", "imaxe")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Keeps the defaults constructor after the first reflective lookup so that later reads skip the
   * lookup. Volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ImageDTO>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ImageDTO").append(')')
  }

  public override fun fromJson(reader: JsonReader): ImageDTO {
    var title: String? = null
    var image: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "titulo",
              reader)
          // The mask starts at -1, with every bit set, and bit 0 stands for title. A present
          // "titulo" clears bit 0, giving 0xfffffffe. An explicit JSON null throws above instead
          // of falling back to the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "imaxe",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ImageDTO(
          title = title as String,
          image = image ?: throw Util.missingProperty("image", "imaxe", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ImageDTO> = this.constructorRef ?:
          ImageDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Example: {"imaxe":"a.png"} leaves mask0 at -1 and title at null. The set bit 0 makes the
      // constructor use the empty-string default. A missing "imaxe" still throws.
      return localConstructor.newInstance(
          title,
          image ?: throw Util.missingProperty("image", "imaxe", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ImageDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("titulo")
    stringAdapter.toJson(writer, value_.title)
    writer.name("imaxe")
    stringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
