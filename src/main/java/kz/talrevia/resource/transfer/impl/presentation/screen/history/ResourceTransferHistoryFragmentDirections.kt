/*
 * Provides navigation directions from the history screen. The resource transfer factory defers to
 * the graph-wide directions. The calendar factory packs its launcher into a bundle under the
 * "launcher" key for the calendar action.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.resource.transfer.impl.R
import kz.talrevia.resource.transfer.impl.ResourceTransferNavGraphDirections
import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher

class ResourceTransferHistoryFragmentDirections private constructor() {
  private data class ToCalendarScreen(
    public val launcher: CalendarLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toCalendarScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a launcher type that implements both is
        // stored as Parcelable. A new bundle is built on every read of arguments.
        if (Parcelable::class.java.isAssignableFrom(CalendarLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalendarLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // Thrown when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(CalendarLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toResourceTransferScreen(launcher: ResourceTransferMainLauncher): NavDirections =
        ResourceTransferNavGraphDirections.toResourceTransferScreen(launcher)

    public fun toCalendarScreen(launcher: CalendarLauncher): NavDirections = ToCalendarScreen(launcher)
  }
}
