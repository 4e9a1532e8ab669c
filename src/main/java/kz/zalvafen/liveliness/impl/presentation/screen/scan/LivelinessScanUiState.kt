/*
 * Immutable scan-screen state; the view model replaces it through copy, changing only scanState or
 * showPermissionAlert.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan

internal data class LivelinessScanUiState(
    val config: String? = null,
    val scanState: ScannerState,
    val title: String?,
    val showPermissionAlert: Boolean = false,
    val url: String
)
