/*
 * Wraps a balance as a Parcelable launch argument for the insurance tabs screen.
 */
package kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class InsuranceTabsLauncher(
    val balance: BigDecimal
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // BigDecimal is Serializable, so it goes in as one serialized object; createFromParcel
        // casts it back.
        dest.writeSerializable(balance)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InsuranceTabsLauncher> {

        override fun createFromParcel(parcel: Parcel) = InsuranceTabsLauncher(parcel.readSerializable() as BigDecimal)

        override fun newArray(size: Int) = arrayOfNulls<InsuranceTabsLauncher>(size)
    }
}
