/*
 * Builds the navigation actions the study status screen can trigger. Only the route to cards is
 * built here, as a private NavDirections that packs its launcher into a Bundle. Every other route
 * is forwarded unchanged to the shared actions in QazynaNavGraphDirections.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.status

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.qazyna.impl.QazynaNavGraphDirections
import kz.talrevia.qazyna.impl.R
import kz.talrevia.qazyna.impl.presentation.screen.study.cards.CardsLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher

class StudyStatusFragmentDirections private constructor() {
    companion object {
        /**
         * Returns a ToCards value, which the navigation framework reads for its action id and its
         * arguments.
         */
        fun toCards(launcher: CardsLauncher): NavDirections = ToCards(launcher)

        fun toBottomSheet(launcher: BottomSheetLauncher) =
            QazynaNavGraphDirections.toBottomSheet(launcher)

        fun toStudyTheme() = QazynaNavGraphDirections.toStudyTheme()

        fun toBrowserFragment(launcher: BrowserLauncher) =
            QazynaNavGraphDirections.toBrowserFragment(launcher)

        /**
         * When the caller passes no launcher, null is forwarded as is.
         */
        fun toGameCenterBrowserFragment(launcher: GameCenterBrowserLauncher? = null) =
            QazynaNavGraphDirections.toGameCenterBrowserFragment(launcher)
    }

    /**
     * Because it is a data class, two ToCards values with equal launchers compare as equal.
     */
    private data class ToCards(val launcher: CardsLauncher) : NavDirections {
        override val actionId = R.id.toCards
        /**
         * A new Bundle is built on each read, so changing one result does not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class and not on the instance, so the same
                // branch runs on every call. The launcher is always stored under the key
                // "launcher".
                if (Parcelable::class.java.isAssignableFrom(CardsLauncher::class.java)) {
                    result.putParcelable("launcher", launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardsLauncher::class.java)) {
                    result.putSerializable("launcher", launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CardsLauncher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
