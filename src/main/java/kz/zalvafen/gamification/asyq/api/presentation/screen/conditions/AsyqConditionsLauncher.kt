/*
 * Carries an area's width and height through an Android Parcel. writeToParcel writes the two
 * floats, and Creator reads them back in the same order to rebuild the launcher. CREATOR exposes
 * that Creator to the platform.
 */
package kz.zalvafen.gamification.asyq.api.presentation.screen.conditions

import android.os.Parcel
import android.os.Parcelable

public class AsyqConditionsLauncher(
    public val areaWidth: Float,
    public val areaHeight: Float,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Width must be written before height to match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(areaWidth)
        dest.writeFloat(areaHeight)
    }

    public class Creator : Parcelable.Creator<AsyqConditionsLauncher> {
        override fun createFromParcel(source: Parcel): AsyqConditionsLauncher =
            AsyqConditionsLauncher(
                areaWidth = source.readFloat(),
                areaHeight = source.readFloat(),
            )

        override fun newArray(size: Int): Array<AsyqConditionsLauncher?> = arrayOfNulls(size)
    }

    public companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<AsyqConditionsLauncher> = Creator()
    }
}
