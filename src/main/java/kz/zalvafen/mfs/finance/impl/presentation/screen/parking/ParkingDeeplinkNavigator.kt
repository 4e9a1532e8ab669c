/*
 * Opens the parking screen from a deeplink, always with one fixed service code. canHandleDeeplink
 * accepts a link only when the user is authorized and the value matches the action exactly.
 * navigate then builds a ParkingLauncher and passes it to ParkingNavigator without checking either
 * condition again.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.mfs.finance.api.presentation.analytics.payment.ParkingSource
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher

private const val ALMATY_PARKING_SERVICE_CODE: String = "aparking-qr"

private const val ACTION_SHOW_ALMATY_PARKING: String = "showAlmatyParking"

internal class ParkingDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val navigator: ParkingNavigator,
    private val operatorType: OperatorType
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // The check short-circuits: for an unauthorized user the value is never compared. The
        // match is exact and case-sensitive.
        return userSessionRepository.isUserAuthorized() &&
            deeplinkData.value == ACTION_SHOW_ALMATY_PARKING
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        val launcher = ParkingLauncher(
            serviceCode = ALMATY_PARKING_SERVICE_CODE,
            parkingSource = when (operatorType) {
                OperatorType.Tele2 -> ParkingSource.TELE2_MAIN_PAGE
                OperatorType.Talrevia -> ParkingSource.TALREVIA_MAIN_PAGE
            }
        )
        navigator.openParkingScreen(launcher)
    }

}
