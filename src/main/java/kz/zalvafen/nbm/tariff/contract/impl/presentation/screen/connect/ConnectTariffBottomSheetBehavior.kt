/*
 * Drives a bottom sheet that asks the user to connect a tariff. It supplies the sheet's texts and
 * optional badge, and reacts to its buttons according to the injected operator type. For Tele2,
 * the suspending primary handler calls the repository and sends ConnectSuccessTariffResult. For
 * Talrevia, the post-click navigation hook sends the ConnectTariffResult marker instead. The error
 * handler sends ConnectErrorTariffResult, and each button path ends with navigateUp; only the
 * constructor values travel through the Parcel, while the injected services are looked up from
 * Koin.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connect

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetBadge
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.TariffContractRepository
import kz.zalvafen.nbm.tariff.contract.impl.presentation.analytics.TariffContractAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ConnectTariffBottomSheetBehavior(
    private val titleText: String,
    private val subtitleText: String,
    private val primaryButtonLabel: String,
    private val secondaryButtonLabel: String,
    private val tariffId: String,
    private val tipDvo: TipDvo?,
) : BottomSheetBehavior, KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so these are not parceled and a copy rebuilt by
     * CREATOR gets them again from the container.
     */
    private val navigationResultManager by inject<NavigationResultManager>()
    private val tariffContractRepository by inject<TariffContractRepository>()
    private val operatorType by inject<OperatorType>()
    private val tariffContractAnalytics by inject<TariffContractAnalytics>()

    override val title: ResourceText
        get() = ResourceText.String(value = titleText)

    override val subtitle: ResourceText
        get() = ResourceText.String(value = subtitleText)

    override val primaryButtonText: ResourceText
        get() = ResourceText.String(value = primaryButtonLabel)

    override val secondaryButtonText: ResourceText
        get() = ResourceText.String(value = secondaryButtonLabel)

    /**
     * Empty when tipDvo is null, otherwise exactly one badge; a null iconUrl gives a badge without
     * an icon.
     */
    override val badges: List<BottomSheetBadge>
        get() = tipDvo?.let {
            listOf(
                BottomSheetBadge(
                    text = ResourceText.String(value = it.text),
                    type = it.type,
                    icon = it.iconUrl?.let(ResourceImage::Url)
                )
            )
        } ?: emptyList()

    override fun handleErrorStateOnPrimaryButtonClicked(
        throwable: Throwable,
        navController: NavController,
    ) {
        // Logged as a failure with the same event the Tele2 success path uses, before the result
        // is sent.
        tariffContractAnalytics.otherTarriffsOkClick(
            tariffId = tariffId,
            isSuccess = false
        )
        // Hands the throwable to whoever listens on the error key, then the sheet closes.
        navigationResultManager.sendResult(
            result = ConnectErrorTariffResult(
                throwable = throwable
            ),
            key = ConnectErrorTariffResult.RESULT_KEY
        )
        navController.navigateUp()
    }

    override suspend fun handlePrimaryButtonClicked() {
        // Only Tele2 does work in this suspending step; every other operator returns at once.
        when (operatorType) {
            OperatorType.Tele2 -> {
                // Suspends on the network call; if it throws, the success analytics and result
                // below are skipped and the exception leaves this method.
                val data = tariffContractRepository.connectTariff(
                    tariffId = tariffId
                )
                tariffContractAnalytics.otherTarriffsOkClick(
                    tariffId = tariffId,
                    isSuccess = true
                )
                // Sent only after connectTariff returned, so a listener always gets real tariff
                // data here.
                navigationResultManager.sendResult(
                    result = ConnectSuccessTariffResult(
                        data = data
                    ),
                    key = ConnectSuccessTariffResult.RESULT_KEY
                )
            }

            else -> Unit
        }
    }

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // The base behaviour runs first, before any operator-specific result is sent.
        super.onNavigateAfterPrimaryButtonClicked(navController = navController)
        // Talrevia sends the ConnectTariffResult marker without calling the repository. Every
        // operator then leaves the sheet.
        when (operatorType) {
            OperatorType.Talrevia -> {
                // Talrevia logs a different event from Tele2 and carries no success flag.
                tariffContractAnalytics.changeTarifPopUpConnectClick(
                    tariffId = tariffId
                )
                navigationResultManager.sendResult(
                    result = ConnectTariffResult,
                    key = ConnectTariffResult.RESULT_KEY
                )
            }

            else -> Unit
        }
        // Runs for every operator, after any result has been sent.
        navController.navigateUp()
    }

    /**
     * The secondary button only closes the sheet, with no analytics and no result.
     */
    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel: five strings, then an int flag,
     * then tipDvo's own fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleText)
        dest.writeString(subtitleText)
        dest.writeString(primaryButtonLabel)
        dest.writeString(secondaryButtonLabel)
        dest.writeString(tariffId)
        // 0 marks an absent tip and 1 a present one, because a nullable Parcelable cannot be
        // written directly this way.
        if (tipDvo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tipDvo.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConnectTariffBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel): ConnectTariffBottomSheetBehavior {
            // The five strings were written from non-null properties, so the non-null assertions
            // hold for parcels this class wrote.
            return ConnectTariffBottomSheetBehavior(
                titleText = parcel.readString()!!,
                subtitleText = parcel.readString()!!,
                primaryButtonLabel = parcel.readString()!!,
                secondaryButtonLabel = parcel.readString()!!,
                tariffId = parcel.readString()!!,
                tipDvo = if (parcel.readInt() == 0) null else TipDvo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ConnectTariffBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
