/*
 * Parcelable model of the offer status screen, holding its buttons, image link, texts, success and
 * popup flags and two integer ids. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so a change to one side must be
 * made on the other too. Buttons are written inline after a leading count, each as three strings.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

import android.os.Parcel
import android.os.Parcelable

internal data class OfferStatusLauncher(
    val buttons: List<Button>,
    val imageLink: String,
    val subtitle: String,
    val title: String,
    val isSuccess: Boolean = true,
    val id: Int,
    val destinationId: Int,
    val isFromPopup: Boolean = false
) : Parcelable {
    data class Button(val title: String, val action: OfferStatusButtonActionType, val style: OfferStatusButtonStyleType) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // Enums are stored by constant name. On read, valueOf throws IllegalArgumentException
            // for a name that has no matching constant.
            parcel.writeString(action.name)
            parcel.writeString(style.name)
        }

        companion object CREATOR : Parcelable.Creator<Button> {

            override fun createFromParcel(parcel: Parcel): Button {
                // Reads title, action and style in the order they were written. Each !! throws
                // NullPointerException if the string read is null.
                return Button(parcel.readString()!!, OfferStatusButtonActionType.valueOf(parcel.readString()!!), OfferStatusButtonStyleType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many Button records follow. For two buttons this writes
        // 2, then six strings.
        parcel.writeInt(buttons.size)

        buttons.forEach { button ->
            button.writeToParcel(parcel, flags)
        }
        parcel.writeString(imageLink)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        // Booleans are stored as 1 or 0 and read back as != 0.
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeInt(id)
        parcel.writeInt(destinationId)
        parcel.writeInt(if (isFromPopup) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OfferStatusLauncher> {

        override fun createFromParcel(parcel: Parcel): OfferStatusLauncher {
            // A count of 0 gives an empty list, and repeat does nothing for a negative count.
            val buttonCount = parcel.readInt()
            val buttons = mutableListOf<Button>()

            repeat(buttonCount) {
                buttons.add(
                    Button.createFromParcel(parcel)
                )
            }
            // Kotlin evaluates named arguments in the order they are written, so these reads
            // happen in the same order as the writes in writeToParcel.
            return OfferStatusLauncher(
                buttons = buttons,
                imageLink = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                title = parcel.readString()!!,
                isSuccess = parcel.readInt() != 0,
                id = parcel.readInt(),
                destinationId = parcel.readInt(),
                isFromPopup = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OfferStatusLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
