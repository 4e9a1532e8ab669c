/*
 * Immutable display model holding a chip's chipId, title and link strings; equality compares all
 * three.
 */
package kz.zalvafen.ringtone.impl.presentation.model

internal data class ChipDvo(
    val chipId: String,
    val link: String,
    val title: String,
)
