/*
 * Holds the texts, button actions and optional tips for the tariff connection sheet, and writes
 * them into a Parcel by hand. writeToParcel and createFromParcel walk the same fixed sequence of
 * fields, so adding, removing or reordering a field means changing both together. Each nullable
 * enum and the tip list is prefixed with a 0/1 presence flag.
 */
package kz.talrevia.tariff.impl.presentation.screen.tariff.connection

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import kz.talrevia.tariff.impl.domain.model.Button.ActionType
import kz.talrevia.tariff.impl.presentation.screen.my.model.TipDvo

class TariffConnectionInfoDvo(
    val title: String,
    val subtitle: String,
    val description: String?,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val primaryButtonAction: ActionType?,
    val secondaryButtonAction: ActionType?,
    val tipsDvo: List<TipDvo>?,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // description is written with writeString even when null and read back without the
        // non-null assertion, so a null value survives the round trip.
        dest.writeString(description)
        dest.writeString(primaryButtonText)
        dest.writeString(secondaryButtonText)
        if (primaryButtonAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(primaryButtonAction.name)
        }
        if (secondaryButtonAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(secondaryButtonAction.name)
        }
        // The local copy lets the compiler smart-cast the nullable property to a list.
        val tips = tipsDvo
        if (tips == null) {
            dest.writeInt(0)
        } else {
            // A present list is laid out as flag 1, then the count, then each tip's own fields;
            // two tips give 1, 2, tip, tip. A null list writes only 0.
            dest.writeInt(1)
            dest.writeInt(tips.size)
            for (tip in tips) {
                tip.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TariffConnectionInfoDvo> {

        override fun createFromParcel(parcel: Parcel): TariffConnectionInfoDvo {
            // The four non-null texts are asserted with !!, so a parcel holding null in any of
            // those slots throws here.
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val description = parcel.readString()
            val primaryButtonText = parcel.readString()!!
            val secondaryButtonText = parcel.readString()!!
            val primaryButtonAction = if (parcel.readInt() == 0) {
                null
            } else {
                // Same flag-then-name layout as ConnectionTariffResult. An unknown name makes
                // valueOf throw.
                ActionType.valueOf(parcel.readString()!!)
            }
            val secondaryButtonAction = if (parcel.readInt() == 0) {
                null
            } else {
                ActionType.valueOf(parcel.readString()!!)
            }
            var tips: List<TipDvo>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = mutableListOf<TipDvo>()
                repeat(size) {
                    // Each tip is read with the creator obtained from parcelableCreator. It must
                    // consume exactly what tip.writeToParcel wrote, or every later read shifts.
                    list.add(parcelableCreator<TipDvo>().createFromParcel(parcel))
                }
                tips = list
            }
            return TariffConnectionInfoDvo(
                title = title,
                subtitle = subtitle,
                description = description,
                primaryButtonText = primaryButtonText,
                secondaryButtonText = secondaryButtonText,
                primaryButtonAction = primaryButtonAction,
                secondaryButtonAction = secondaryButtonAction,
                tipsDvo = tips,
            )
        }

        override fun newArray(size: Int): Array<TariffConnectionInfoDvo?> = arrayOfNulls(size)
    }
}
