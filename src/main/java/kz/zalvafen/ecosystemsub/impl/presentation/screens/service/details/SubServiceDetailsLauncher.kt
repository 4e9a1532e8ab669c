/*
 * Carries a title, image URL, description and list of buttons as a `Parcelable` that is written
 * and read by hand. The fields must be read back in exactly the order `writeToParcel` writes them.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo

internal class SubServiceDetailsLauncher(
    val title: String,
    val imageUrl: String,
    val description: String,
    val buttons: List<ButtonDvo>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(description)
        // The button count is written first so the reader knows how many buttons follow. For
        // example, two buttons are written as the int 2, then each button's fields.
        dest.writeInt(buttons.size)
        buttons.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SubServiceDetailsLauncher> {
        /**
         * Each `readString()!!` throws `NullPointerException` if a null string was written.
         */
        override fun createFromParcel(parcel: Parcel) = SubServiceDetailsLauncher(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) {
                // Reads four strings per button, which must match the fields and order that
                // `ButtonDvo.writeToParcel` writes.
                ButtonDvo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            })
        override fun newArray(size: Int) = arrayOfNulls<SubServiceDetailsLauncher>(size)
    }
}
