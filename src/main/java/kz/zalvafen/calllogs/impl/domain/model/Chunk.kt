/*
 * One transcript segment: channel 0 counts as left, and the time shows as mm:ss unless the hour is
 * above zero.
 */
package kz.zalvafen.calllogs.impl.domain.model

import java.time.LocalTime
import kz.zalvafen.core.domain.util.ext.toString

data class Chunk(
    val channel: Int,
    val text: String,
    val talkTime: LocalTime
) {
    val isLeft: Boolean
        get() = channel == 0

    /**
     * For example, 01:02:03 shows with hours, and 00:02:03 shows as 02:03.
     */
    private val format: String
        get() = if (talkTime.hour > 0) "HH:mm:ss" else "mm:ss"

    val formattedTime: String
        get() = talkTime.toString(format)
}
