/*
 * One-off actions the roaming main page can trigger: opening full-screen pages or bottom sheets,
 * or going back to the previous page.
 */
package kz.talrevia.roaming.impl.root.presentation.effect

import kz.talrevia.roaming.impl.root.domain.models.details.RoamingEmptyServicesDataModel

/**
 * Because the class is sealed, a when over these effects can cover every subtype without an else
 * branch.
 */
internal sealed class RoamingMainPageEffect {

    // Fullscreen
    object OpenCountryChoosePage: RoamingMainPageEffect()
    class OpenServiceDetailPage(val serviceId: String): RoamingMainPageEffect()

    // BottomSheet
    object OpenToggleConfirmBottomSheet: RoamingMainPageEffect()
    class ShowEmptyServicesBottomSheet(val emptyServices: RoamingEmptyServicesDataModel): RoamingMainPageEffect()

    // Other
    object BackToPreviousPage: RoamingMainPageEffect()
}
