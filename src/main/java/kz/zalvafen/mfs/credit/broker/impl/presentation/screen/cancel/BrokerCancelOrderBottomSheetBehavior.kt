/*
 * Defines a cancel-order bottom sheet built from plain constructor strings. Its primary button
 * passes a cancel action with resultKey to the navigation result manager and logs analytics. Both
 * buttons then close the sheet by navigating up. The class is Parcelable, and only its five
 * strings are written. The result manager and analytics come from Koin, so a restored copy looks
 * them up again.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.cancel

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerCancelOrderAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class BrokerCancelOrderBottomSheetBehavior(
    title: String,
    subtitle: String,
    primaryButtonText: String?,
    secondaryButtonText: String?,
    private val resultKey: String
) : BottomSheetBehavior, KoinComponent, Parcelable {

    /**
     * The constructor strings are kept under separate names because the interface's title,
     * subtitle and button properties of the same names return ResourceText wrappers built from
     * them.
     */
    private val titleValue = title
    private val subtitleValue = subtitle
    private val primaryButtonValue = primaryButtonText
    private val secondaryButtonValue = secondaryButtonText

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrokerCancelOrderBottomSheetBehavior> = object : Parcelable.Creator<BrokerCancelOrderBottomSheetBehavior> {
            // Reads the fields in the same order that writeToParcel writes them. Title, subtitle
            // and resultKey are asserted non-null, so a null there throws, while the two button
            // texts may come back null.
            override fun createFromParcel(parcel: Parcel) = BrokerCancelOrderBottomSheetBehavior(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                primaryButtonText = parcel.readString(),
                secondaryButtonText = parcel.readString(),
                resultKey = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<BrokerCancelOrderBottomSheetBehavior?>(size)
        }
    }

    /**
     * These are resolved lazily from Koin on first access and are never written to the parcel.
     */
    private val navigationResultManager: NavigationResultManager by inject()
    private val analytics: BrokerCancelOrderAnalytics by inject()

    override val title: ResourceText.String get() = ResourceText.String(titleValue)

    override val subtitle: ResourceText.String get() = ResourceText.String(subtitleValue)

    /**
     * A null primary text becomes an empty ResourceText, because this property is not nullable.
     */
    override val primaryButtonText: ResourceText.String get() = ResourceText.String(primaryButtonValue.orEmpty())

    /**
     * A null secondary text stays null, which the nullable type here allows.
     */
    override val secondaryButtonText: ResourceText.String? get() = secondaryButtonValue?.let(ResourceText::String)

    override suspend fun handlePrimaryButtonClicked() {
        // Passes the fixed action string together with resultKey to the result manager, then
        // records the click in analytics.
        navigationResultManager.sendResult("ACTION_CANCEL_ORDER", resultKey)
        analytics.onCancelApplicationClicked()
    }

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    /**
     * This only navigates up and sends no result, so closing the sheet this way passes on no
     * cancel action.
     */
    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel, so a new field has to go in at the same
     * position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(titleValue)
        writeString(subtitleValue)
        writeString(primaryButtonValue)
        writeString(secondaryButtonValue)
        writeString(resultKey)
    }
}
