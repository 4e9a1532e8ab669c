/*
 * Runs the one-time-code step of a SIM-to-card transfer. Sending and confirming the code both go
 * to the repository, keyed by the transfer id. A verified result is logged to analytics and turned
 * into a success-screen launcher for the navigator. The object is Parcelable but carries only the
 * transfer id, so every collaborator is lazily injected through Koin and resolved again after the
 * object is rebuilt from a parcel.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardTransferResult
import kz.zalvafen.mfs.finance.impl.domain.repository.Sim2CardRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card.Sim2CardOtpAnalytics
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.BottomSheetDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * transferId is the only state kept across parcelling, and every repository call uses it.
 */
class Sim2CardOtpBehavior(private val transferId: Long) : OtpBehavior, KoinComponent {

    private val sim2CardRepository by inject<Sim2CardRepository>()
    private val screenDvoMapper by inject<ScreenDvoMapper>()
    private val extraActionDvoMapper by inject<ExtraActionDvoMapper>()
    private val bottomSheetDvoMapper by inject<BottomSheetDvoMapper>()
    private val analytics by inject<Sim2CardOtpAnalytics>()
    private val resourceManager by inject<ResourceManager>()

    override val navigator by inject<Sim2CardOtpNavigator>()

    /**
     * otpId is the repository's send result turned into a string. The message embeds the number
     * reformatted by toPhoneFormat.
     */
    override suspend fun sendOtp(msisdn: String): SendOtpResult =
        SendOtpResult(
            otpId = sim2CardRepository.sendOtp(transferId).toString(),
            message = resourceManager.getString(R.string.mfs_sent_otp_to_number, msisdn.toPhoneFormat()),
        )

    /**
     * otpId and msisdn are passed back unchanged. Only result comes from confirming the code
     * against the transfer.
     */
    override suspend fun verifyOtp(msisdn: String, otp: String, otpId: String): VerifyOtpResult =
        VerifyOtpResult(
            otpId = otpId,
            msisdn = msisdn,
            result = sim2CardRepository.confirmOtp(transferId, otp),
        )

    override fun onOtpFinished(result: VerifyOtpResult) {
        // A result that is not a Sim2CardTransferResult ends here, with no analytics event and no
        // navigation.
        val sim2CardResult = result.result as? Sim2CardTransferResult ?: return

        // Each result kind sends its own label, for example InProgress sends "progress".
        when (sim2CardResult) {
            is Sim2CardTransferResult.Success -> analytics.onOtpResult("success")
            is Sim2CardTransferResult.InProgress -> analytics.onOtpResult("progress")
            is Sim2CardTransferResult.CardError -> analytics.onOtpResult("error")
        }

        // No banner is loaded on the success screen after a card error
        navigator.navigateToSuccessScreen(
            launcher = sim2CardResult.data.createSuccessLauncher(
                shouldLoadBanner = sim2CardResult !is Sim2CardTransferResult.CardError
            )
        )
    }

    /**
     * Maps each part of the SuccessData into display models. A null bottomSheet stays null, and
     * every extra action is mapped in order.
     */
    private fun SuccessData.createSuccessLauncher(
        shouldLoadBanner: Boolean
    ): SuccessLauncher = SuccessLauncher(
        behavior = Sim2CardSuccessScreenBehavior(),
        pageCode = pageCode,
        screen = screenDvoMapper.map(screen),
        extraActions = extraActions.map(extraActionDvoMapper::map),
        bottomSheet = bottomSheet?.let(bottomSheetDvoMapper::map),
        shouldLoadBanner = shouldLoadBanner,
    )

    override fun describeContents(): Int = 0

    /**
     * Writes a single long, which createFromParcel must read back as the first value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(transferId)
    }

    companion object CREATOR : Parcelable.Creator<Sim2CardOtpBehavior> {

        override fun createFromParcel(source: Parcel): Sim2CardOtpBehavior =
            Sim2CardOtpBehavior(transferId = source.readLong())

        override fun newArray(size: Int): Array<Sim2CardOtpBehavior?> =
            arrayOfNulls(size)
    }
}
