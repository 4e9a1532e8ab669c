/*
 * Defines one-off commands that the screen logic sends to the UI layer, such as navigating back,
 * opening FAQ, refill, blacklist or subcategory pages, showing a bottom sheet or statistic page,
 * or showing a snackbar. Every case inherits DebounceEffect through TumarEffect.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail

import kz.talrevia.tumar.api.presentation.navigation.TumarStatisticBannerLauncher
import kz.talrevia.tumar.impl.presentation.screen.detail.category.TumarSubcategoryLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface TumarEffect : DebounceEffect {
    class OpenCondition(val url: String) : TumarEffect
    class OpenBottomSheet(val launcher: BottomSheetLauncher) : TumarEffect
    class OpenStatisticPage(val launcher: TumarStatisticBannerLauncher) : TumarEffect
    data object BackToPreviousPage : TumarEffect
    data object OpenFaqPage : TumarEffect
    data object OpenRefillBalancePage : TumarEffect
    data object OpenBlackListPage : TumarEffect
    data object OpenSystemNotificationAlertWidget : TumarEffect
    /**
     * The message is a ResourceText rather than a String, and the type picks the snackbar style.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : TumarEffect

    /**
     * A data class, so two effects with equal launchers compare equal, unlike OpenBottomSheet,
     * which compares by identity.
     */
    data class OpenSubcategoryPage(val launcher: TumarSubcategoryLauncher) : TumarEffect
}
