/*
 * One-off effects for the screen: opening a service page by tab item, or showing a snackbar
 * message.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.sections

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.tabs.TabItem

internal sealed interface ServiceRefillSectionsEffect : DebounceEffect {
    class OpenServicePage(val tabItem: TabItem) : ServiceRefillSectionsEffect

    /**
     * Snackbar type defaults to Success when not given.
     */
    class ShowSnackbar(
        val message: String,
        val snackbarType: SnackbarType = SnackbarType.Success
    ) : ServiceRefillSectionsEffect
}
