/*
 * An immutable bundle of identifiers, favorite state, screen content, extra actions, OTP state and
 * card id. Only bottomSheet may be null.
 */
package kz.zalvafen.mfs.common.domain.model.success

import kz.zalvafen.mfs.common.domain.model.otp.MfsOtp
import kz.zalvafen.success.api.domain.model.BottomSheet
import kz.zalvafen.success.api.domain.model.ExtraAction
import kz.zalvafen.success.api.domain.model.Screen

data class SuccessData(
    val id: String,
    val existInFavorites: Boolean,
    val favoriteId: Long,
    val pageCode: String,
    val screen: Screen,
    val extraActions: List<ExtraAction>,
    val bottomSheet: BottomSheet?,
    val otp: MfsOtp,
    val cardId: String
) {
    companion object {
        /**
         * A zero constant kept beside favoriteId, for callers to assign or compare against.
         */
        const val NO_FAVORITE_ID: Long = 0
    }
}
