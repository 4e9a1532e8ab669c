/*
 * Bundles a code, a RegistrationType and a scanned ScanDocumentResult into one Parcelable for
 * passing between Android components. The code and the enum name are written as strings, and the
 * scan result is nested with writeParcelable. createFromParcel reads the three values back in that
 * same order.
 */
package kz.zalvafen.phone.registration.api.presentation.screen.info

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationType
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult

data class PassportScannedInfoLauncher(
    val code: String,
    val registrationType: RegistrationType,
    val scannedDocumentResult: ScanDocumentResult,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(registrationType.name)
        // writeParcelable also records the nested object's class name, which readParcelable later
        // uses to find that class's creator.
        parcel.writeParcelable(scannedDocumentResult, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassportScannedInfoLauncher> {
        override fun createFromParcel(parcel: Parcel): PassportScannedInfoLauncher {
            return PassportScannedInfoLauncher(
                parcel.readString()!!,
                RegistrationType.valueOf(parcel.readString()!!),
                parcel.readParcelable(PassportScannedInfoLauncher::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PassportScannedInfoLauncher?> {
            return arrayOfNulls(size)
        }
    }

}
