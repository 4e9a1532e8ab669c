/*
 * Carries the launch data for one payment step across Android parcel boundaries: a service code,
 * an account, a page id, and two string maps of values and titles chosen on earlier steps.
 * writeToParcel writes these fields in a fixed order, and CREATOR reads them back in that same
 * order. Each map is preceded by its entry count. The getters look up pump and fuel entries in the
 * maps by the PaymentStepFields keys.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

/**
 * Parcelable-переносчик запуска шага: код сервиса, аккаунт, страница и
 * выбранные на предыдущих шагах значения и их заголовки.
 */
data class PaymentStepLauncher(
    val serviceCode: String,
    val account: String,
    val pageId: Int,
    val selectedValues: Map<String, String> = emptyMap(),
    val selectedTitles: Map<String, String> = emptyMap(),
) : Parcelable {

    val pumpId: String?
        get() = selectedValues[PaymentStepFields.PUMP_ID]

    val fuelId: String?
        get() = selectedValues[PaymentStepFields.FUEL_ID]

    // The title of the selected fuel is stored under the fuel id key.
    val fuelName: String?
        get() = selectedTitles[PaymentStepFields.FUEL_ID]

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceCode)
        dest.writeString(account)
        dest.writeInt(pageId)
        // The count goes first so createFromParcel knows how many pairs to read; for example, two
        // entries write 2 followed by four strings.
        dest.writeInt(selectedValues.size)
        selectedValues.forEach { (k, v) ->
            dest.writeString(k)
            dest.writeString(v)
        }
        dest.writeInt(selectedTitles.size)
        selectedTitles.forEach { (k, v) ->
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    /**
     * Читает все поля в том же порядке, в котором они записаны в writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentStepLauncher> {
        /**
         * Covers the two map casts in the constructor call below.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PaymentStepLauncher {
            // The !! throws if the parcel holds null at this position.
            val serviceCode = parcel.readString()!!
            val account = parcel.readString()!!
            val pageId = parcel.readInt()
            val valuesCount = parcel.readInt()
            // LinkedHashMap keeps the entries in the order they were read from the parcel.
            val values = LinkedHashMap<String?, String?>(valuesCount)
            // The key is read before the value, which matches the write order in writeToParcel.
            repeat(valuesCount) { values[parcel.readString()] = parcel.readString() }
            val titlesCount = parcel.readInt()
            val titles = LinkedHashMap<String?, String?>(titlesCount)
            repeat(titlesCount) { titles[parcel.readString()] = parcel.readString() }
            return PaymentStepLauncher(
                serviceCode = serviceCode,
                account = account,
                pageId = pageId,
                selectedValues = values as Map<String, String>,
                selectedTitles = titles as Map<String, String>,
            )
        }

        override fun newArray(size: Int): Array<PaymentStepLauncher?> = arrayOfNulls(size)
    }
}
