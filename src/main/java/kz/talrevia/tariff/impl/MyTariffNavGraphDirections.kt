/*
 * Produces a NavDirections that fires the toMyTariffScreen action and carries one MyTariffLauncher
 * under the "launcher" key. The outer constructor is private, so callers must use the companion
 * factory. The private data class supplies the action id and builds a new Bundle on every read of
 * arguments.
 */
package kz.talrevia.tariff.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher

public class MyTariffNavGraphDirections private constructor() {
  private data class ToMyTariffScreen(
    public val launcher: MyTariffLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toMyTariffScreen

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on each read, so changing a returned Bundle does not affect later
        // reads.
        val result = Bundle()
        // The check uses the declared launcher class, so every instance takes the same branch. A
        // type that is neither Parcelable nor Serializable makes this getter throw.
        if (Parcelable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(MyTariffLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toMyTariffScreen(launcher: MyTariffLauncher): NavDirections =
        ToMyTariffScreen(launcher)
  }
}
