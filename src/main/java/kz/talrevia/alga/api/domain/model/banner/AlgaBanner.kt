/*
 * Holds a banner's title, subtitle and icon as non-null strings.
 */
package kz.talrevia.alga.api.domain.model.banner

data class AlgaBanner(
    val title: String,
    val subtitle: String,
    val icon: String,
)
