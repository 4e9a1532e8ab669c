/*
 * Domain value pairing a title with a subtitle, both non-null strings.
 */
package kz.talrevia.roaming.impl.service.detail.domain.models

data class ScrollInfo(
    val title: String,
    val subtitle: String
)
