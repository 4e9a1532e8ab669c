/*
 * Confirms the deletion of a service refill in a bottom sheet. Its texts come from the constructor
 * strings and from the first primary and first secondary entries in the button list. Confirming
 * deletes the refill through the repository, records analytics, posts the returned text as a
 * navigation result and navigates back. A failure posts the throwable instead. Dependencies are
 * resolved lazily from Koin, so only the constructor data travels through the Parcel.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.behavior

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.model.button.ButtonDvo
import kz.zalvafen.mfs.finance.impl.domain.repository.ServiceRefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.refill.service.ServiceRefillAnalytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * These five constructor values are the whole parcelled state, and writeToParcel and CREATOR must
 * keep them in the same order.
 */
class DeleteRefillBottomSheetBehavior(
    private val refillId: String,
    private val serviceName: String,
    private val titleText: String,
    private val subtitleText: String,
    private val buttons: List<ButtonDvo>
) : BottomSheetBehavior, KoinComponent, Parcelable {

    /**
     * These are lazy Koin lookups that resolve nothing until first use, so a sheet rebuilt from a
     * Parcel gets its dependencies again on demand.
     */
    private val serviceRefillAnalytics: ServiceRefillAnalytics by inject()
    private val serviceRefillRepository: ServiceRefillRepository by inject()
    private val router: Router by inject()

    /**
     * Each takes the first match by type, or null if there is none; for example, with two PRIMARY
     * buttons the first one's title is used.
     */
    val primaryButton = buttons.find { it.type == Button.Type.PRIMARY }
    val secondaryButton = buttons.find { it.type == Button.Type.SECONDARY }

    private val navigationResultManager: NavigationResultManager by inject()

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.LeftSide

    override val title: ResourceText
        get() = ResourceText.String(titleText)

    override val subtitle: ResourceText
        get() = ResourceText.String(subtitleText)

    /**
     * A missing button yields an empty title rather than failing.
     */
    override val primaryButtonText: ResourceText
        get() = ResourceText.String(primaryButton?.title ?: "")
    override val secondaryButtonText: ResourceText
        get() = ResourceText.String(secondaryButton?.title ?: "")


    override suspend fun handlePrimaryButtonClicked() {
        // If this throws, none of the steps below run, so no success analytics, result or
        // navigation happen.
        val responseText = serviceRefillRepository.deleteRefill(refillId)
        serviceRefillAnalytics.onConfirmDeleteBtnClicked(serviceName, true)
        navigationResultManager.sendResult(responseText, "SERVICE_REFILL_DELETE_RESULT_KEY")
        // This path navigates up twice, while the error path navigates up only once.
        router.navigateUp()
        router.navigateUp()
    }

    override fun handleErrorStateOnPrimaryButtonClicked(throwable: Throwable, navController: NavController) {
        // The throwable is posted under a different key from the one the success text uses.
        navigationResultManager.sendResult(throwable, "SERVICE_REFILL_RESULT_KEY")
        serviceRefillAnalytics.onConfirmDeleteBtnClicked(serviceName, false)
        router.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        router.navigateUp()
    }

    override fun describeContents(): Int {
        // The flags are 0 because no file descriptors are written.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refillId)
        parcel.writeString(serviceName)
        parcel.writeString(titleText)
        parcel.writeString(subtitleText)
        // The count is written before the buttons so that createFromParcel knows how many to read
        // back.
        parcel.writeInt(buttons.size)
        buttons.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeleteRefillBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel): DeleteRefillBottomSheetBehavior {
            // The non-null assertions throw if a string was written as null.
            val id = parcel.readString()!!
            val serviceName = parcel.readString()!!
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!

            val buttonCount = parcel.readInt()
            val buttons = ArrayList<ButtonDvo>(buttonCount)
            for (i in 0 until buttonCount) {
                // This uses this class's loader to resolve ButtonDvo, and a null entry throws at
                // the assertion below.
                val button = parcel.readParcelable<ButtonDvo>(DeleteRefillBottomSheetBehavior::class.java.classLoader)
                buttons.add(button!!)
            }
            return DeleteRefillBottomSheetBehavior(
                id,
                serviceName,
                title,
                subtitle,
                buttons
            )
        }

        override fun newArray(size: Int): Array<DeleteRefillBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
