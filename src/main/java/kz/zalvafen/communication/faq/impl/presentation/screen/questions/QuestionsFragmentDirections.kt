/*
 * Builds the navigation action from the questions screen to the details screen and packs a
 * DetailsLauncher into the Bundle passed to the destination under the key "detailsLauncher".
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.questions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.communication.faq.api.presentation.screen.details.DetailsLauncher
import kz.zalvafen.communication.faq.impl.R

class QuestionsFragmentDirections private constructor() {
  private data class ToDetails(
    public val detailsLauncher: DetailsLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toDetails

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check looks at the declared class rather than the instance, so the same branch is
        // taken on every call, and if DetailsLauncher is neither Parcelable nor Serializable,
        // reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
          result.putParcelable("detailsLauncher", this.detailsLauncher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
          result.putSerializable("detailsLauncher", this.detailsLauncher as Serializable)
        } else {
          throw UnsupportedOperationException(DetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toDetails(detailsLauncher: DetailsLauncher): NavDirections =
        ToDetails(detailsLauncher)
  }
}
