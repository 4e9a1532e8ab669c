/*
 * Holds everything the connect screen renders. The defaults give an empty screen before details
 * load, and snackbarInfo stays null until an error message is posted.
 */
package kz.talrevia.alga.feature.connect.presentation

import kz.talrevia.alga.feature.connect.domain.models.AlgaConnect
import kz.talrevia.core.ui.compose.widget.legacy.snackbar.SnackbarInfo

public data class ConnectUiState(
    public val title: String = "",
    public val subTitle: String = "",
    public val bodyTitle: String = "",
    public val body: String? = null,
    public val bannerUrl: String = "",
    public val tariffErrorText: String? = null,
    public val action: AlgaConnect.Action? = null,
    public val snackbarInfo: SnackbarInfo? = null
)
