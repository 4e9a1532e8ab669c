/*
 * Drives the buttons of an error result screen: the primary button sends the user to the tariff
 * list and the secondary one to the main screen, both through the injected navigator. Only the
 * ScreenDvo goes into a Parcel, so a restored instance gets its navigator from Koin again rather
 * than from saved state.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.young

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation.TariffContractNavigator
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class YoungErrorResultScreenBehavior(
    override val screen: ScreenDvo,
) : ResultScreenBehavior, KoinComponent, Parcelable {

    /**
     * Resolved from Koin on first use rather than in the constructor, so it is never parcelled.
     */
    private val navigator: TariffContractNavigator by inject()

    override suspend fun onPrimaryButtonClicked(actionType: Button.ActionType, action: String) {
        navigator.openTariffList()
    }

    override suspend fun onSecondaryButtonClicked(actionType: Button.ActionType, action: String) {
        navigator.openMain()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(screen, flags)
    }

    companion object CREATOR : Parcelable.Creator<YoungErrorResultScreenBehavior> {
        /**
         * Reads back the single parcelable that writeToParcel wrote; requireNotNull throws if it
         * is absent.
         */
        override fun createFromParcel(parcel: Parcel): YoungErrorResultScreenBehavior {
            return YoungErrorResultScreenBehavior(
                requireNotNull(parcel.readParcelable(YoungErrorResultScreenBehavior::class.java.classLoader)),
            )
        }

        override fun newArray(size: Int): Array<YoungErrorResultScreenBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
