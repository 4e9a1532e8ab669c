/*
 * Holds fixed composable lambdas for the history list screen, so each is created once and reused
 * instead of rebuilt on every recomposition. The loading, icon and empty-state pieces are values
 * passed to other composables, and the empty-state lambda uses the no-history icon lambda as its
 * icon slot. The last value draws the whole history screen in content state with a handler that
 * ignores every action.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R

/**
 * [ComposableSingletons] which are initialized only once and shared across your application.
 * */
object ComposableSingletons {

    /**
     * Wraps LoadingState so callers can pass the loading UI as a slot without allocating a new
     * lambda.
     */
    internal val loadingStateLambda: @Composable () -> Unit = {
        LoadingState()
    }

    /**
     * Draws the calendar icon in the StartContent receiver scope, and its null content description
     * marks it as decorative for accessibility.
     */
    internal val rightIconLambda: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
        val calendarIcon = painterResource(id = R.drawable.ic_mfs_calendar)
        Icon(
            painter = calendarIcon,
            contentDescription = null
        )
    }

    /**
     * Gray-tinted icon with a test tag, passed to emptyStateLambda as its icon.
     */
    internal val noHistoryIconLambda: @Composable () -> Unit = {
        val personIcon = painterResource(id = R.drawable.ic_mfs_no_history)
        Icon(
            painter = personIcon,
            contentDescription = null,
            tint = Color.Gray,
            modifier = Modifier.testTagAsId(
                "HistoryScreenEmptyStateIcon"
            )
        )
    }

    /**
     * Needs LazyItemScope because it is emitted as a list item; its title and subtitle come from
     * string resources, and its top padding comes from theme spacing.
     */
    internal val emptyStateLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyState(
            title = stringResource(R.string.mfs_no_history_title),
            subtitle = stringResource(R.string.mfs_no_history_sub_title),
            modifier = Modifier
                .padding(top = LocalAppTheme.spacing.padding2XL)
                .testTagAsId(
                    "HistoryScreenEmptyStateIcon"
                ),
            icon = noHistoryIconLambda
        )
    }

    /**
     * Supplies a content-state HistoryUiState and a no-op onAction, so any action the screen
     * dispatches has no effect.
     */
    internal val historyScreenLambda: @Composable () -> Unit = {
        HistoryScreen(
            uiState = HistoryUiState(
                LCEState.Content,
            ),
            onAction = { }
        )
    }
}
