/*
 * Immutable state the detail screen renders: whether the spinner is visible and the optional IMEI
 * info, both empty by default.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.detail

import androidx.compose.runtime.Stable
import kz.talrevia.settings.impl.domain.model.imei.IMEIInfo

@Stable
internal data class DeviceMoreDetailUiState(
    val isProgressVisible: Boolean = false,
    val imeiInfo: IMEIInfo? = null
)
