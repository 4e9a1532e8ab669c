/*
 * Describes whether the holder screen adds a new child or edits an existing HolderUi, as
 * Parcelable variants with hand-written creators. AddChild is a singleton that writes a single
 * int, so restoring always returns the same object. EditChild writes only the holder's own fields,
 * with no class header, so its Creator must rebuild them with HolderUi's creator. The variant type
 * itself comes from the enclosing writeParcelable, which records the class name.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.HolderUi

sealed interface EditHolderMode : Parcelable {
    data object AddChild : EditHolderMode {
        @JvmField
        val CREATOR: Parcelable.Creator<AddChild> = Creator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: android.os.Parcel,
            flags: Int,
        ) {
            // Marker value for the singleton; read back and ignored on restore
            dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<AddChild> {
            override fun createFromParcel(parcel: Parcel): AddChild {
                // Consumes the marker so the parcel position stays aligned with what writeToParcel
                // wrote.
                parcel.readInt()
                return AddChild
            }

            override fun newArray(size: Int): Array<AddChild?> = arrayOfNulls(size)
        }
    }

    data class EditChild(
        val holder: HolderUi,
    ) : EditHolderMode {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditChild> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: android.os.Parcel,
            flags: Int,
        ) {
            holder.writeToParcel(dest, flags)
        }

        class Creator : Parcelable.Creator<EditChild> {
            override fun createFromParcel(parcel: Parcel): EditChild =
                EditChild(parcelableCreator<HolderUi>().createFromParcel(parcel))

            override fun newArray(size: Int): Array<EditChild?> = arrayOfNulls(size)
        }
    }
}
