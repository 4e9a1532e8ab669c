/*
 * Plain UI data holding only a title and a description text.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.model

data class TvSubscriptionManagementDvo(
    val title: String,
    val description: String,
)
