/*
 * Carries the arguments for opening the study status screen through a Parcel: each field is
 * written in a fixed order and rebuilt in that same order by CREATOR.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.status

import android.os.Parcel
import android.os.Parcelable

internal class StatusLauncher(
  val themeId: String,
  val themeAlias: String,
  val isHaveSecondBtn: Boolean,
  val title: String,
  val message: String,
  val themeName: String,
  val state: State,
) : Parcelable {

  val isThemeEnd: Boolean
    get() = state == State.Completed || state == State.AllTopicsCompleted

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(themeId)
    dest.writeString(themeAlias)
    // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
    dest.writeInt(if (isHaveSecondBtn) 1 else 0)
    dest.writeString(title)
    dest.writeString(message)
    dest.writeString(themeName)
    // The state is written by its constant name, so the reader needs the same State names to
    // rebuild it.
    dest.writeString(state.name)
  }

  companion object CREATOR : Parcelable.Creator<StatusLauncher> {
    /**
     * The reads must follow the order in writeToParcel. A null string throws at !!, and an unknown
     * state name makes valueOf throw.
     */
    override fun createFromParcel(parcel: Parcel): StatusLauncher {
      return StatusLauncher(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        State.valueOf(parcel.readString()!!),
      )
    }

    override fun newArray(size: Int): Array<StatusLauncher?> {
      return arrayOfNulls(size)
    }
  }

  enum class State {
    InProgress,
    Completed,
    AllTopicsCompleted,
    Unknown;
  }
}
