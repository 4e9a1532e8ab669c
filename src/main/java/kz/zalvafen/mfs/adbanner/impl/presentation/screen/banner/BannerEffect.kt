/*
 * One-off events that the banner view model sends to the fragment: a typed snackbar message, or a
 * request to close carrying the banner to return.
 */
package kz.zalvafen.mfs.adbanner.impl.presentation.screen.banner

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.adbanner.api.presentation.screen.AdBannerDvo

interface BannerEffect {
    data class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : BannerEffect

    data class OnCloseDialog(
        val banner: AdBannerDvo
    ) : BannerEffect
}
