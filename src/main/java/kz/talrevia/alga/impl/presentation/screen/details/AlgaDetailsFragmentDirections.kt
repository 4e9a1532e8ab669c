/*
 * Builds the NavDirections for every screen reachable from the details screen. Destinations
 * without arguments use ActionOnlyNavDirections with only an action id, and the browser
 * destination wraps its BrowserLauncher in a private NavDirections. The bottom sheet, details and
 * refill balance destinations are delegated to AlgaNavGraphDirections.
 */
package kz.talrevia.alga.impl.presentation.screen.details

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.Keep
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.alga.impl.AlgaNavGraphDirections
import kz.talrevia.alga.impl.R
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * Only a holder for the companion factories; the private constructor keeps it from being
 * instantiated.
 */
public class AlgaDetailsFragmentDirections private constructor() {
  @Keep
  private data class ToBrowserScreen(
    public val launcher: BrowserLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBrowserScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // The bundle is rebuilt on each read of arguments. It stores the launcher under "launcher"
        // as Parcelable or Serializable, depending on which of these BrowserLauncher implements,
        // and throws if it is neither.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BrowserLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toFaqScreen(): NavDirections = ActionOnlyNavDirections(R.id.toFaqScreen)

    public fun toBrowserScreen(launcher: BrowserLauncher): NavDirections = ToBrowserScreen(launcher)

    public fun toHistoryScreen(): NavDirections = ActionOnlyNavDirections(R.id.toHistoryScreen)

    public fun toLeaderboardScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.toLeaderboardScreen)

    public fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections =
        AlgaNavGraphDirections.toBottomSheet(launcher)

    /**
     * Goes through AlgaNavGraphDirections, so the details screen can be opened again from here
     * with a new launcher.
     */
    public fun toAlgaDetailsScreen(launcher: AlgaDetailsLauncher): NavDirections =
        AlgaNavGraphDirections.toAlgaDetailsScreen(launcher)

    public fun toRefillBalanceScreen(): NavDirections = AlgaNavGraphDirections.toRefillBalanceScreen()
  }
}
