package kz.evtedor.talrevia.ui.authorized.data.models

import kz.evtedor.talrevia.ui.authorized.presentation.home.tariffCondition.model.UICondition

/**
 * The rows of the tariff conditions screen.
 */
data class UITariffConditionData(
    val conditions: List<UICondition>
)
