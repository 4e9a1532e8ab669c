package kz.zalvafen.scoring.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.esign.api.presentation.screen.device.DeviceEsignLauncher
import kz.zalvafen.libraries.common.presentation.navigator.EshopNavigator
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher
import kz.zalvafen.scoring.impl.presentation.screen.init.ScoringInitFragmentDirections
import kz.zalvafen.scoring.impl.presentation.screen.payment.ScoringPaymentFragmentDirections
import kz.zalvafen.scoring.impl.presentation.screen.status.ScoringStatusFragmentDirections

/**
 * [ScoringNavigator] — навигатор скоринга.
 *
 * Отвечает за переходы между экранами
 * модуля скоринга и связанными модулями.
 *
 * @property router Маршрутизатор навигации.
 * @property eshopNavigator Навигатор модуля каталога.
 */
class ScoringNavigator(
    private val router: Router,
    private val eshopNavigator: EshopNavigator,
) {

    /**
     * Открывает каталог товаров.
     */
    fun openCatalog() {
        // The catalog belongs to another module, so it is opened through eshopNavigator rather
        // than router.
        eshopNavigator.openProductCatalogScreen()
    }

    /**
     * Открывает экран статуса скоринга.
     */
    fun openScoringStatus(launcher: ScoringLauncher) {
        // The action comes from the init screen's directions, so this call expects the init screen
        // to be the current destination.
        router.navigate(
            ScoringInitFragmentDirections.toScoringStatusPage(
                launcher,
            )
        )
    }

    /**
     * Открывает экран подписания на устройстве.
     */
    fun openDeviceEsignScreen(launcher: DeviceEsignLauncher) {
        // Built from the status screen's directions, so call it only while the status screen is
        // shown.
        router.navigate(
            ScoringStatusFragmentDirections.toDeviceEsignInitPage(
                launcher,
            )
        )
    }

    /**
     * Открывает экран выбора способа оплаты.
     */
    fun openSelectPayment(launcher: SelectPaymentTypeLauncher) {
        // Both payment routes start from the payment screen's directions.
        router.navigate(
            ScoringPaymentFragmentDirections.toSelectPaymentTypePage(
                launcher,
            )
        )
    }

    /**
     * Открывает экран процесса оплаты.
     */
    fun openPaymentProcess(launcher: PaymentProcessLauncher) {
        router.navigate(
            ScoringPaymentFragmentDirections.toPaymentProcessPageDestination(
                launcher,
            )
        )
    }
}
