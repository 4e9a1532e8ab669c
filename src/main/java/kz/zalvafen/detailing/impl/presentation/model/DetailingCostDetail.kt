/*
 * Holds the display fields of one cost entry, all as strings, including amount and time.
 */
package kz.zalvafen.detailing.impl.presentation.model

data class DetailingCostDetail(
    val name: String,
    val costDescription: String,
    val amount: String,
    val time: String,
    val day: String,
    val type: String,
    val mfsId: String,
)
