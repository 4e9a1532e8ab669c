/*
 * Holds the immutable screen state of the main finance page, and new states are made with copy.
 * Only operatorType is required, and text fields default to empty. The promo banner starts out
 * loading, while card mask, icon and forceUpdate start as null. The operator type also picks the
 * open-card banner drawable.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import kz.zalvafen.checkversion.api.domain.model.CheckVersionInfo
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner

@Stable
data class MainPageUiState(
    val operatorType: OperatorType,
    val cardId: String = String.empty,
    val phone: String = String.empty,
    val balance: String = String.empty,
    val promoBanner: PromoBanner? = null,
    val isPromoBannerLoading: Boolean = true,
    val cardMask: String? = null,
    val cardIconUrl: String? = null,
    val isOpenCardWidgetVisible: Boolean = false,
    val isCardBlocked: Boolean = false,
    val forceUpdate: CheckVersionInfo? = null,
) {
    @DrawableRes
    fun getOpenCardBannerIconResId(): Int {
        // This when is an expression, so it compiles only if every OperatorType value has a
        // branch; a new operator needs its own drawable here.
        return when (operatorType) {
            OperatorType.Tele2 -> R.drawable.ic_open_digital_card_tele2
            OperatorType.Talrevia -> R.drawable.ic_open_digital_card_talrevia
        }
    }
}
