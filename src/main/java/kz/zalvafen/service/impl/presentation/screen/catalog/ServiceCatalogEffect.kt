/*
 * Lists every one-time action the service catalog screen can ask its host to perform: navigate,
 * close or show a snackbar. Destinations needing no input are data objects, while the others carry
 * a launcher for the target screen. Because the interface is sealed, a when without an else branch
 * must cover every variant.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationLauncher

sealed interface ServiceCatalogEffect : DebounceEffect
{
    data object OpenServiceSearch : ServiceCatalogEffect

    data object OpenRoaming : ServiceCatalogEffect

    data object OpenInterCalls : ServiceCatalogEffect

    data object OpenMfsTrustOptions : ServiceCatalogEffect

    data object OpenEcosystemSub : ServiceCatalogEffect

    data object OpenDailyPackage : ServiceCatalogEffect

    // A plain class rather than a data class, so two effects holding the same launcher are
    // compared by reference and are not equal.
    class OpenMFSRefillBalance(val launcher: ChooseRefillLauncher) : ServiceCatalogEffect


    class OpenServiceList(val launcher: ServiceListLauncher) : ServiceCatalogEffect


    class OpenServiceDetail(val launcher: ServiceDetailLauncher) : ServiceCatalogEffect


    class OpenBottomSheet(val launcher: ServiceOperationLauncher) : ServiceCatalogEffect

    data object CloseScreen : ServiceCatalogEffect


    // Pairs a ResourceText message with the SnackbarType chosen by the sender.
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType)
        : ServiceCatalogEffect
}
