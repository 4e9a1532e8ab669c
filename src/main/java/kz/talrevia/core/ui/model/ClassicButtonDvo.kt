/*
 * Holds a button's title, action string, visual type and loading and enabled flags, and writes
 * them to a Parcel by hand so the object can be passed in a Bundle or Intent. The order of writes
 * in writeToParcel must match the order of reads in createFromParcel, field for field.
 */
package kz.talrevia.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

@Deprecated("Use kz.zalvafen.core.ui.model.button.ButtonDvo")
data class ClassicButtonDvo(
    val title: String,
    val action: String,
    val type: MainButtonType,
    val isLoading: Boolean = false,
    val enabled: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(action)
        // The enum is stored by its name, and reading it back with valueOf throws
        // IllegalArgumentException for a name that is not a MainButtonType constant.
        dest.writeString(type.name)
        // Booleans are written as 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ClassicButtonDvo> {
        /**
         * A null string in the parcel makes the !! operator throw.
         */
        override fun createFromParcel(parcel: Parcel) = ClassicButtonDvo(
            parcel.readString()!!,
            parcel.readString()!!,
            MainButtonType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<ClassicButtonDvo?> {
            return arrayOfNulls(size)
        }
    }
}
