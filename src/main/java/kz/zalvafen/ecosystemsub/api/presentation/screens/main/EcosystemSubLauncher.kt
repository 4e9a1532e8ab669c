/*
 * Carries a subscription id and a Yandex activation flag through an Android Parcel, writing and
 * reading the two fields in the same fixed order.
 */
package kz.zalvafen.ecosystemsub.api.presentation.screens.main

import android.os.Parcel
import android.os.Parcelable

class EcosystemSubLauncher(val subscriptionId: String = ECOSYSTEM_SUB_ID, val activateYandex: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionId)
        // Parcel has no boolean writer here, so the flag is stored as 1 for true and 0 for false.
        parcel.writeInt(if (activateYandex) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EcosystemSubLauncher> {
        /**
         * Reads fields in the order writeToParcel wrote them; any nonzero int counts as true, and
         * a null id fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): EcosystemSubLauncher = EcosystemSubLauncher(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<EcosystemSubLauncher?> = arrayOfNulls(size)
    }
}
