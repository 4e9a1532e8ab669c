/*
 * Groups msisdn, caption, the options and actions lists, and an order button and title, either of
 * which may be null.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.eshop

import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.OptionsDTO

data class EshopMainInfoDTO(
    val msisdn: String,
    val caption: String,
    val options: List<OptionsDTO>,
    val buttonOrder: ButtonDTO?,
    val title: String?,
    val actions: List<ActionsDTO>,
)
