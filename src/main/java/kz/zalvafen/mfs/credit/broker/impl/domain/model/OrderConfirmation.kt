/*
 * Confirmation content holding a title, subtitle, icon URL and an integer timer.
 */
package kz.zalvafen.mfs.credit.broker.impl.domain.model

data class OrderConfirmation(
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val timer: Int,
)
