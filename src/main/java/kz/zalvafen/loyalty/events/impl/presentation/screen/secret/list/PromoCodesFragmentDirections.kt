/*
 * Builds the navigation action from the promo-code list to the promo-code detail screen. The
 * companion factory wraps a PromoCodeLauncher in a private NavDirections, and each read of
 * arguments packs that launcher into a new Bundle under the "launcher" key.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.secret.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.loyalty.events.impl.R

public class PromoCodesFragmentDirections private constructor() {
  private data class ToPromoCodeDetailFragment(
    public val launcher: PromoCodeLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toPromoCodeDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared PromoCodeLauncher class, not at the instance, so every
        // launcher takes the same branch. If the class implements neither interface, reading
        // arguments throws instead of navigating.
        if (Parcelable::class.java.isAssignableFrom(PromoCodeLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoCodeLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(PromoCodeLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toPromoCodeDetailFragment(launcher: PromoCodeLauncher): NavDirections =
        ToPromoCodeDetailFragment(launcher)
  }
}
