/*
 * Describes a bottom sheet that connects one service by its id when the primary button is pressed.
 * The success or error outcome is logged to analytics and posted as a ConnectQinoResult through
 * NavigationResultManager, keyed by that result class's name. The sheet then navigates up. The
 * object is Parcelable by hand: writeToParcel and CREATOR must read and write the same fields in
 * the same order. The injected dependencies are resolved through Koin rather than carried in the
 * parcel.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.behavior

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.service.api.domain.repository.FwaServicesRepository
import kz.zalvafen.fmc.tv.impl.presentation.analytics.FwaTvAnalytics
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.ConnectQinoResult
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvBottomSheetDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConnectQinoBottomSheetBehavior(
    val titleText: String,
    val subtitleText: String,
    val primaryButton: TvBottomSheetDvo.ButtonDvo?,
    val secondaryButton: TvBottomSheetDvo.ButtonDvo?,
    val serviceId : String
) : BottomSheetBehavior, KoinComponent {

    /**
     * These are resolved lazily through Koin on first use and are not written to the parcel, so an
     * instance rebuilt by CREATOR gets them again from Koin.
     */
    private val fwaServicesRepository : FwaServicesRepository by inject()
    private val navigationResultManager: NavigationResultManager by inject()
    private val analytics : FwaTvAnalytics by inject()

    override val title: ResourceText
        get() = ResourceText.String(titleText)

    override val subtitle: ResourceText
        get() = ResourceText.String(subtitleText)

    /**
     * A null button gives an empty label rather than a null one, and so does the secondary button
     * below.
     */
    override val primaryButtonText: ResourceText
        get() = ResourceText.String(primaryButton?.title ?: "")

    override val secondaryButtonText: ResourceText
        get() = ResourceText.String(secondaryButton?.title ?: "")

    override suspend fun handlePrimaryButtonClicked() {
        // If connectService throws, the analytics call and the result below are skipped in this
        // method, and the returned string becomes the success snackbar message.
        val successMessage = fwaServicesRepository.connectService(serviceId)
        analytics.onQinoConnectBottomSheetButtonClicked(true)
        // The key is the fully qualified name of ConnectQinoResult, so any listener must read the
        // result with that same key.
        navigationResultManager.sendResult(
            ConnectQinoResult(
                message = successMessage,
                snackbarType = SnackbarType.Success,
            ),
            ConnectQinoResult::class.java.name,
        )
    }

    override fun handleErrorStateOnPrimaryButtonClicked(throwable: Throwable,navController: NavController) {
        analytics.onQinoConnectBottomSheetButtonClicked(false)
        // A throwable without a message sends an empty error text.
        navigationResultManager.sendResult(
            ConnectQinoResult(
                message = throwable.message ?: "",
                snackbarType = SnackbarType.Error,
            ),
            ConnectQinoResult::class.java.name,
        )
        // This error handler closes the sheet itself, while success navigation is done in
        // onNavigateAfterPrimaryButtonClicked.
        navController.navigateUp()
    }

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleText)
        dest.writeString(subtitleText)
        // Each nullable button is written as an int flag, 0 for null or 1 followed by its own
        // parcel data, so createFromParcel can tell which buttons were present.
        if (primaryButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            primaryButton.writeToParcel(dest, flags)
        }
        if (secondaryButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            secondaryButton.writeToParcel(dest, flags)
        }
        dest.writeString(serviceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectQinoBottomSheetBehavior> = object : Parcelable.Creator<ConnectQinoBottomSheetBehavior> {
            override fun createFromParcel(parcel: Parcel): ConnectQinoBottomSheetBehavior {
                // The arguments are read in constructor order, which matches the write order
                // above. Each flag read decides whether ButtonDvo data follows it.
                return ConnectQinoBottomSheetBehavior(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcelableCreator<TvBottomSheetDvo.ButtonDvo>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<TvBottomSheetDvo.ButtonDvo>().createFromParcel(parcel),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ConnectQinoBottomSheetBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
