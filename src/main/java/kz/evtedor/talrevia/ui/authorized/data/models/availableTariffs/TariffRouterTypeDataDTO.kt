/*
 * Carries one router tariff offer (billing id, text, price, currency, period, features and
 * actions) across Android Parcel boundaries. writeToParcel writes the fields in a fixed order, and
 * the CREATOR companion reads them back in that same order, so the two methods must change
 * together.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO

data class TariffRouterTypeDataDTO(
    val billing_id: String,
    val title: String,
    val subtitle: String,

    val price: String,
    val currency: String,
    val period: String,

    val features: List<TariffFeatureDTO>,

    val actions: List<ActionsDTO>
) : Parcelable {
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(billing_id)

      parcel.writeString(title)
      parcel.writeString(subtitle)

      parcel.writeString(price)
      parcel.writeString(currency)
      parcel.writeString(period)

      // Each list is written as its size and then each element's own parcel form, so the reader
      // knows how many nested records to read.
      parcel.writeInt(features.size)
      for (item in features) {
         item.writeToParcel(parcel, flags)
      }

      parcel.writeInt(actions.size)
      for (item in actions) {
         item.writeToParcel(parcel, flags)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<TariffRouterTypeDataDTO> {
      /**
       * The reads must match writeToParcel field for field. The !! turns a null string slot into a
       * NullPointerException instead of a null property.
       */
      override fun createFromParcel(parcel: Parcel): TariffRouterTypeDataDTO {
         val billing_id = parcel.readString()!!

         val title = parcel.readString()!!
         val subtitle = parcel.readString()!!

         val price = parcel.readString()!!
         val currency = parcel.readString()!!
         val period = parcel.readString()!!

         // For example, a count of 2 makes repeat call the TariffFeatureDTO creator twice, and
         // each call moves the parcel past one feature record.
         val featuresListLen = parcel.readInt()
         val featuresList = mutableListOf<TariffFeatureDTO>()
         repeat(featuresListLen) { featuresList.add(TariffFeatureDTO.CREATOR.createFromParcel(parcel)) }

         val actionsListLen = parcel.readInt()
         val actionsList = mutableListOf<ActionsDTO>()
         repeat(actionsListLen) { actionsList.add(ActionsDTO.CREATOR.createFromParcel(parcel)) }

         return TariffRouterTypeDataDTO(billing_id, title, subtitle, price, currency, period, featuresList, actionsList)
      }

      override fun newArray(size: Int): Array<TariffRouterTypeDataDTO?> {
         return arrayOfNulls(size)
      }
   }
}
