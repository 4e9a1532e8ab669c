/*
 * Navigation steps the passport screen can be told to take: close itself, open document scanning,
 * or open the scanned-info screen through its launcher.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.passport

import kz.zalvafen.phone.registration.api.presentation.screen.info.PassportScannedInfoLauncher

internal sealed interface PassportEffect {

    data object CloseScreen : PassportEffect

    data class OpenPassportScannedInfoScreen(
        val launcher: PassportScannedInfoLauncher
    ) : PassportEffect

    data object OpenScanDocumentScreen : PassportEffect
}
