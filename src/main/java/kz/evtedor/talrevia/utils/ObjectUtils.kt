/*
 * Converts one object into type T by a Gson JSON round trip, wrapping any failure in a new
 * Exception.
 */
package kz.evtedor.talrevia.utils

import com.google.gson.Gson

inline fun <reified T : Any> makeParcelizeToObject(source: Any?): T {
    return try {
        val gson = Gson()
        val json = gson.toJson(source)
        gson.fromJson(json, T::class.java)
    } catch (e: Exception) {
        throw Exception(e)
    }
}
