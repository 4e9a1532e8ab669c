/*
 * Pairs a non-null title with a description, and the data class gives value equality.
 */
package kz.zalvafen.fmc.tv.impl.domain.model

data class TvSubscriptionManagement(
    val title: String,
    val description: String,
)
