/*
 * Loads the parking template for the launcher's service code as a Result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

internal suspend fun ParkingViewModel.loadTemplateResult() = runCatching {
    parkingRepository.getTemplate(launcher.serviceCode)
}
