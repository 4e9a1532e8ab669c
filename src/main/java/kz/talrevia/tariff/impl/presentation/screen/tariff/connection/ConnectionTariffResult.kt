/*
 * Carries the action picked in the tariff connection sheet back to the caller in a Parcel. A
 * nullable enum is stored as a presence flag, followed by the constant's name.
 */
package kz.talrevia.tariff.impl.presentation.screen.tariff.connection

import android.os.Parcel
import android.os.Parcelable

import kz.talrevia.tariff.impl.domain.model.Button.ActionType

class ConnectionTariffResult(
    val action: ActionType?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag with no name lets createFromParcel stop after the flag, so the reads must
        // mirror this order exactly.
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(action.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConnectionTariffResult> {

        override fun createFromParcel(parcel: Parcel): ConnectionTariffResult {
            return ConnectionTariffResult(
                action = if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the stored name matches no ActionType constant.
                    ActionType.valueOf(parcel.readString()!!)
                },
            )
        }

        override fun newArray(size: Int): Array<ConnectionTariffResult?> = arrayOfNulls(size)
    }
}
