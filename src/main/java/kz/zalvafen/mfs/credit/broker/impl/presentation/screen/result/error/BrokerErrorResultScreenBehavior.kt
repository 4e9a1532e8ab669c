/*
 * Drives the broker error result screen. The primary button, the secondary button and back all pop
 * the navigation stack back to the broker main screen. Banner, switcher and chevron events and the
 * extra actions fall through to the ResultScreenBehavior defaults. The navigator comes from Koin,
 * so only the ScreenDvo is written to and restored from the parcel.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.result.error

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.result.api.presentation.model.ExtraActionDvo
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import kz.zalvafen.result.api.presentation.model.SwitcherDvo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class BrokerErrorResultScreenBehavior(
    override val screen: ScreenDvo,
) : ResultScreenBehavior, KoinComponent {

    /**
     * Koin's inject resolves this lazily on first use. It is not part of the parcel and is
     * resolved again after the behavior is restored.
     */
    private val navigator: BrokerErrorResultScreenNavigator by inject()

    /**
     * Returns the interface default unchanged.
     */
    override val extraActions: List<ExtraActionDvo>
        get() = super.extraActions

    /**
     * Ignores actionType and action. Whatever the button carries, the user is sent back to the
     * main screen.
     */
    override suspend fun onPrimaryButtonClicked(
        actionType: Button.ActionType,
        action: String,
    ) {
        navigator.popBackToMainScreen()
    }

    override suspend fun onSecondaryButtonClicked(
        actionType: Button.ActionType,
        action: String,
    ) {
        navigator.popBackToMainScreen()
    }

    override suspend fun onBackPressed() {
        navigator.popBackToMainScreen()
    }

    /**
     * This and the next two overrides only delegate to the interface defaults.
     */
    override suspend fun onBannerClicked(banner: Banner) {
        super.onBannerClicked(banner)
    }

    override suspend fun onSwitcherChecked(dvo: SwitcherDvo): Boolean {
        return super.onSwitcherChecked(dvo)
    }

    override suspend fun onChevronClicked(dvo: ChevronDvo) {
        super.onChevronClicked(dvo)
    }

    /**
     * Zero, because no special objects such as file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Only screen is written, so createFromParcel must read exactly this one value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(screen, flags)
    }

    internal companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BrokerErrorResultScreenBehavior> = object : Parcelable.Creator<BrokerErrorResultScreenBehavior> {

            // Reads the ScreenDvo with this class's loader. The !! throws if the parcel yields
            // null.
            override fun createFromParcel(parcel: Parcel): BrokerErrorResultScreenBehavior {
                return BrokerErrorResultScreenBehavior(

                    screen = parcel.readParcelable(
                        BrokerErrorResultScreenBehavior::class.java.classLoader
                    )!!,
                )
            }

            override fun newArray(size: Int): Array<BrokerErrorResultScreenBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
