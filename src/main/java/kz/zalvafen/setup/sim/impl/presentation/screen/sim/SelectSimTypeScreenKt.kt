/*
 * Holds a Compose preview function that renders SelectSimTypeScreen with fixed sample state and an
 * action handler that ignores every action, so the layout can be checked without any view model
 * behind it.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.sim

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.setup.sim.api.presentation.EsimSupportState
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType

/**
 * The detekt suppression is needed because no code in this document calls this private function,
 * which detekt would otherwise report as an unused private member.
 */
@Suppress("detekt:UnusedPrivateMember")
@Composable
private fun SelectSimTypeScreenPreview() {
    // Sample state: content loaded, eSIM supported and selected, with an eSIM and a USIM item
    // whose image URLs are empty.
    SelectSimTypeScreen(
        uiState = SelectSimTypeUiState(
            lceState = LCEState.Content,
            esimSupportState = EsimSupportState.ESIM_SUPPORTED,
            selectedSimType = SimType.ESIM,
            items = immutableListOf(
                SimTypeItem(
                    type = SimType.ESIM,
                    imageUrl = String.empty,
                    name = "eSIM",
                    description = "Если не нужна пластиковая q или нужен второй номер на одном телефоне",
                ),
                SimTypeItem(
                    type = SimType.USIM,
                    imageUrl = String.empty,
                    name = "eSIM",
                    description = "Физическая SIM-карта универсального размера",
                ),
            ),
            header = "Выберите SIM-карту",
            operatorType = OperatorType.Tele2,
        ),
        onAction = { },
    )
}
