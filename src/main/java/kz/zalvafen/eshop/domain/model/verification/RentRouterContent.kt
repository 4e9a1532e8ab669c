/*
 * Holds display strings, an icon URL, a list of fields and an optional, nullable button.
 */
package kz.zalvafen.eshop.domain.model.verification

import kz.zalvafen.core.domain.model.button.Button

data class RentRouterContent(
    val title: String,
    val fields: List<RentRouterField>,
    val privacy: String,
    val button: Button?,
    val subtitle: String,
    val iconUrl: String
)
