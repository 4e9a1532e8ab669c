/*
 * Wraps one banner URL string as a Parcelable. writeToParcel writes the string, and CREATOR reads
 * it back, throwing NullPointerException if the parcel holds null there.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffSmartPhoneBannerImage(
   val bannerUrl: String
) :Parcelable{
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(bannerUrl)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<TariffSmartPhoneBannerImage> {
      override fun createFromParcel(parcel: Parcel): TariffSmartPhoneBannerImage {
         return TariffSmartPhoneBannerImage(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<TariffSmartPhoneBannerImage?> {
         return arrayOfNulls(size)
      }
   }
}
