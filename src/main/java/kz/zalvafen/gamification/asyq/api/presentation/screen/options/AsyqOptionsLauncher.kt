/*
 * Carries an entry point type and an optional deep link action through a Parcel. The enum travels
 * as its name string, and the action as a nullable string. Creator reads both back in write order.
 */
package kz.zalvafen.gamification.asyq.api.presentation.screen.options

import android.os.Parcel
import android.os.Parcelable

public class AsyqOptionsLauncher(
    public val entryPointType: EntryPointType,
    public val deeplinkAction: String? = null,
) : Parcelable {
    public enum class EntryPointType {
        DEEPLINK,
        HOME_SCREEN,
        QAZYNA_MAIN_SCREEN,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Storing the constant's name means renaming an enum value makes valueOf throw on read.
        dest.writeString(entryPointType.name)
        dest.writeString(deeplinkAction)
    }

    public class Creator : Parcelable.Creator<AsyqOptionsLauncher> {
        override fun createFromParcel(source: Parcel): AsyqOptionsLauncher =
            AsyqOptionsLauncher(
                entryPointType = EntryPointType.valueOf(source.readString()!!),
                deeplinkAction = source.readString(),
            )

        override fun newArray(size: Int): Array<AsyqOptionsLauncher?> = arrayOfNulls(size)
    }

    public companion object {
        /**
         * JvmField makes CREATOR a static field, as Android's Parcelable lookup requires.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<AsyqOptionsLauncher> = Creator()
    }
}
