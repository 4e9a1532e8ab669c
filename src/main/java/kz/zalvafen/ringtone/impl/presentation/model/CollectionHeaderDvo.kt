/*
 * Immutable header display model: a title and code, plus one button's title and link.
 */
package kz.zalvafen.ringtone.impl.presentation.model

internal data class CollectionHeaderDvo(
    val title: String,
    val code: String,
    val buttonTitle: String,
    val buttonLink: String,
)
