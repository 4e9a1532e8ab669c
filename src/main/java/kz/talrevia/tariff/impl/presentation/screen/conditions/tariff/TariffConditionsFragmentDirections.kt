/*
 * Builds the navigation requests that the tariff conditions screen can issue, one for each target:
 * a bottom sheet, a success screen, and the tariff contract terms and check screens. Each factory
 * in the companion wraps its launcher in a private NavDirections class. That class pairs an action
 * id from R.id with a Bundle that holds the launcher under the key "launcher", and the receiving
 * screen reads the value back from there. The private constructor leaves the companion factories
 * as the only entry point, and callers see only the NavDirections interface.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.tariff

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.tariff.impl.R
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check.TariffContractCheckLauncher
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.terms.TariffContractTermsLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

public class TariffConditionsFragmentDirections private constructor() {
  public companion object {
    public fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
        ToBottomSheetScreen(launcher)

    public fun toSuccessFragment(launcher: SuccessLauncher): NavDirections =
        ToSuccessFragment(launcher)

    public fun toTariffContractStart(launcher: TariffContractTermsLauncher): NavDirections =
        ToTariffContractStart(launcher)

    public fun toTariffContractCheck(launcher: TariffContractCheckLauncher): NavDirections =
        ToTariffContractCheck(launcher)
  }

  private data class ToBottomSheetScreen(
    public val launcher: BottomSheetLauncher
  ) : NavDirections {
    /**
     * The action id must name an action that the navigation graph defines for the current
     * destination. NavController throws when asked to navigate with an id it cannot resolve there.
     */
    public override val actionId: Int = R.id.toBottomSheetScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Parcelable check runs on the declared launcher class before the Serializable check.
        // A type that is neither throws on the first read of arguments, not when the object is
        // built.
        if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToSuccessFragment(
    public val launcher: SuccessLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toSuccessFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SuccessLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(SuccessLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToTariffContractStart(
    public val launcher: TariffContractTermsLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toTariffContractStart

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TariffContractTermsLauncher::class.java)) {
          // Writing under "launcher" keeps the same key that every other target in this class
          // uses, so each destination reads its argument from that one key.
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TariffContractTermsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(TariffContractTermsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToTariffContractCheck(
    public val launcher: TariffContractCheckLauncher
  ) : NavDirections {
    /**
     * This action id is resolved against the graph only at navigate time, not when the object is
     * built.
     */
    public override val actionId: Int = R.id.toTariffContractCheck

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // This throw can be reached only through the arguments getter, so toTariffContractCheck
          // itself never throws.
          throw UnsupportedOperationException(TariffContractCheckLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
