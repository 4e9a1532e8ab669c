/*
 * Packs the scene's first-game flag, area size and attempt count into a Parcel. Creator restores
 * them field by field in the same order they are written. CREATOR is the static entry Android uses
 * to find Creator.
 */
package kz.zalvafen.gamification.asyq.api.presentation.screen.scene

import android.os.Parcel
import android.os.Parcelable

public class AsyqSceneLauncher(
    public val isFirstGame: Boolean,
    public val areaWidth: Float,
    public val areaHeight: Float,
    public val attemptsQuantity: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no plain boolean write here, so true is stored as 1 and false as 0. On read,
        // any non-zero value becomes true.
        dest.writeInt(if (isFirstGame) 1 else 0)
        dest.writeFloat(areaWidth)
        dest.writeFloat(areaHeight)
        dest.writeInt(attemptsQuantity)
    }

    public class Creator : Parcelable.Creator<AsyqSceneLauncher> {
        /**
         * Reads must follow write order: flag, width, height, attempts. Otherwise the values shift
         * into the wrong fields.
         */
        override fun createFromParcel(source: Parcel): AsyqSceneLauncher =
            AsyqSceneLauncher(
                isFirstGame = source.readInt() != 0,
                areaWidth = source.readFloat(),
                areaHeight = source.readFloat(),
                attemptsQuantity = source.readInt(),
            )

        override fun newArray(size: Int): Array<AsyqSceneLauncher?> = arrayOfNulls(size)
    }

    public companion object {
        /**
         * JvmField exposes CREATOR as a static field for the platform to find.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<AsyqSceneLauncher> = Creator()
    }
}
