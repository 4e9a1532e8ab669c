/*
 * Builds the NavDirections used to leave the study theme screen. The cards and status routes use
 * local action ids and pack their launcher into a Bundle under the key "launcher". The other
 * companion factories hand off to QazynaNavGraphDirections for graph-wide routes.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.theme

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.qazyna.impl.QazynaNavGraphDirections
import kz.talrevia.qazyna.impl.R
import kz.talrevia.qazyna.impl.presentation.screen.study.cards.CardsLauncher
import kz.talrevia.qazyna.impl.presentation.screen.study.status.StatusLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher

/**
 * The private constructor leaves the companion factories as the only way to get directions.
 */
internal class StudyThemeFragmentDirections private constructor() {
  /**
   * As a data class, two ToCards values are equal when their launchers are equal.
   */
  private data class ToCards(
    val launcher: CardsLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toCards

    public override val arguments: Bundle
      /**
       * The cast warning is suppressed because the isAssignableFrom checks below pick a cast that
       * holds for the declared launcher type.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the runtime object, and Parcelable wins over
        // Serializable. If the type implements neither, the exception is thrown when arguments are
        // read, not when ToCards is built.
        if (Parcelable::class.java.isAssignableFrom(CardsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(CardsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToStatus(
    val launcher: StatusLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toStatus

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This follows the same Parcelable-then-Serializable order as ToCards, but for
        // StatusLauncher.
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

  companion object {
    public fun toCards(launcher: CardsLauncher): NavDirections = ToCards(launcher)

    public fun toStatus(launcher: StatusLauncher): NavDirections = ToStatus(launcher)

    public fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections =
        QazynaNavGraphDirections.Companion.toBottomSheet(launcher)

    public fun toStudyTheme(): NavDirections = QazynaNavGraphDirections.Companion.toStudyTheme()

    public fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
        QazynaNavGraphDirections.Companion.toBrowserFragment(launcher)

    /**
     * The launcher defaults to null, so a caller may navigate without one.
     */
    public fun toGameCenterBrowserFragment(launcher: GameCenterBrowserLauncher? = null):
        NavDirections = QazynaNavGraphDirections.Companion.toGameCenterBrowserFragment(launcher)
  }
}
