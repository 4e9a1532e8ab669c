/*
 * Holds the state of the push categories screen as one immutable value; the defaults describe a
 * screen in LCEState.Loading with no categories or shimmer entries and the toolbar title string
 * resource.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import com.google.errorprone.annotations.Immutable
import androidx.compose.ui.unit.Dp
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.notifications.pushes.domain.model.Category
import kz.zalvafen.push.notification.R

/**
 * Fields change only by making a new value, for example with the data-class copy.
 */
@Immutable
data class PushCategoriesUiState(
    val categories: ImmutableList<Category> = immutableListOf(),
    val lceState: LCEState = LCEState.Loading,
    val shimmerList: ImmutableList<Dp> = immutableListOf(),
    val screenTitle: ResourceText = ResourceText.Res(R.string.push_notification_categories_toolbar_title),
    val isSecondAccountError: Boolean = false,
)
