/*
 * Parcels the content of a verification screen: five strings plus a list of nested instructions.
 * writeToParcel writes the strings, then the list size, then each instruction's own fields inline.
 * Creator reads them back in exactly that order and uses the size to know how many InstructionDvo
 * records follow. Any change to field order must be made on both sides.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.transfer.sim2card

import android.os.Parcel
import android.os.Parcelable

data class Sim2CardVerificationDvo(
    val title: String,
    val subtitle: String,
    val agreement: String,
    val buttonText: String,
    val verificationLink: String,
    val instructions: List<InstructionDvo>
) : Parcelable {

    data class InstructionDvo(
        val title: String,
        val subtitle: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subtitle)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<InstructionDvo> {
            override fun createFromParcel(parcel: Parcel): InstructionDvo = InstructionDvo(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!
            )
            override fun newArray(size: Int): Array<InstructionDvo?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InstructionDvo> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(agreement)
        parcel.writeString(buttonText)
        parcel.writeString(verificationLink)
        // The count comes first so the reader knows how many instruction records to read; an empty
        // list writes 0 and reads back empty.
        parcel.writeInt(instructions.size)
        instructions.forEach {
            // Instructions are written inline without a type marker, so the reader calls
            // InstructionDvo.CREATOR directly rather than a generic readParcelable.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Sim2CardVerificationDvo> {
        override fun createFromParcel(parcel: Parcel): Sim2CardVerificationDvo = Sim2CardVerificationDvo(
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            agreement = parcel.readString()!!,
            buttonText = parcel.readString()!!,
            verificationLink = parcel.readString()!!,
            instructions = run {
                val size = parcel.readInt()
                // For example, a written size of 2 makes this loop consume four strings, two per
                // instruction.
                val list = ArrayList<InstructionDvo>(size)
                repeat(size) {
                    list.add(InstructionDvo.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )
        override fun newArray(size: Int): Array<Sim2CardVerificationDvo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sim2CardVerificationDvo> = Creator()
    }
}
