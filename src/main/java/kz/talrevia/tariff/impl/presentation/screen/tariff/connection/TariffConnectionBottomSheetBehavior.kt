/*
 * Turns a TariffConnectionInfoDvo into the texts, badges and button callbacks that a generic
 * bottom sheet expects, and reports the pressed button to the screen that opened it. Each button
 * click sends a ConnectionTariffResult through the injected NavigationResultManager under
 * navigationFragmentKey, then navigates up to leave the sheet. The behavior is itself Parcelable:
 * it writes the info object followed by the key, so it can be passed and restored as a navigation
 * argument.
 */
package kz.talrevia.tariff.impl.presentation.screen.tariff.connection

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetBadge
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TariffConnectionBottomSheetBehavior(
    private val tariffConnectionInfo: TariffConnectionInfoDvo,
    private val navigationFragmentKey: String,
) : BottomSheetBehavior, KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so it is never written to the parcel; a restored
     * instance injects it again.
     */
    private val navigationResultManager: NavigationResultManager by inject()

    override val title: ResourceText get() = ResourceText.String(tariffConnectionInfo.title)

    override val subtitle: ResourceText get() = ResourceText.String(tariffConnectionInfo.subtitle)

    override val description: ResourceText? get() = tariffConnectionInfo.description
        ?.let { ResourceText.String(it) }

    override val primaryButtonText: ResourceText get() = ResourceText.String(tariffConnectionInfo.primaryButtonText)

    override val secondaryButtonText: ResourceText get() = ResourceText.String(tariffConnectionInfo.secondaryButtonText)

    /**
     * Sends the primary action under navigationFragmentKey, and only then pops the sheet. The
     * action may be null.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navigationResultManager.sendResult(
            result = ConnectionTariffResult(
                action = tariffConnectionInfo.primaryButtonAction,
            ),
            key = navigationFragmentKey,
        )

        navController.navigateUp()
    }

    /**
     * Same flow as the primary button, but it carries secondaryButtonAction.
     */
    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navigationResultManager.sendResult(
            result = ConnectionTariffResult(
                action = tariffConnectionInfo.secondaryButtonAction,
            ),
            key = navigationFragmentKey,
        )

        navController.navigateUp()
    }

    /**
     * A null tips list gives an empty badge list. A tip without iconUrl gives a badge with no
     * icon.
     */
    override val badges: List<BottomSheetBadge> get() {
        return tariffConnectionInfo.tipsDvo?.map { tip ->
            BottomSheetBadge(
                text = ResourceText.String(tip.text),
                type = tip.type,
                icon = tip.iconUrl?.let { ResourceImage.Url(it) },
            )
        }.orEmpty()
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match createFromParcel: all of the nested info fields come first, then the
     * key string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        tariffConnectionInfo.writeToParcel(dest, flags)
        dest.writeString(navigationFragmentKey)
    }

    companion object CREATOR : Parcelable.Creator<TariffConnectionBottomSheetBehavior> {

        /**
         * The nested info is read with its own CREATOR so the parcel position moves past it before
         * the key is read. The key is asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel): TariffConnectionBottomSheetBehavior {
            return TariffConnectionBottomSheetBehavior(
                tariffConnectionInfo = TariffConnectionInfoDvo.CREATOR.createFromParcel(parcel),
                navigationFragmentKey = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TariffConnectionBottomSheetBehavior?> = arrayOfNulls(size)
    }
}
