/*
 * Parcelable launcher that carries a navigation fragment key and a destination id between screens.
 * The companion is named CREATOR, so it compiles to the static field Android looks up when
 * unparceling.
 */
package kz.talrevia.settings.api.presentation.screen.route.resolver

import android.os.Parcel
import android.os.Parcelable

class EmailRouteResolverLauncher(
    val navigationFragmentKey: String,
    val destinationId: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(navigationFragmentKey)
        dest.writeInt(destinationId)
    }

    companion object CREATOR : Parcelable.Creator<EmailRouteResolverLauncher> {
        override fun createFromParcel(parcel: Parcel): EmailRouteResolverLauncher {
            // The read order must match writeToParcel, string first and then int. Otherwise the
            // values are read back from the wrong positions.
            return EmailRouteResolverLauncher(
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<EmailRouteResolverLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
