/*
 * Builds the navigation action from the promocode graph to offer details and packs the
 * DetailsLauncher argument into a Bundle. Callers go through the companion factory, and the
 * private constructor keeps the holder class from being instantiated.
 */
package kz.talrevia.qazyna.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher

class EnterPromocodeNavGraphDirections private constructor() {
    /**
     * As a data class, two instances holding equal launchers compare equal.
     */
    private data class ToOfferDetail(
      val launcher: DetailsLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toOfferDetail

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // The check runs on the declared DetailsLauncher class, not on the instance, so
                // the same branch is taken on every call; Parcelable wins if both interfaces
                // apply.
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

    companion object {
        public fun toOfferDetail(launcher: DetailsLauncher): NavDirections = ToOfferDetail(launcher)
    }
}
