/*
 * Passes the order type to the face verification info screen through a hand-written Parcelable
 * that stores only the enum constant's name.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.face

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.mobile.number.api.domain.model.OrderType

data class FaceVerificationInfoLauncher(val orderType: OrderType) : Parcelable {
    override fun describeContents(): Int =
        0

    /**
     * createFromParcel reads this name back with valueOf, so renaming a constant stops older
     * parcels from being restored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeString(orderType.name)

    companion object CREATOR : Parcelable.Creator<FaceVerificationInfoLauncher> {
        // The non-null assertion throws on a missing string, and valueOf throws
        // IllegalArgumentException for an unknown name.
        override fun createFromParcel(parcel: Parcel): FaceVerificationInfoLauncher =
            FaceVerificationInfoLauncher(OrderType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<FaceVerificationInfoLauncher?> =
            arrayOfNulls(size)
    }
}
