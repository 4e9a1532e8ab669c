/*
 * Supplies a result screen's content and reacts to its two buttons. The primary button records an
 * analytics event and opens a browser on the offices URL; the secondary button returns to the
 * tariff list. Collaborators come from Koin rather than the constructor, so only the ScreenDvo
 * travels through the Parcel, and a restored instance resolves them again on first use.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.cancel

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.offices.OfficesUrlProvider
import kz.zalvafen.nbm.tariff.contract.impl.R
import kz.zalvafen.nbm.tariff.contract.impl.presentation.analytics.TariffContractAnalytics
import kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation.TariffContractNavigator
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior
import kz.zalvafen.result.api.presentation.model.ScreenDvo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CancelIinResultScreenBehavior(private val screenDvo: ScreenDvo): ResultScreenBehavior, KoinComponent, Parcelable {
    /**
     * Lazily resolved on first access, so these fields are not part of the parcelled state.
     */
    private val navigator by inject<TariffContractNavigator>()
    private val officesUrlProvider by inject<OfficesUrlProvider>()
    private val resourceManager by inject<ResourceManager>()
    private val tariffContractAnalytics by inject<TariffContractAnalytics>()

    override val screen: ScreenDvo
        get() = screenDvo

    /**
     * Both parameters are ignored; the analytics event is recorded before navigation starts.
     */
    override suspend fun onPrimaryButtonClicked(actionType: Button.ActionType, action: String) {
        tariffContractAnalytics.iinErrorOfficesClick()
        navigator.openBrowser(BrowserLauncher(
            resourceManager.getString(R.string.office_toolbar_text),
            officesUrlProvider())
        )
    }

    override suspend fun onSecondaryButtonClicked(actionType: Button.ActionType, action: String) {
        navigator.openTariffList()
    }

    /**
     * Writes only screenDvo, so createFromParcel must read exactly one Parcelable back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(screenDvo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelIinResultScreenBehavior> = object :
            Parcelable.Creator<CancelIinResultScreenBehavior> {
            // Uses this class's loader so the concrete ScreenDvo type can be found when reading.
            override fun createFromParcel(parcel: Parcel): CancelIinResultScreenBehavior =
                CancelIinResultScreenBehavior(parcel.readParcelable(CancelIinResultScreenBehavior::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<CancelIinResultScreenBehavior?> = arrayOfNulls(size)
        }
    }
}
