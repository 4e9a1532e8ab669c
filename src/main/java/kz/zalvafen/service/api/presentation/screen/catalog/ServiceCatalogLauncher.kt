/*
 * Carries catalog screen options across Parcel boundaries, with every field defaulted so a bare
 * constructor gives the all-services tab, main entry point and no back button. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package kz.zalvafen.service.api.presentation.screen.catalog

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.service.api.presentation.model.ServiceCatalogEntryPoint
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab

data class ServiceCatalogLauncher(
    val showBackButton: Boolean = false,
    val selectedTab: ServiceCatalogTab = ServiceCatalogTab.AllServices,
    val entryPoint: ServiceCatalogEntryPoint = ServiceCatalogEntryPoint.Main
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean travels as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (showBackButton) 1 else 0)
        // Enums travel by name, so renaming a constant breaks reading older parcels.
        parcel.writeString(selectedTab.name)
        parcel.writeString(entryPoint.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceCatalogLauncher> {
        override fun createFromParcel(parcel: Parcel) = ServiceCatalogLauncher(
            showBackButton = parcel.readInt() != 0,
            selectedTab = ServiceCatalogTab.valueOf(parcel.readString()!!),
            entryPoint = ServiceCatalogEntryPoint.valueOf(parcel.readString()!!)
        )
        override fun newArray(size: Int) = arrayOfNulls<ServiceCatalogLauncher>(size)
    }
}
