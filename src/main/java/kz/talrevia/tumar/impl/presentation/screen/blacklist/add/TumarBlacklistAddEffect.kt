/*
 * One-off effects of the blacklist-add sheet: a click on the add-domain button, carrying its
 * launcher, and a request to close the sheet.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.add

import kz.talrevia.tumar.api.presentation.navigation.TumarBlacklistDomainAddLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface TumarBlacklistAddEffect: DebounceEffect {
    class AddDomainButtonClicked(val launcher: TumarBlacklistDomainAddLauncher) : TumarBlacklistAddEffect

    data object BottomSheetDismiss: TumarBlacklistAddEffect
}
