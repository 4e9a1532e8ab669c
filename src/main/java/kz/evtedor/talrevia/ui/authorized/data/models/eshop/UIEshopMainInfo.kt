/*
 * Holds msisdn, caption, actions and generalInfoList, whose items are untyped, so readers must
 * cast them.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.eshop

import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO

data class UIEshopMainInfo(
    val msisdn: String,
    val caption: String,
    val generalInfoList: List<Any>,
    val actions: List<ActionsDTO>
)
