/*
 * Provides two preview entry points that render ServiceOperationScreen with a fixed Connect-type
 * bottom sheet and a no-op event dispatcher. Each public composable only invokes a private
 * composable lambda held in a field. The object builds the lambdas once, but the UI is composed
 * only when a preview function runs.
 */
package kz.zalvafen.service.impl.presentation.screen.operation

import androidx.compose.runtime.Composable
import kz.zalvafen.service.api.domain.model.ServiceOperationType
import kz.zalvafen.service.api.presentation.model.ServiceOperationBottomSheetDvo

/**
 * This singleton is stateless: each field is set up once, on first access, and every call reuses
 * it.
 */
object ComposableSingletonsServiceOperationScreen {

    /**
     * The sheet carries button actions "connect" and "cancel". The empty dispatcher drops every
     * event, so clicks do nothing here.
     */
    private val firstConnectSheetPreview: @Composable () -> Unit = {
        ServiceOperationScreen(uiState = ServiceOperationUiState(
            bottomSheet = ServiceOperationBottomSheetDvo(
                type = ServiceOperationType.Connect,
                title = "Подключить «Безлимитные соцсети»?",
                text = "Сможете сразу смотреть новый сериал или листать сторис",
                mainButton = ServiceOperationBottomSheetDvo.Button(
                    text = "Подключить",
                    action = "connect",
                ),
                infoButton = ServiceOperationBottomSheetDvo.Button(
                    text = "Отмена",
                    action = "cancel",
                ),
            )
        ), onEventDispatcher = {})
    }

    @Composable
    fun FirstConnectSheetPreview() {
        firstConnectSheetPreview.invoke()
    }

    /**
     * This passes the same state values as firstConnectSheetPreview, so both previews show the
     * same sheet.
     */
    private val secondConnectSheetPreview: @Composable () -> Unit = {
        ServiceOperationScreen(uiState = ServiceOperationUiState(
            bottomSheet = ServiceOperationBottomSheetDvo(
                type = ServiceOperationType.Connect,
                title = "Подключить «Безлимитные соцсети»?",
                text = "Сможете сразу смотреть новый сериал или листать сторис",
                mainButton = ServiceOperationBottomSheetDvo.Button(
                    text = "Подключить",
                    action = "connect"
                ),
                infoButton = ServiceOperationBottomSheetDvo.Button(
                    text = "Отмена",
                    action = "cancel"
                )
            )
        ), onEventDispatcher = {})
    }

    @Composable
    fun SecondConnectSheetPreview() {
        secondConnectSheetPreview.invoke()
    }

}
