/*
 * Bundles a service id, entry point and bottom-sheet data into one Parcelable; the three fields
 * are written and read back in the same fixed order.
 */
package kz.zalvafen.service.api.presentation.screen.operation

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.service.api.presentation.model.ServiceEntryPoint
import kz.zalvafen.service.api.presentation.model.ServiceOperationBottomSheetDvo

data class ServiceOperationLauncher(
    val serviceId: String,
    val entryPoint: ServiceEntryPoint,
    val bottomSheetDvo: ServiceOperationBottomSheetDvo
): Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        // The entry point is stored by enum name, so renaming a constant breaks reading older
        // parcels.
        dest.writeString(entryPoint.name)
        // writeParcelable records the nested object's class name, so reading it back needs a class
        // loader that can find that class.
        dest.writeParcelable(bottomSheetDvo, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ServiceOperationLauncher> {
        override fun createFromParcel(parcel: Parcel) = ServiceOperationLauncher(
            serviceId = parcel.readString()!!,
            entryPoint = ServiceEntryPoint.valueOf(parcel.readString()!!),
            bottomSheetDvo = parcel.readParcelable(ServiceOperationBottomSheetDvo::class.java.classLoader)!!
        )
        override fun newArray(size: Int) = arrayOfNulls<ServiceOperationLauncher>(size)
    }
}
