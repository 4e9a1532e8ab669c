/*
 * Builds the conditions section of a lazy list as an object that can be passed wherever a
 * LazyListScope extension is expected. Invoking it on a scope appends, in order, a title row if a
 * title is set, an HTML description row if a description is set, and one data row per subscription
 * info model. Link clicks in the description become an OnInfoClicked(true) action sent through
 * onAction. Each invocation appends the same rows again from the constructor values.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import kz.talrevia.core.ui.compose.widget.text.HtmlText
import kz.talrevia.sharing.impl.donor.presentation.feature.details.model.SubscriptionInfoUiModel
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.extension.testTagAsId

private class ConditionsLazyListContent(
    private val title: String?,
    private val description: String?,
    private val items: List<SubscriptionInfoUiModel>,
    private val onAction: (SharingDonorDetailsAction) -> Unit,
) : LazyListScope.() -> Unit {

    /**
     * The item calls below run in order, so the title, description and condition rows appear in
     * that order.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.apply {

            // A null title adds no item at all, so the list never shows an empty title row.
            title?.let {
                item {
                    Text(
                        modifier = Modifier
                            .testTagAsId("SharingDonorDetailsScreenConditionsTitle")
                            .fillMaxWidth()
                            .padding(
                                horizontal = LocalAppTheme.sizing.sizeS,
                                vertical = LocalAppTheme.sizing.sizeXS
                            ),
                        text = title,
                        style = LocalAppTheme.typographies.mediumMedium,
                        color = LocalAppTheme.colors.colorText
                    )
                }
            }

            description?.let {
                item {
                    // This is keyed on onAction, so the same click lambda is reused across
                    // recompositions until a different onAction is passed.
                    val onInfoClicked = remember(onAction) {
                        { onAction(SharingDonorDetailsAction.OnInfoClicked(true)) }
                    }
                    HtmlText(
                        modifier = Modifier
                            .testTagAsId("SharingDonorDetailsScreenConditionsDescription")
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppTheme.sizing.sizeS),
                        text = it,
                        style = LocalAppTheme.typographies.smallRegular,
                        color = LocalAppTheme.colors.colorTextTertiary,
                        onLinkClick = onInfoClicked
                    )
                }
            }

            // Rows are added by count with no keys, so two models give positions 0 and 1, and each
            // row reads its model from the list by that position.
            items(items.size) {
                val item = items[it]

                // The icon is loaded asynchronously from item.icon and cropped to fit its bounds.
                DataWidget(
                    modifier = Modifier.testTagAsId("SharingDonorDetailsScreenConditionsItem"),
                    data = DataContentItem(
                        item.subtitle,
                        true,
                        title = item.title
                    ),
                    icon = rememberAsyncImagePainter(
                        model = item.icon,
                        contentScale = ContentScale.Crop
                    ),
                    backgroundColor = IconBackgroundColor.DEFAULT
                )
            }
        }

    }

}
