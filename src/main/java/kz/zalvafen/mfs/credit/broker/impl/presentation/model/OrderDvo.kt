/*
 * Holds the display data for an order screen (an amount input with bounds and preset chips, a list
 * of period choices and a button label) and writes it to an Android Parcel by hand. Each class
 * writes its fields in a fixed order, and its CREATOR reads them back in that same order. Nested
 * objects are written inline with no type marker, and each list is preceded by its size. A field
 * added to or reordered in one writeToParcel must be changed in the matching createFromParcel too,
 * or every later read goes out of step.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class OrderDvo(
    val id: String,
    val title: String,
    val principal: PrincipalDvo,
    val period: PeriodDvo,
    val buttonText: String,
) : Parcelable {

    data class PrincipalDvo(
        val placeholder: String,
        val label: String,
        val minAmount: Int,
        val maxAmount: Int,
        val chips: List<InputItemDvo>
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(placeholder)
            dest.writeString(label)
            dest.writeInt(minAmount)
            dest.writeInt(maxAmount)
            // The size written here lets createFromParcel build the list. For example, two chips
            // write 2 and then each chip's title and value.
            dest.writeInt(chips.size)
            chips.forEach { it.writeToParcel(dest, flags) }
        }

        /**
         * Returns 0 because none of the fields holds a file descriptor.
         */
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PrincipalDvo> {
            override fun createFromParcel(parcel: Parcel): PrincipalDvo {
                // Each readString is followed by !!, so a null string in the parcel throws
                // NullPointerException here.
                return PrincipalDvo(
                    placeholder = parcel.readString()!!,
                    label = parcel.readString()!!,
                    minAmount = parcel.readInt(),
                    maxAmount = parcel.readInt(),
                    chips = List(parcel.readInt()) {
                        // Each call reads exactly the string and int that
                        // InputItemDvo.writeToParcel wrote, so the read position stays in line for
                        // the next item.
                        InputItemDvo.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<PrincipalDvo?> = arrayOfNulls(size)
        }
    }

    data class PeriodDvo(val title: String, val label: String, val items: List<InputItemDvo>) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(label)
            dest.writeInt(items.size)
            // Items are written one after another with no separator, so they can only be read back
            // in this order.
            items.forEach { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PeriodDvo> {
            override fun createFromParcel(parcel: Parcel): PeriodDvo {
                return PeriodDvo(
                    title = parcel.readString()!!,
                    label = parcel.readString()!!,
                    items = List(parcel.readInt()) {
                        InputItemDvo.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<PeriodDvo?> = arrayOfNulls(size)
        }
    }

    data class InputItemDvo(
        val title: String,
        val value: Int,
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeInt(value)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<InputItemDvo> {
            override fun createFromParcel(parcel: Parcel): InputItemDvo {
                return InputItemDvo(
                    title = parcel.readString()!!,
                    value = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<InputItemDvo?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // Nested objects go in inline rather than through writeParcelable, so no class name is
        // stored. The reader has to call each nested CREATOR directly, in this same order.
        principal.writeToParcel(dest, flags)
        period.writeToParcel(dest, flags)
        // Written after both nested blocks, so it is the last value read back.
        dest.writeString(buttonText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDvo> {
        override fun createFromParcel(parcel: Parcel): OrderDvo {
            return OrderDvo(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                principal = PrincipalDvo.CREATOR.createFromParcel(parcel),
                period = PeriodDvo.CREATOR.createFromParcel(parcel),
                buttonText = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OrderDvo?> = arrayOfNulls(size)
    }
}
