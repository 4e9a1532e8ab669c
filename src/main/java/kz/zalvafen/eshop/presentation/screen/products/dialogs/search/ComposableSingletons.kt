/*
 * Keeps the search hint as a composable lambda stored in an object property, so one lambda
 * instance is created once and reused wherever it is passed. The hint renders on a single line,
 * truncated with an ellipsis, styled from the current theme.
 */
package kz.zalvafen.eshop.presentation.screen.products.dialogs.search

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.eshop.R

object ComposableSingletons {
    // Placeholder text of the product search field
    internal val searchHint: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.product_search_hint),
            softWrap = false,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.titleRegular,
        )
    }
}
