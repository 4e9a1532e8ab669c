/*
 * Builds the navigation action from the recipient addition screen to the contact permission
 * screen. The companion factory is the only way to get one, because the outer class has a private
 * constructor and the action class is private, so callers see it only as NavDirections.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.sharing.impl.R
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission.RecipientContactPermissionLauncher

class RecipientAdditionFragmentDirections private constructor() {
  private data class ToRecipientContactPermission(
    val launcher: RecipientContactPermissionLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toRecipientContactPermission

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
        result.putParcelable("launcher", this.launcher as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
        result.putSerializable("launcher", this.launcher as Serializable)
      } else {
        throw UnsupportedOperationException(RecipientContactPermissionLauncher::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun toRecipientContactPermission(launcher: RecipientContactPermissionLauncher): NavDirections =
        ToRecipientContactPermission(launcher)
  }
}
