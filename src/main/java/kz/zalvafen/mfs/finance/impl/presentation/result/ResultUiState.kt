/*
 * Holds what the result screen renders: texts, buttons, result rows, an optional switcher and
 * banner, a failure flag and an icon. The view model builds it once from its launcher and
 * afterwards replaces only the switcher through copy. Optional parts are null when the result has
 * none.
 */
package kz.zalvafen.mfs.finance.impl.presentation.result

import kz.zalvafen.mfs.finance.impl.presentation.model.result.ResultItemUi
import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation

data class ResultUiState(
    val title: String = String.empty,
    val subTitle: String = String.empty,
    val firstBtn: ResultBtn = ResultBtn(),
    val resultItems: ImmutableList<ResultItemUi> = immutableListOf(),
    val secondBtn: ResultBtn? = null,
    val switcher: Switcher? = null,
    val banner: Banner? = null,
    val isFailure: Boolean = false,
    @DrawableRes val iconResId: Int? = null,
    val isContentCentered: Boolean = false
) {
    /**
     * Only isChecked changes after creation, when the user toggles the switcher.
     */
    data class Switcher(
        val title: String = String.empty,
        val isChecked: Boolean = false
    )

    /**
     * The code is sent to analytics when the banner is clicked, before onClickNavigation is
     * followed.
     */
    @Parcelize
    data class Banner(
        val title: String = String.empty,
        val subTitle: String = String.empty,
        val code: String = String.empty,
        val onClickNavigation: ResultNavigation
    ) : Parcelable
}
