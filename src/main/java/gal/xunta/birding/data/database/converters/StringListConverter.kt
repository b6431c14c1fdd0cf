/*
 * Lets Room store a list of strings in one column by joining it with commas and splitting it back
 * on read.
 */
package gal.xunta.birding.data.database.converters

import androidx.room.TypeConverter

class StringListConverter {

    @TypeConverter
    fun fromString(stringListString: String): List<String> {
        return stringListString.split(",")
    }

    @TypeConverter
    fun toString(stringList: List<String>?): String {
        // A null list is stored as an empty string, which reads back as a list holding one empty
        // string. Items containing commas come back split apart.
        return stringList?.joinToString(",") ?: ""
    }
}
