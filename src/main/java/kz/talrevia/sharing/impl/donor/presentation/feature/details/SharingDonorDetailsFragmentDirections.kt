/*
 * Builds the navigation actions leading from the sharing donor details screen to the conditions
 * browser, recipient addition and recipient deletion destinations. Each companion factory wraps
 * one launcher in a private NavDirections whose actionId selects the route and whose arguments
 * Bundle carries that launcher under the key "launcher". Destinations must read that same key.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.sharing.impl.R
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition.RecipientAdditionLauncher
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.deleting.RecipientDeletingLauncher

/**
 * The private constructor blocks instances, so the companion factories are the only way to create
 * these actions.
 */
class SharingDonorDetailsFragmentDirections private constructor() {
  /**
   * Being a data class, two actions holding equal launchers compare equal.
   */
  private data class ToConditions(
    val launcher: BrowserLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toConditions

    /**
     * A fresh Bundle is built on every read, so changes to a returned Bundle never reach later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared launcher class, not the runtime object. Parcelable is tried
        // first, so a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // This throws only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(BrowserLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same argument packing as ToConditions, keyed "launcher", for the addition route.
   */
  private data class ToRecipientAddition(
    val launcher: RecipientAdditionLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toRecipientAddition

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(RecipientAdditionLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same argument packing, keyed "launcher", for the deletion route.
   */
  private data class ToRecipientDeleting(
    val launcher: RecipientDeletingLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toRecipientDeleting

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(RecipientDeletingLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Returning the NavDirections interface keeps the private action classes hidden from callers.
     */
    public fun toConditions(launcher: BrowserLauncher): NavDirections =
        ToConditions(launcher)

    public fun toRecipientAddition(launcher: RecipientAdditionLauncher): NavDirections =
        ToRecipientAddition(launcher)

    public fun toRecipientDeleting(launcher: RecipientDeletingLauncher): NavDirections =
        ToRecipientDeleting(launcher)
  }
}
