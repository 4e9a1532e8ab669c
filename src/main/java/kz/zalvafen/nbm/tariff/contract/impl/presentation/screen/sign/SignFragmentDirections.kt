/*
 * Builds the navigation action that leaves the sign screen for the VLink screen and carries a
 * VLinkLauncher under the "launcher" key. Callers reach it only through toVLink. The private data
 * class supplies the action id and builds a new Bundle each time arguments is read.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.nbm.tariff.contract.impl.R
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink.VLinkLauncher

class SignFragmentDirections private constructor() {
  private data class ToVLink(
      val launcher: VLinkLauncher) : NavDirections {
    public override val actionId: Int = R.id.toVLink

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a launcher that implements both interfaces is stored
        // with putParcelable. A launcher that implements neither throws only when arguments is
        // read, not when toVLink is called.
        if (Parcelable::class.java.isAssignableFrom(VLinkLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VLinkLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(VLinkLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toVLink(launcher: VLinkLauncher): NavDirections = ToVLink(launcher)
  }
}
