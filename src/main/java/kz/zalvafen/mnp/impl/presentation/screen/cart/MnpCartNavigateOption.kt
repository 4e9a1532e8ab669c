/*
 * Closed set of navigation targets: each data subclass wraps the launcher argument for its
 * destination, while the back and main-page options carry nothing.
 */
package kz.zalvafen.mnp.impl.presentation.screen.cart

import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher
import kz.zalvafen.tariff.api.presentation.screen.select.tariff.SelectTariffPageLauncher

/**
 * Sealed, so a when over these options can be exhaustive without an else branch.
 */
sealed class MnpCartNavigateOption {
    /**
     * Singleton, so every use is the same instance.
     */
    object NavigationBack : MnpCartNavigateOption()

    data class NavigationToSelectTariffDialog(val launcher: SelectTariffPageLauncher) :
        MnpCartNavigateOption()

    data class NavigationToDocumentVerificationPage(
        val launcher: DocumentVerificationLauncher,
    ) : MnpCartNavigateOption()

    data class NavigationToSelectDeliveryPage(
        val launcher: SelectDeliveryOptionLauncher,
    ) : MnpCartNavigateOption()

    data class NavigationToSelectSimTypePage(
        val launcher: SelectSimTypeLauncher,
    ) : MnpCartNavigateOption()

    data class NavigationToOtpPage(
        val launcher: OtpLauncher,
    ) : MnpCartNavigateOption()

    /**
     * A plain class rather than an object, so each instance is distinct and equality falls back to
     * identity.
     */
    class NavigationToMnpMainPage : MnpCartNavigateOption()
}
