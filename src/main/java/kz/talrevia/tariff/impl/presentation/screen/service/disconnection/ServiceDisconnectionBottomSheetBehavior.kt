/*
 * Configures a service-disconnection confirmation bottom sheet from plain strings and carries it
 * across a Parcel. The primary button reports a SuccessfulConfirmationDisconnectService result
 * under the given key, when there is one, before closing. The secondary button only closes. Fields
 * go into and come out of the Parcel in one fixed order.
 */
package kz.talrevia.tariff.impl.presentation.screen.service.disconnection

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ServiceDisconnectionBottomSheetBehavior(
    private val titleText: String,
    private val descriptionText: String,
    private val primaryButtonLabel: String,
    private val secondaryButtonLabel: String,
    private val serviceId: String,
    private val navigationFragmentKey: String?
) : BottomSheetBehavior, KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so it is not part of the parcelled state; each
     * restored instance injects it anew.
     */
    private val navigationResultManager: NavigationResultManager by inject()

    /**
     * Each getter wraps the stored raw string in a new ResourceText.String on every access.
     */
    override val title: ResourceText
        get() = ResourceText.String(titleText)
    override val subtitle: ResourceText
        get() = ResourceText.String(descriptionText)
    override val primaryButtonText: ResourceText
        get() = ResourceText.String(primaryButtonLabel)
    override val secondaryButtonText: ResourceText
        get() = ResourceText.String(secondaryButtonLabel)

    /**
     * With a null key no result is sent, but the sheet still navigates up.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navigationFragmentKey?.let {
            navigationResultManager.sendResult(SuccessfulConfirmationDisconnectService(serviceId), it)
        }

        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the read order in Creator.createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        parcel.writeString(descriptionText)
        parcel.writeString(primaryButtonLabel)
        parcel.writeString(secondaryButtonLabel)
        parcel.writeString(serviceId)
        parcel.writeString(navigationFragmentKey)
    }

    class Creator : Parcelable.Creator<ServiceDisconnectionBottomSheetBehavior> {
        /**
         * The first five strings are asserted non-null, so a Parcel holding null for any of them
         * throws; only the key may be null.
         */
        override fun createFromParcel(parcel: Parcel) = ServiceDisconnectionBottomSheetBehavior(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ServiceDisconnectionBottomSheetBehavior>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceDisconnectionBottomSheetBehavior> = Creator()
    }
}
