/*
 * Confirms a tariff reconnection in a bottom sheet. It is built from plain strings and an optional
 * list of tips, and exposes them as texts and badges. The primary button sends the singleton
 * confirmation result under navigationFragmentKey and then leaves the sheet. The secondary button
 * only leaves. The navigation result manager and analytics come from Koin through lazy injection.
 * The class writes itself to a Parcel with its own code, and the CREATOR rebuilds it through the
 * constructor, so both sides must keep the same field order.
 */
package kz.talrevia.tariff.impl.presentation.screen.tariff.reconnection

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.my.model.TipDvo
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetBadge
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Поведение нижнего листа подтверждения переподключения тарифа. */
class TariffReconnectionBottomSheetBehavior(
    title: String,
    description: String,
    private val tipsDvo: List<TipDvo>?,
    primaryButtonText: String,
    secondaryButtonText: String,
    private val navigationFragmentKey: String,
) : BottomSheetBehavior,
    KoinComponent {

    private val navigationResultManager: NavigationResultManager by inject()

    private val tariffAnalytics: TariffAnalytics by inject()

    /**
     * The view event is sent whenever the tip list is non-null, even when it is empty.
     * createFromParcel calls this constructor, so restoring the sheet from a parcel sends the
     * event again.
     */
    init {
        if (tipsDvo != null) {
            tariffAnalytics.myTariffReconnectOkView()
        }
    }

    override val title: ResourceText.String = ResourceText.String(title)

    override val subtitle: ResourceText.String = ResourceText.String(description)

    /**
     * This getter builds a new list on every access. A null tip list gives no badges, and a tip
     * without iconUrl gets a null icon.
     */
    override val badges: List<BottomSheetBadge> get() =
        tipsDvo?.map {
            BottomSheetBadge(
                text = ResourceText.String(it.text),
                type = it.type,
                icon = it.iconUrl?.let(ResourceImage::Url),
            )
        } ?: emptyList()

    override val primaryButtonText: ResourceText.String = ResourceText.String(primaryButtonText)

    override val secondaryButtonText: ResourceText.String = ResourceText.String(secondaryButtonText)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // Публикуем результат успешного подтверждения и закрываем нижний лист
        navigationResultManager.sendResult(
            result = SuccessfulConfirmationReconnectTariff,
            key = navigationFragmentKey,
        )
        // The result is sent first, and only then is the sheet popped.
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        // Закрываем нижний лист
        navController.navigateUp()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TariffReconnectionBottomSheetBehavior> =
            object : Parcelable.Creator<TariffReconnectionBottomSheetBehavior> {
                // Fields are read in exactly the order writeToParcel writes them. The !! assumes
                // each string was written, which holds because writeToParcel writes non-null
                // properties in those positions.
                override fun createFromParcel(source: Parcel): TariffReconnectionBottomSheetBehavior = TariffReconnectionBottomSheetBehavior(
                    title = source.readString()!!,
                    description = source.readString()!!,
                    tipsDvo = if (source.readInt() == 0) null else buildList {
                        val size = source.readInt()
                        repeat(size) {
                            add(parcelableCreator<TipDvo>().createFromParcel(source))
                        }
                    },
                    primaryButtonText = source.readString()!!,
                    secondaryButtonText = source.readString()!!,
                    navigationFragmentKey = source.readString()!!,
                )

                override fun newArray(size: Int): Array<TariffReconnectionBottomSheetBehavior?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title.value)
        dest.writeString(subtitle.value)
        // The local holds the whole list, not a size.
        val tipsSize = tipsDvo
        if (tipsSize == null) {
            dest.writeInt(0)
        } else {
            // The layout is a presence flag of 1, then the count, then each tip written by its own
            // writeToParcel. createFromParcel reads the tips back in this same order.
            dest.writeInt(1)
            dest.writeInt(tipsSize.size)
            tipsSize.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(primaryButtonText.value)
        dest.writeString(secondaryButtonText.value)
        dest.writeString(navigationFragmentKey)
    }
}
