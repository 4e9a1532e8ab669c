/*
 * Groups three nullable strings: image link, title and description.
 */
package kz.zalvafen.notifications.pushes.data.model

data class OfferResponseData(
    val imageLink: String?,
    val title: String?,
    val description: String?,
)
