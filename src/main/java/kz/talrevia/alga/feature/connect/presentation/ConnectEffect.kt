/*
 * One-off outcomes the connect screen reacts to, such as alerts, navigation, bottom sheets and
 * permission requests.
 */
package kz.talrevia.alga.feature.connect.presentation

import kz.talrevia.alga.feature.connect.domain.models.AlgaConnect
import kz.talrevia.alga.feature.terms.presentation.TermsPageLauncher

sealed interface ConnectEffect {
    class ShowAlert(val message: String): ConnectEffect
    class OpenTermsScreen(val launcher: TermsPageLauncher): ConnectEffect
    /**
     * ShowBottomSheet and ChangeTariff carry the same BottomSheets payload, so only the effect
     * type tells the receiver which handling to apply.
     */
    class ShowBottomSheet(val bottomSheets: AlgaConnect.BottomSheets): ConnectEffect
    class ChangeTariff(val bottomSheets: AlgaConnect.BottomSheets): ConnectEffect
    object BackToPreviousPage: ConnectEffect
    object OpenDetailScreen: ConnectEffect
    object OpenRefillBalancePage: ConnectEffect
    object RequestPermission: ConnectEffect
}
