/*
 * Groups three non-null display strings: title, subtitle and description.
 */
package kz.zalvafen.fmc.tv.impl.domain.model

data class TvInstructions(
    val title: String,
    val subtitle: String,
    val description: String,
)
