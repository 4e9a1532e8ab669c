/*
 * Immutable display model for a primary button, carrying its title, action and service strings.
 */
package kz.zalvafen.ringtone.impl.presentation.model

internal data class RingtonePrimaryButtonDvo(
    val title: String,
    val action: String,
    val service: String,
)
