/*
 * Gson adapter for java.util.Date. Read accepts a string in the TIME_FORMAT pattern or a number of
 * milliseconds. Write always emits milliseconds, so a written date reads back through the NUMBER
 * branch.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

object DateTypeAdapter : TypeAdapter<Date>() {
    override fun write(out: JsonWriter?, value: Date?) {
        if (value == null) {
            out?.nullValue()
        } else {
            out?.value(value.time)
        }
    }

    // Дата приходит строкой в формате TIME_FORMAT или числом миллисекунд
    override fun read(reader: JsonReader?): Date? {
        return when (reader?.peek()) {
            JsonToken.STRING -> convertStringToDate(reader!!.nextString())
            JsonToken.NUMBER -> Date(reader!!.nextLong())
            // nextNull consumes the null token, so the reader moves past it instead of staying on
            // it.
            JsonToken.NULL -> {
                reader!!.nextNull()
                null
            }
            else -> null
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the device locale and default time zone; a
     * string that does not match the pattern makes parse throw ParseException.
     */
    private fun convertStringToDate(nextString: String) =
        SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).parse(nextString)
}
