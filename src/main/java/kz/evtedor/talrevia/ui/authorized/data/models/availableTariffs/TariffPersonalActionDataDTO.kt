/*
 * Carries the data for a personal tariff action, its id, texts, page list and total, through
 * Android parcels. writeToParcel flattens the fields in a fixed sequence. CREATOR rebuilds them in
 * that same sequence and hands pages and total to their own Parcelable code.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class TariffPersonalActionDataDTO(
    var tariffId: String?,
    val title: String,
    val priceText: String,
    val pricePeriod: String,
    val buttonNext: String,
    val pages: List<TariffPersonalPagesDTO>,
    val total: TariffPersonalTotalDTO,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // tariffId may be null here. writeString accepts null, and the reader keeps the value
        // nullable, unlike the asserted strings after it.
        parcel.writeString(tariffId)
        parcel.writeString(title)
        parcel.writeString(priceText)
        parcel.writeString(pricePeriod)
        parcel.writeString(buttonNext)
        // The count prefix tells the reader how many page records follow. For example, 2 is
        // written, then two page records, then the total.
        parcel.writeInt(pages.size)
        pages.forEach { it.writeToParcel(parcel, flags) }
        total.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffPersonalActionDataDTO> =
            object : Parcelable.Creator<TariffPersonalActionDataDTO> {
                override fun createFromParcel(parcel: Parcel): TariffPersonalActionDataDTO {
                    val tariffId = parcel.readString()
                    val title = parcel.readString()!!
                    val priceText = parcel.readString()!!
                    val pricePeriod = parcel.readString()!!
                    val buttonNext = parcel.readString()!!
                    val size = parcel.readInt()
                    // This loop must consume exactly the page records written above, so that the
                    // total is read from the right position.
                    val pages = ArrayList<TariffPersonalPagesDTO>(size)
                    repeat(size) {
                        pages.add(TariffPersonalPagesDTO.CREATOR.createFromParcel(parcel))
                    }
                    val total = TariffPersonalTotalDTO.CREATOR.createFromParcel(parcel)
                    return TariffPersonalActionDataDTO(
                        tariffId = tariffId,
                        title = title,
                        priceText = priceText,
                        pricePeriod = pricePeriod,
                        buttonNext = buttonNext,
                        pages = pages,
                        total = total,
                    )
                }

                override fun newArray(size: Int): Array<TariffPersonalActionDataDTO?> = arrayOfNulls(size)
            }
    }
}
