/*
 * Builds the navigation action from the offer screen to the result screen, carrying an optional
 * OfferResultStatusDVO. The constructor is private, so the companion factory is the only entry
 * point. The returned NavDirections packs the status into a new Bundle on each read of arguments.
 */
package kz.zalvafen.notifications.pushes.presentation.offers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.notifications.pushes.presentation.model.OfferResultStatusDVO
import kz.zalvafen.push.notification.R

class OfferFragmentDirections private constructor() {
  private data class FromOfferFragmentToOfferResultFragment(
    val offerResultStatus: OfferResultStatusDVO? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.from_offerFragment_to_offerResultFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable; if the DVO type is neither, the bundle gets no
        // "offerResultStatus" entry at all.
        if (Parcelable::class.java.isAssignableFrom(OfferResultStatusDVO::class.java)) {
          result.putParcelable("offerResultStatus", this.offerResultStatus as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OfferResultStatusDVO::class.java)) {
          result.putSerializable("offerResultStatus", this.offerResultStatus as
              Serializable?)
        }
        return result
      }
  }

  companion object {
    fun fromOfferFragmentToOfferResultFragment(offerResultStatus: OfferResultStatusDVO? = null):
        NavDirections {
      return FromOfferFragmentToOfferResultFragment(offerResultStatus)
    }
  }
}
