/*
 * Bundles tariff display items, optional change-tariff and primary buttons, and actions; list
 * holds Any, so elements need type checks.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.Button

data class UITariffInfo(
    val list: ArrayList<Any>,
    val changeTariffButton: Button?,
    val primaryButton: Button?,
    val actions: List<ActionsDTO>
)
