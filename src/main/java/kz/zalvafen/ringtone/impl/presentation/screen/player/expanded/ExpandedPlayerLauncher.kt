/*
 * Carries the expanded player's navigation inputs, two destination ids and an action string, as a
 * hand-written Parcelable so they can be passed in navigation arguments.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.expanded

import android.os.Parcel
import android.os.Parcelable

class ExpandedPlayerLauncher(
    val rootDestinationId: Int,
    val destinationIdAfterBalanceRefilling: Int,
    val action: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel fields are positional, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rootDestinationId)
        dest.writeInt(destinationIdAfterBalanceRefilling)
        dest.writeString(action)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpandedPlayerLauncher> {
            override fun createFromParcel(parcel: Parcel): ExpandedPlayerLauncher {
                // Reads the two ints, then the string, in write order; the !! throws if no string
                // is found at that position.
                return ExpandedPlayerLauncher(
                    rootDestinationId = parcel.readInt(),
                    destinationIdAfterBalanceRefilling = parcel.readInt(),
                    action = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ExpandedPlayerLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
