/*
 * Holds the immutable state of the tariff conditions screen: a load state, a blocking progress
 * flag, a top bar, an optional bottom bar, and the resource and additional-info sections. The
 * defaults describe a loading screen with no titles and empty lists, so a new instance is usable
 * before any data arrives.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.tariff

import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsBottomBarDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsTopBarDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.ResourceDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsAdditionalInfoDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * Every field is a val, so updates are made with copy; a null bottomBar or title means that part
 * has no data.
 */
data class TariffConditionsUiState(
    val lceState: LCEState = LCEState.Loading,

    val isBlockingProgressDialogVisible: Boolean = false,

    val topBar: TariffConditionsTopBarDvo = TariffConditionsTopBarDvo(),
    val bottomBar: TariffConditionsBottomBarDvo? = null,

    val resourceBlockTitle: String? = null,
    val resourceItems: ImmutableList<ResourceDvo> = immutableListOf(),

    val additionalInfoTitle: String? = null,
    val additionalInfoItems: ImmutableList<TariffConditionsAdditionalInfoDvo> = immutableListOf(),
)
