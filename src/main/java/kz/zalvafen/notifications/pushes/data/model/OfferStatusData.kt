/*
 * Unlike the neighbouring models, all four strings are non-null and required.
 */
package kz.zalvafen.notifications.pushes.data.model

data class OfferStatusData(
    val title: String,
    val subTitle: String,
    val buttonName: String,
    val buttonTo: String,
)
