package kz.zalvafen.fmc.service.impl.presentation.screen.services

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.fmc.service.impl.domain.model.FwaServicesByCode.FwaServiceByCode

internal object ComposableSingletons {
    /**
     * Renders ServicesScreen with one fixed QINO entry whose url is empty; onAction does nothing,
     * so clicks and reloads have no effect here.
     */
    val lambda: @Composable () -> Unit = {
        val fwFaConnectedChannelsServiceList = immutableListOf(
            FwaServiceByCode(
                code = FwaServiceByCode.Code.QINO,
                name = "QINO",
                subTitle = "200+ каналов",
                url = String.empty,
                iconName = "showTV",
            )
        )
        val state = ServicesUiState(
            listTitle = "Видеосервисы",
            fwFaConnectedChannelsServiceList = fwFaConnectedChannelsServiceList,
        )
        ServicesScreen(state = state, onAction = {})
    }
}
