/*
 * Gives the current epoch time in milliseconds through an injectable instance.
 */
package kz.zalvafen.geolocation.impl.data.util

internal class TimeHelper {

    fun getCurrentTime(): Long = System.currentTimeMillis()
}
