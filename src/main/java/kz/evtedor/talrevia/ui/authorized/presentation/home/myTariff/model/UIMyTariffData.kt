/*
 * Groups what the tariff screen renders: an untyped item list, two optional buttons and the
 * available actions.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.Button

class UIMyTariffData(
    val list: ArrayList<Any>,
    val changeTariffButton: Button?,
    val primaryButton: Button?,
    val actions: List<ActionsDTO>
)
