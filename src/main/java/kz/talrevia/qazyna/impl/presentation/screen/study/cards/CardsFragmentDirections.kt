/*
 * Builds the navigation actions that lead away from the cards screen. Only the status action is
 * defined here: it packs its launcher into a Bundle. The bottom sheet, theme study, browser and
 * game center browser factories forward to the graph-wide directions. The constructor is private,
 * so callers only use the companion factories, each of which returns a NavDirections object.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.qazyna.impl.QazynaNavGraphDirections
import kz.talrevia.qazyna.impl.R
import kz.talrevia.qazyna.impl.presentation.screen.study.status.StatusLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher

internal class CardsFragmentDirections private constructor() {
  private data class ToStatus(
    public val launcher: StatusLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toStatus

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared type StatusLauncher rather than the runtime object, so
        // the same branch is taken for every instance. If the type implements neither interface,
        // reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(StatusLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StatusLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(StatusLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toStatus(launcher: StatusLauncher): NavDirections = ToStatus(launcher)

    public fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections =
        QazynaNavGraphDirections.toBottomSheet(launcher)

    public fun toStudyTheme(): NavDirections = QazynaNavGraphDirections.toStudyTheme()

    public fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
        QazynaNavGraphDirections.toBrowserFragment(launcher)

    /**
     * The launcher defaults to null, so the game center browser can be opened without one.
     */
    public fun toGameCenterBrowserFragment(launcher: GameCenterBrowserLauncher? = null):
        NavDirections = QazynaNavGraphDirections.toGameCenterBrowserFragment(launcher)
  }
}
