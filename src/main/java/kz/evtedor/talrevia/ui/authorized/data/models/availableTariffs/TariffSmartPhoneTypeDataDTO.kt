/*
 * Carries one smartphone tariff offer, with an optional banner image and lists of resources,
 * features and actions, across Android Parcel boundaries. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in exactly that order. The nullable image is marked by
 * a leading flag and each list by a leading count, so adding or reordering a field means editing
 * both methods the same way.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO

data class TariffSmartPhoneTypeDataDTO(
    val billing_id: String,
    val title: String,
    val metaTitle: String,
    val subtitle: String,

    val price: String,
    val currency: String,
    val period: String,

    val image: TariffSmartPhoneBannerImage?,

    val resourcesData: List<ResourceCallAllDataDTO>,

    val features: List<TariffFeatureDTO>,

    val actions: List<ActionsDTO>
) : Parcelable {
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(billing_id)

      parcel.writeString(title)
      parcel.writeString(metaTitle)
      parcel.writeString(subtitle)

      parcel.writeString(price)
      parcel.writeString(currency)
      parcel.writeString(period)
      // A 0 or 1 flag comes before the image, so the reader can tell a missing image from one
      // whose fields follow.
      if (image == null) parcel.writeInt(0)
      else {
         parcel.writeInt(1)
         image.writeToParcel(parcel, flags)
      }

      // Each list is written as an element count followed by each element. For example, 3
      // resources give an int 3 followed by three nested records.
      parcel.writeInt(resourcesData.size)
      for (item in resourcesData) {
         item.writeToParcel(parcel, flags)
      }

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


   companion object CREATOR : Parcelable.Creator<TariffSmartPhoneTypeDataDTO> {
      override fun createFromParcel(parcel: Parcel): TariffSmartPhoneTypeDataDTO {
         // The reads follow writeToParcel's order. The !! throws NullPointerException if any of
         // these string slots held null.
         val billing_id = parcel.readString()!!

         val title = parcel.readString()!!
         val metaTitle = parcel.readString()!!
         val subtitle = parcel.readString()!!

         val price = parcel.readString()!!
         val currency = parcel.readString()!!
         val period = parcel.readString()!!

         // A flag of 0 gives null and reads nothing more. Any other value reads one banner image
         // record.
         val image: TariffSmartPhoneBannerImage? =
            if (parcel.readInt() == 0) null else TariffSmartPhoneBannerImage.CREATOR.createFromParcel(
               parcel
            )

         val resourcesListLen = parcel.readInt()
         val resourcesList = mutableListOf<ResourceCallAllDataDTO>()
         // Each creator call moves the parcel past one resource record, so the count read just
         // before decides where the features section starts.
         repeat(resourcesListLen) {
            resourcesList.add(
               ResourceCallAllDataDTO.CREATOR.createFromParcel(
                  parcel
               )
            )
         }

         val featuresListLen = parcel.readInt()
         val featuresList = mutableListOf<TariffFeatureDTO>()
         repeat(featuresListLen) { featuresList.add(TariffFeatureDTO.CREATOR.createFromParcel(parcel)) }

         val actionsListLen = parcel.readInt()
         val actionsList = mutableListOf<ActionsDTO>()
         repeat(actionsListLen) { actionsList.add(ActionsDTO.CREATOR.createFromParcel(parcel)) }

         return TariffSmartPhoneTypeDataDTO(
            billing_id,
            title,
            metaTitle,
            subtitle,
            price,
            currency,
            period,
            image,
            resourcesList,
            featuresList,
            actionsList
         )
      }

      override fun newArray(size: Int): Array<TariffSmartPhoneTypeDataDTO?> {
         return arrayOfNulls(size)
      }
   }
}
