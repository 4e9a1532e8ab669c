/*
 * Composable lambdas for the insurance orders list: a title row for a lazy list item, and preview
 * bodies that render OrdersListScreen from mockUiState with an action handler that ignores every
 * action.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R

/**
 * Shared composable lambdas of the orders list screen: the list title item and two previews.
 */
internal object ComposableSingletonsOrdersListScreenKt {
    /**
     * The LazyItemScope receiver means this can only run as the content of a lazy list item.
     */
    val chooseEventTitle: @Composable LazyItemScope.() -> Unit = @Composable {
        // Padding, style and color are read from LocalAppTheme, so the title follows the current
        // theme.
        Text(
            modifier = Modifier
                .testTagAsId("InsuranceOrdersTextTitle")
                .padding(LocalAppTheme.spacing.paddingL),
            text = stringResource(R.string.mfs_insured_event_choose),
            style = LocalAppTheme.typographies.heading1Medium,
            color = LocalAppTheme.colors.colorText,
        )
    }

    val tele2PreviewContent: @Composable () -> Unit = @Composable {
        // The empty onAction drops every click, so the preview only shows state.
        OrdersListScreen(uiState = mockUiState(), onAction = {})
    }

    /**
     * Renders the same content as tele2PreviewContent, as a second preview.
     */
    val talreviaPreviewContent: @Composable () -> Unit = @Composable {
        OrdersListScreen(uiState = mockUiState(), onAction = {})
    }
}
