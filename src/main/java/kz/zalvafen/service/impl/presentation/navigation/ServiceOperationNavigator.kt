/*
 * Routes actions from the service operation bottom sheet. Browser and error-sheet destinations are
 * built from ServiceOperationBottomSheetDirections and sent through the Router, while tariff
 * change goes to ExternalServiceOperationNavigator. Unlike the other navigators here, callers pass
 * raw values and this class builds the launchers itself.
 */
package kz.zalvafen.service.impl.presentation.navigation

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceOperationNavigator
import kz.zalvafen.service.impl.presentation.model.ServiceOperationErrorDvo
import kz.zalvafen.service.impl.presentation.screen.bottom.sheet.error.ServiceOperationErrorBottomSheetBehavior
import kz.zalvafen.service.impl.presentation.screen.operation.ServiceOperationBottomSheetDirections

internal class ServiceOperationNavigator(
    private val router: Router,
    private val externalNavigator: ExternalServiceOperationNavigator
) {

    fun closeScreen() {
        router.navigateUp()
    }

    /**
     * title and url are passed by position into BrowserLauncher, so their order must match its
     * constructor.
     */
    fun openBrowser(title: String, url: String) {
        router.navigate(
            directions = ServiceOperationBottomSheetDirections.toBrowser(
                BrowserLauncher(title, url)
            )
        )
    }

    /**
     * The error model is wrapped in ServiceOperationErrorBottomSheetBehavior. A generic
     * BottomSheetLauncher then carries that behavior to the bottom sheet destination, so the
     * content comes from the behavior rather than from a dedicated error screen.
     */
    fun showErrorBottomSheet(operationErrorDvo: ServiceOperationErrorDvo) {
        router.navigate(
            directions = ServiceOperationBottomSheetDirections.toBottomSheet(
                BottomSheetLauncher(
                    behavior = ServiceOperationErrorBottomSheetBehavior(operationErrorDvo)
                )
            )
        )
    }

    fun openChangeTariff() {
        externalNavigator.openChangeTariff()
    }
}
