/*
 * Connects a broker order to the shared OTP screen flow, so that sending and checking the code go
 * through the broker repository for this order. Navigation then follows the outcome: a successful
 * check opens the confirmation screen, and an API error that carries a screen opens a result
 * screen. The Koin dependencies are lazy and ignored by Parcelize, so only orderId is written to
 * the parcel. After a restore, each dependency is resolved again the first time it is used.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.otp

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.mfs.common.R
import kz.zalvafen.mfs.credit.broker.impl.domain.model.OrderConfirmation
import kz.zalvafen.mfs.credit.broker.impl.domain.repository.BrokerRepository
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerOtpAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.mapper.ScreenDvoMapper
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation.BrokerConfirmationLauncher
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.result.error.BrokerErrorResultScreenBehavior
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
internal class BrokerOtpBehavior(
    private val orderId: String,
) : OtpBehavior, KoinComponent {

    @IgnoredOnParcel
    override val navigator: BrokerOtpNavigator by inject()

    @IgnoredOnParcel
    private val brokerRepository by inject<BrokerRepository>()
    @IgnoredOnParcel
    private val resourceManager by inject<ResourceManager>()
    @IgnoredOnParcel
    private val analytics by inject<BrokerOtpAnalytics>()
    @IgnoredOnParcel
    private val screenDvoMapper by inject<ScreenDvoMapper>()

    /**
     * The repository sends the code for the order and returns a number that becomes the block
     * interval. The repository gives no OTP id, so otpId is left empty.
     */
    override suspend fun sendOtp(
        msisdn: String,
    ): SendOtpResult = SendOtpResult(
        message = resourceManager.getString(R.string.mfs_sent_otp_to_number, msisdn.toPhoneFormat()),
        otpId = String.empty,
        blockInterval = brokerRepository.sendOtp(orderId).toLong(),
    )

    /**
     * The otpId passed in is only handed back. The repository's confirmation is stored untyped in
     * result, and onOtpFinished casts it back.
     */
    override suspend fun verifyOtp(
        msisdn: String,
        otp: String,
        otpId: String,
    ): VerifyOtpResult = brokerRepository.confirmOtp(orderId, otp).let {
        VerifyOtpResult(
            otpId = otpId,
            msisdn = msisdn,
            result = it,
        )
    }

    override fun onOtpFinished(result: VerifyOtpResult) {
        // If the result is not an OrderConfirmation, the method returns early, with no navigation
        // and no analytics event.
        val orderConfirmation = result.result as? OrderConfirmation ?: return
        navigator.navigateToConfirmationScreen(
            BrokerConfirmationLauncher(
                orderId = orderId,
                title = orderConfirmation.title,
                subtitle = orderConfirmation.subtitle,
                iconUrl = orderConfirmation.iconUrl,
                timer = orderConfirmation.timer,
            )
        )
        // Success is reported only after the confirmation screen has been requested.
        analytics.onOtpResult(true)
    }

    override fun onVerifyOtpError(throwable: Throwable) {
        // Navigation happens only when the error is an ApiError whose errorState is
        // ErrorState.Screen. For any other throwable, only the failure event below is sent.
        val apiError = throwable as? ApiError
        val errorScreen = apiError?.errorState as? ErrorState.Screen
        if (errorScreen != null) {
            navigator.navigateToResultScreen(
                ResultLauncher(
                    behavior = BrokerErrorResultScreenBehavior(
                        screen = screenDvoMapper.map(errorScreen)
                    ),
                )
            )
        }
        // Runs on every verification error, whether or not an error screen was shown.
        analytics.onOtpResult(false)
    }
}
