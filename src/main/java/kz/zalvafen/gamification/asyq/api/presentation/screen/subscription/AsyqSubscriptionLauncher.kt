/*
 * Passes an area's width and height to the subscription screen as a Parcelable. It writes both
 * floats to a parcel and rebuilds the object from them through the CREATOR field, which Android
 * looks up by name.
 */
package kz.zalvafen.gamification.asyq.api.presentation.screen.subscription

import android.os.Parcel
import android.os.Parcelable

class AsyqSubscriptionLauncher(
        val areaWidth: Float,
        val areaHeight: Float,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(areaWidth)
        dest.writeFloat(areaHeight)
    }

    class Creator : Parcelable.Creator<AsyqSubscriptionLauncher> {

        override fun createFromParcel(parcel: Parcel): AsyqSubscriptionLauncher {
            // Reads must follow the write order. Kotlin evaluates arguments left to right, so the
            // first float read becomes areaWidth.
            return AsyqSubscriptionLauncher(parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<AsyqSubscriptionLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AsyqSubscriptionLauncher> = Creator()
    }
}
