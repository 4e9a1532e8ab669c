/*
 * Maps a possibly null SuccessDataApiModel into SuccessData. It hands screen, extra actions and
 * bottom sheet to their own mappers, which also receive null input, and fills missing scalar
 * fields with fixed defaults.
 */
package kz.zalvafen.mfs.common.data.mapper.success

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.data.model.success.SuccessDataApiModel
import kz.zalvafen.mfs.common.domain.model.otp.MfsOtp
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.success.api.data.mapper.BottomSheetApiModelMapper
import kz.zalvafen.success.api.data.mapper.ExtraActionApiModelMapper
import kz.zalvafen.success.api.data.mapper.ScreenApiModelMapper

private const val MILLIS_IN_SECOND = 1000L

private const val DEFAULT_OTP_SEND_AGAIN_AVAILABLE_IN_MILLIS = 60_000L // 60 seconds

internal class SuccessDataApiModelMapper(
    private val screenApiModelMapper: ScreenApiModelMapper,
    private val extraActionApiModelMapper: ExtraActionApiModelMapper,
    private val bottomSheetApiModelMapper: BottomSheetApiModelMapper,
) : Mapper<SuccessDataApiModel?, SuccessData>() {
    /**
     * A null response still yields a full object: existInFavorites defaults to true, favoriteId to
     * 0, and id, pageCode and cardId to empty strings. Extra actions whose mapper returns null are
     * dropped.
     */
    override fun map(from: SuccessDataApiModel?): SuccessData {
        // OTP example: sendAgainAvailableInSeconds of 30 gives 30000 ms, and an absent value falls
        // back to 60000 ms. OTP is required only when the response says true.
        return SuccessData(
            id = from?.id.orEmpty(),
            existInFavorites = from?.existInFavorites ?: true,
            favoriteId = from?.favoriteId ?: 0,
            pageCode = from?.pageCode.orEmpty(),
            screen = screenApiModelMapper.map(from = from?.screen),
            extraActions = from?.extraActions?.mapNotNull { extraActionApiModel ->
                extraActionApiModelMapper.map(from = extraActionApiModel)
            }.orEmpty(),
            bottomSheet = bottomSheetApiModelMapper.map(from = from?.bottomSheet),
            otp = MfsOtp(
                sendAgainAvailableInMillis = from?.otp?.sendAgainAvailableInSeconds
                    ?.times(MILLIS_IN_SECOND)
                    ?: DEFAULT_OTP_SEND_AGAIN_AVAILABLE_IN_MILLIS,
                required = from?.otp?.required == true,
            ),
            cardId = from?.cardId.orEmpty(),
        )
    }
}
