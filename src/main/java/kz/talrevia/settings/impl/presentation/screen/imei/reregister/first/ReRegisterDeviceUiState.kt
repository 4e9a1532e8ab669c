/*
 * Holds the screen's display state; by default progress is hidden, the IIN view is shown, and IMEI
 * and MSISDN start as String.empty.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.first

import kz.zalvafen.core.domain.util.ext.empty

data class ReRegisterDeviceUiState(
    val isProgressVisible: Boolean = false,
    val isIINViewVisible: Boolean = true,
    val imei: String = String.empty,
    val msisdn: String = String.empty
)
