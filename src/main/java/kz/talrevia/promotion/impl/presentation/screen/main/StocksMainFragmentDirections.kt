/*
 * Builds the navigation action that opens a stock's web detail screen. The given launcher is
 * packed into a Bundle under the key "launcher". The direction class is private, so callers reach
 * it only through the companion factory. The arguments Bundle is rebuilt each time it is read.
 */
package kz.talrevia.promotion.impl.presentation.screen.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.promotion.impl.R
import kz.talrevia.promotion.impl.presentation.screen.detail.web.StockWebDetailLauncher

class StocksMainFragmentDirections private constructor() {
  private data class ToStockDetailWebView(
    val launcher: StockWebDetailLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toStockDetailWebView

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The type is checked by reflection at runtime, so Parcelable wins when the launcher's
        // class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(StockWebDetailLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StockWebDetailLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // A launcher class that is neither Parcelable nor Serializable fails here, only when the
          // arguments are read, not when the direction is created.
          throw UnsupportedOperationException(StockWebDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toStockDetailWebView(launcher: StockWebDetailLauncher): NavDirections =
        ToStockDetailWebView(launcher)
  }
}
