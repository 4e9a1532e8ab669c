/*
 * Builds the two navigation actions that leave the history screen: one opens the offer detail
 * destination and carries a launcher argument, the other opens the filter bottom sheet with no
 * arguments. The outer constructor is private, so callers get these actions only through the
 * companion factories. The detail action builds its arguments Bundle again on every read.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.gamification.offers.impl.R

public class OffersHistoryFragmentDirections private constructor() {
  private data class ToOfferDetail(
    public val launcher: DetailsLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toOfferDetail

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is made on the DetailsLauncher class, not on the instance. Parcelable wins if
        // both interfaces apply, and if neither applies, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(DetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toOfferDetail(launcher: DetailsLauncher): NavDirections =
        ToOfferDetail(launcher)

    public fun toHistoryFilterBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.toHistoryFilterBottomSheet)
  }
}
