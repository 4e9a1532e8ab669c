/*
 * Routes the document verification screen to its next destinations. Registration, MNP info and
 * face verification go through the Router with generated DocumentVerificationFragmentDirections,
 * while the number catalogue is opened through DocumentVerificationExternalNavigator instead.
 */
package kz.zalvafen.mobile.number.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mnp.api.presentation.screen.info.MnpInfoLauncher
import kz.zalvafen.mobile.number.api.presentation.navigation.DocumentVerificationExternalNavigator
import kz.zalvafen.mobile.number.impl.presentation.screen.document.DocumentVerificationFragmentDirections
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationLauncher

internal class DocumentVerificationNavigator(
    private val router: Router,
    private val externalNavigator: DocumentVerificationExternalNavigator,
) {

    /**
     * Passes back the Boolean from router.navigateUp unchanged.
     */
    fun close(): Boolean =
        router.navigateUp()

    fun openRegistrationScreen(launcher: RegistrationLauncher) = router.navigate(
        DocumentVerificationFragmentDirections.toRegistrationPage(launcher),
    )

    fun openNumberSaleScreen() = externalNavigator.openMobileNumberCatalogueScreen()

    /**
     * Builds a fresh MnpInfoLauncher with no arguments, so this flow passes no data to the MNP
     * info screen.
     */
    fun openMnpScreen() = router.navigate(
        DocumentVerificationFragmentDirections.toMnpInfoScreen(MnpInfoLauncher()),
    )

    fun openFaceVerificationScreen(launcher: FaceVerificationInfoLauncher) = router.navigate(
        DocumentVerificationFragmentDirections.toFaceVerificationInfoPage(launcher),
    )
}
