/*
 * Lists where the phone number porting page can navigate: back, to the confidentiality agreement
 * through a PdfViewerLauncher, or to the cart page through an MnpCartLauncher. Each target that
 * needs a launcher carries it as data.
 */
package kz.zalvafen.mnp.impl.presentation.screen.porting

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.mnp.impl.presentation.screen.cart.MnpCartLauncher

sealed class PhoneNumberPortingPageNavigateOption {

    object NavigateBack : PhoneNumberPortingPageNavigateOption()

    data class NavigateToConfidentialityAgreement(
        val launcher: PdfViewerLauncher
    ) : PhoneNumberPortingPageNavigateOption()

    data class NavigateToMnpCartPage(
        val launcher: MnpCartLauncher
    ) : PhoneNumberPortingPageNavigateOption()
}
