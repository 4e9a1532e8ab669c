/*
 * Gives this screen its navigation directions by passing each call to the shared graph directions,
 * so each destination is defined once at graph level.
 */
package kz.talrevia.qazyna.impl.presentation.screen.qino.list

import androidx.navigation.NavDirections
import kz.talrevia.qazyna.impl.QazynaNavGraphDirections
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher

/**
 * The private constructor means the type is used only through its companion functions.
 */
class QinoListFragmentDirections private constructor() {
    companion object {
        fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections = QazynaNavGraphDirections.toBottomSheet(launcher)
        fun toStudyTheme(): NavDirections = QazynaNavGraphDirections.toStudyTheme()
        fun toBrowserFragment(launcher: BrowserLauncher): NavDirections = QazynaNavGraphDirections.toBrowserFragment(launcher)
        /**
         * The launcher defaults to null, so callers can open the game center browser without one;
         * the value is passed on unchanged.
         */
        fun toGameCenterBrowserFragment(launcher: GameCenterBrowserLauncher? = null): NavDirections = QazynaNavGraphDirections.toGameCenterBrowserFragment(launcher)
    }
}
