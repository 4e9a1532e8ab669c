/*
 * Models button display data as two variants, a main and a small button, with the same six fields
 * that differ only in the enum choosing the visual type. Each variant parcels itself by hand:
 * writeToParcel writes the fields in a fixed order and the nested Creator reads them back in that
 * order, so adding or reordering a field means changing both. The static CREATOR is what the
 * Android framework uses to rebuild an instance.
 */
package kz.zalvafen.core.ui.model.button

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType

sealed class ButtonDvo() {

    data class MainButton(
        val title: String,
        val action: String,
        val type: MainButtonType,
        val enabled: Boolean,
        val actionType: Button.ActionType,
        val code: String?,
    ) : ButtonDvo(), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.title)
            dest.writeString(this.action)
            // Enums travel as constant names and come back through valueOf, so a name the enum no
            // longer has throws IllegalArgumentException on reading.
            dest.writeString(this.type.name)
            // Read back as readInt() != 0, so 1 gives true and 0 gives false.
            dest.writeInt(if (this.enabled) 1 else 0)
            dest.writeString(this.actionType.name)
            // This is the only nullable field, and readString returns null for it, while the other
            // reads use !!, which throws NullPointerException on a null.
            dest.writeString(this.code)
        }

        // Reads the fields in the order written by writeToParcel.
        class Creator : Parcelable.Creator<MainButton> {
            override fun createFromParcel(parcel: Parcel): MainButton =
                MainButton(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MainButtonType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    Button.ActionType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<MainButton?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MainButton> = Creator()
        }
    }

    data class SmallButton(
        val title: String,
        val action: String,
        val type: SmallButtonType,
        val enabled: Boolean,
        val actionType: Button.ActionType,
        val code: String?,
    ) : ButtonDvo(), Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Same order and encoding as MainButton, with the type name taken from SmallButtonType.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.title)
            dest.writeString(this.action)
            dest.writeString(this.type.name)
            dest.writeInt(if (this.enabled) 1 else 0)
            dest.writeString(this.actionType.name)
            dest.writeString(this.code)
        }

        // Reads the fields in the order written by writeToParcel.
        class Creator : Parcelable.Creator<SmallButton> {
            override fun createFromParcel(parcel: Parcel): SmallButton =
                SmallButton(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    SmallButtonType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    Button.ActionType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<SmallButton?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SmallButton> = Creator()
        }
    }
}
