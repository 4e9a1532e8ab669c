/*
 * Immutable display model for a menu entry: its title, imgUrl and link strings.
 */
package kz.zalvafen.ringtone.impl.presentation.model

internal data class MenuItemDvo(
    val title: String,
    val imgUrl: String,
    val link: String,
)
