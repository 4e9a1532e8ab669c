/*
 * Renders ServicesScreen with a fixed sample state titled "Видеосервисы" holding one QINO service
 * entry, and ignores every action the screen emits.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.services

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.fmc.service.impl.domain.model.FwaServicesByCode.FwaServiceByCode

internal object ComposableSingletons {
    /**
     * Each call rebuilds the list and state from constants, so the screen gets identical
     * single-item content every time; the entry's action is an empty string.
     */
    val lambda: @Composable () -> Unit = {
        val fwFaConnectedChannelsServiceList = immutableListOf(
            FwaServiceByCode(
                code = FwaServiceByCode.Code.QINO,
                title = "QINO",
                subtitle = "200+ каналов",
                icon = "showTV",
                action = String.empty,
            )
        )
        val state = ServicesUiState(
            title = "Видеосервисы",
            services = fwFaConnectedChannelsServiceList,
        )
        ServicesScreen(state = state, onAction = {})
    }
}
