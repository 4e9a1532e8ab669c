package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check.TariffContractCheckLauncher
import kz.zalvafen.nbm.tariff.contract.impl.R

public class VLinkFragmentDirections private constructor() {
  private data class ToCheck(
    public val launcher: TariffContractCheckLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toCheck

    /**
     * A new Bundle is built on every read of arguments; it throws only if the launcher type is
     * neither Parcelable nor Serializable.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMetric")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(TariffContractCheckLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toCheck(launcher: TariffContractCheckLauncher): NavDirections = ToCheck(launcher)
  }
}
