/*
 * Parcelable description of an adding-participant item with text fields, tips, buttons and name
 * inputs. writeToParcel emits five strings, then each list as a count followed by its elements,
 * and the Parcel constructor reads in exactly that order, so both sides must change together.
 * Buttons and inputs are restored through their CREATOR fields, and tips through
 * kotlinx.parcelize.
 */
package kz.zalvafen.fmc.sharing.api.presentation.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.fmc.sharing.api.domain.model.Tip

data class AddingParticipantDvo(
    val code: String,
    val title: String,
    val subtitle: String,
    val icon: String,
    val url: String,
    val tips: List<Tip>,
    val buttons: List<AddingParticipantButtonDvo>,
    val inputs: List<RecipientEditNameInputDvo>
) : Parcelable {

    /**
     * Each !! throws if a null string is read; writeToParcel never writes one because these fields
     * are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<Tip>().apply {
            // The count prefix tells how many elements follow, because elements are written with
            // no type or length marker of their own.
            val count = parcel.readInt()
            repeat(count) {
                add(parcelableCreator<Tip>().createFromParcel(parcel))
            }
        },
        mutableListOf<AddingParticipantButtonDvo>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(AddingParticipantButtonDvo.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<RecipientEditNameInputDvo>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(RecipientEditNameInputDvo.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(icon)
        dest.writeString(url)
        // For two tips, one button and no inputs, the stream after the five strings is 2, tip,
        // tip, 1, button, 0.
        dest.writeInt(tips.size)
        tips.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(buttons.size)
        buttons.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(inputs.size)
        inputs.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddingParticipantDvo> {
            override fun createFromParcel(parcel: Parcel): AddingParticipantDvo {
                return AddingParticipantDvo(parcel)
            }

            override fun newArray(size: Int): Array<AddingParticipantDvo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
