/*
 * Creates NavDirections for the toTariffList action and places a TariffListLauncher in a Bundle
 * under the "launcher" key. Only the companion factory can build it, because the outer constructor
 * is private.
 */
package kz.talrevia.tariff.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher

public class TariffListNavGraphDirections private constructor() {
  private data class ToTariffList(
    public val launcher: TariffListLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toTariffList

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // TariffListLauncher is declared Parcelable, so this first branch is taken, and the
        // Serializable and throwing branches never run for it.
        if (Parcelable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(TariffListLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toTariffList(launcher: TariffListLauncher): NavDirections = ToTariffList(launcher)
  }
}
