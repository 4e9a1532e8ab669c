/*
 * Holds the immutable state of a detail screen: loading and progress flags, texts, service status
 * type, optional action button and domain details, plus a two-level category list. Every property
 * has a default, so a bare instance starts in LCEState.Loading. Being a data class, changes are
 * made with copy(), and equality compares every field.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail

import androidx.compose.runtime.Stable
import kz.talrevia.tumar.impl.domain.model.ActionButton
import kz.talrevia.tumar.impl.domain.model.ServiceStatus
import kz.talrevia.tumar.impl.domain.model.TumarSecureDetails
import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklist
import kz.talrevia.tumar.impl.presentation.model.TumarStatisticsBannerDvo
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * Nullable flags such as onSuspendSubscription have three states, with null kept apart from false.
 * The top-level subcategoryItems list is separate from each CategoryItem's subcategories, and
 * nothing here keeps the two in sync.
 */
@Stable
internal data class TumarUiState(
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val banner: String = String.empty,
    val title: String = String.empty,
    val serviceType: ServiceStatus.ServiceStatusType = ServiceStatus.ServiceStatusType.UNKNOWN,
    val connectionStatus: String = String.empty,
    val actionButton: ActionButton? = null,
    val onSuspendSubscription: Boolean? = null,
    val categoryItems: ImmutableList<CategoryItem> = immutableListOf(),
    val subcategoryItems: ImmutableList<CategoryItem.SubcategoryItem> = immutableListOf(),
    val isButtonLoading: Boolean = false,
    val isBlockingProgressVisible: Boolean = false,
    val status: LCEState.Status? = null,
    val throwable: Throwable? = null,
    val lceState: LCEState = LCEState.Loading,
    val tumarBanner: TumarStatisticsBannerDvo? = null,
    val tumarBlacklist: TumarBlacklist? = null,
    val description: TumarSecureDetails.Description? = null,
    val replenishment: TumarSecureDetails.BalanceReplenishment? = null,
) {
    /**
     * Subcategories default to an empty list, so a category built without them has no children.
     */
    @Stable
    data class CategoryItem(
        val id: Int,
        val title: String,
        val description: String,
        val enabled: Boolean,
        val subcategories: ImmutableList<SubcategoryItem> = immutableListOf(),
    ) {
        /**
         * Has no nested list of its own, so the tree is at most two levels deep.
         */
        @Stable
        data class SubcategoryItem(
            val id: Int,
            val title: String,
            val description: String,
            val enabled: Boolean,
        )
    }
}
