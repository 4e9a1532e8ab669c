/*
 * Builds the three navigation actions that leave the offer detail screen: to a blocks bottom
 * sheet, to an offer status screen and to a confirmation bottom sheet. Callers use only the
 * companion factories, each of which wraps a launcher in a private NavDirections class. A
 * navigation call then reads actionId to pick the action and arguments to get the launcher under
 * the key "launcher". Each arguments getter builds a new Bundle on every read. It uses
 * putParcelable or putSerializable according to the launcher's declared type and throws
 * UnsupportedOperationException if the type is neither.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.gamification.offers.impl.R
import kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet.GamificationBottomSheetLauncher
import kz.zalvafen.gamification.offers.impl.presentation.screen.status.OfferStatusLauncher

/**
 * The private constructor means the class is never instantiated; it only groups the companion
 * factories.
 */
public class OfferDetailFragmentDirections private constructor() {
  private data class ToBlocksBottomSheetFragment(
    public val launcher: GamificationBottomSheetLauncher
  ) : NavDirections {
    /**
     * actionId is declared in the body, so data class equality and hashing compare only launcher.
     */
    public override val actionId: Int = R.id.toBlocksBottomSheetFragment

    /**
     * As a getter, this runs on each access and packs the current launcher into a fresh Bundle
     * rather than caching one.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GamificationBottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GamificationBottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(GamificationBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToOfferStatusScreen(
    public val launcher: OfferStatusLauncher
  ) : NavDirections {
    /**
     * Same shape as the bottom-sheet action, but it targets the status-screen action with an
     * OfferStatusLauncher.
     */
    public override val actionId: Int = R.id.toOfferStatusScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OfferStatusLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferStatusLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(OfferStatusLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToConfirmationBottomSheet(
    public val launcher: BottomSheetLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toConfirmationBottomSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // As in the other actions, Parcelable is checked before Serializable, so a type
        // implementing both goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toBlocksBottomSheetFragment(launcher: GamificationBottomSheetLauncher):
        NavDirections = ToBlocksBottomSheetFragment(launcher)

    /**
     * Internal, unlike the other two factories, so only code in this module can build the
     * status-screen action.
     */
    internal fun toOfferStatusScreen(launcher: OfferStatusLauncher): NavDirections =
        ToOfferStatusScreen(launcher)

    public fun toConfirmationBottomSheet(launcher: BottomSheetLauncher): NavDirections =
        ToConfirmationBottomSheet(launcher)
  }
}
