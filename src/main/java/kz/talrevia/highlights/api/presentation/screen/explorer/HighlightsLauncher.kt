/*
 * Carries how the highlights screen was opened as a Parcelable. The enum is stored as its name
 * string, so writeToParcel and the Creator each handle a single field, in the same order.
 */
package kz.talrevia.highlights.api.presentation.screen.explorer

import android.os.Parcel
import android.os.Parcelable

class HighlightsLauncher(
    val openingResource: OpeningResource
) : Parcelable {

    enum class OpeningResource {
        DEEPLINK,
        CONTENT_OPTIONS
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(openingResource.name)
    }

    class Creator : Parcelable.Creator<HighlightsLauncher> {
        override fun createFromParcel(parcel: Parcel): HighlightsLauncher {
            // A missing or unrecognised name throws here and has no fallback value.
            return HighlightsLauncher(OpeningResource.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<HighlightsLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightsLauncher> = Creator()
    }
}
