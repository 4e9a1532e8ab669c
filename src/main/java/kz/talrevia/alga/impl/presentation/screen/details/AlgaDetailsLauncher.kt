/*
 * Parcelable launch parameter for the details screen that holds one flag, refreshData, which
 * defaults to false.
 */
package kz.talrevia.alga.impl.presentation.screen.details

import android.os.Parcel
import android.os.Parcelable
import androidx.`annotation`.Keep

@Keep
public class AlgaDetailsLauncher(public val refreshData: Boolean = false) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The flag is written as one int, 1 for true and 0 for false, and createFromParcel reads any
    // nonzero int back as true.
    dest.writeInt(if (this.refreshData) 1 else 0)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<AlgaDetailsLauncher> = object : Parcelable.Creator<AlgaDetailsLauncher> {
      public override fun createFromParcel(source: Parcel): AlgaDetailsLauncher =
          AlgaDetailsLauncher(source.readInt() != 0)

      public override fun newArray(size: Int): Array<AlgaDetailsLauncher?> = arrayOfNulls(size)
    }
  }
}
