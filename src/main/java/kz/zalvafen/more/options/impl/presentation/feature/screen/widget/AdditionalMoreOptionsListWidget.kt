/*
 * Draws the column of more-options rows for the current operator and account. It first picks which
 * MoreOption entries to show, then draws each one as a banner with a tinted square icon and a
 * title, and reports taps through onOptionClick. Row order follows the declaration order of
 * MoreOption.entries, with the filtered entries removed. Titles and icons come from the two
 * private lookups at the end, and each must cover every MoreOption value.
 */
package kz.zalvafen.more.options.impl.presentation.feature.screen.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.more.options.api.domain.MoreOption
import kz.zalvafen.platform.more.options.api.R

@Composable
internal fun AdditionalMoreOptionsListWidget(
    isMainAccount: Boolean,
    operatorType: OperatorType,
    onOptionClick: (MoreOption) -> Unit,
    modifier: Modifier = Modifier
) {
    // Theme values are read once here and reused by every row, so all icons share one tint and the
    // spacing stays consistent.
    val iconColor = LocalAppThemeV3.color.iconViewIconDefault
    val spacing = LocalAppThemeV3.spacing

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(spacing.brandSpace400)
            .testTagAsId("MoreOptionsList"),
        verticalArrangement = Arrangement.spacedBy(spacing.brandSpace200)
    ) {
        // This `when` has no else branch, so a new OperatorType must be handled here before the
        // code compiles. MoreOption has nine entries, so Talrevia always shows seven rows.
        val options = when (operatorType) {
            // For Talrevia, details and FAQ are hidden whatever isMainAccount is.
            OperatorType.Talrevia -> MoreOption.entries.filter { it != MoreOption.DETAILS && it != MoreOption.FAQ }
            // Details, payment methods and settings are shown to the main account only
            OperatorType.Tele2 -> MoreOption.entries.filter { option ->
                when (option) {
                    // For Tele2 with isMainAccount false, these three options are dropped and six
                    // rows remain. For the main account, all nine are shown.
                    MoreOption.DETAILS,
                    MoreOption.PAYMENT_METHODS,
                    MoreOption.SETTINGS -> isMainAccount
                    else -> true
                }
            }
        }

        // The painter is resolved in the composable scope of each iteration and captured by the
        // icon lambda below, rather than being loaded inside it.
        options.forEach { option ->
            val painter = painterResource(id = option.getIconRes())
            BannerWrapper(
                item = DataContentItem(title = stringResource(option.getTitleRes())),
                modifier = Modifier.testTagAsId("MoreOption_${option.name}"),
                color = BannerWrapperDefaults.Color.Inverse,
                content = {
                    RightIcon(
                        startContent = {
                            IconWidget(
                                painter = painter,
                                background = IconBackground.Square(
                                    color = IconBackgroundColor.INVERSE,
                                    size = ColoredIconSize.Large
                                ),
                                colorFilter = ColorFilter.tint(iconColor)
                            )
                        },
                        onClick = { onOptionClick(option) }
                    )
                }
            )
        }
    }
}

/**
 * Maps each option to its title string. The resource names do not always match the option: FAQ
 * uses auth_help_chat and SUPPORT uses faq_support.
 */
private fun MoreOption.getTitleRes(): Int {
    return when (this) {
        MoreOption.DETAILS -> R.string.authorized_detail
        MoreOption.PAYMENT_METHODS -> R.string.more_items_payment_methods
        MoreOption.SETTINGS -> R.string.more_items_settings
        MoreOption.OFFICES -> R.string.more_items_offices
        MoreOption.MAP -> R.string.more_items_map
        MoreOption.CHANGE_ESIM -> R.string.more_items_change_sim
        MoreOption.NEWS -> R.string.more_items_news
        MoreOption.FAQ -> R.string.auth_help_chat
        MoreOption.SUPPORT -> R.string.faq_support
    }
}

/**
 * Maps each option to its drawable. Like the title lookup, it is exhaustive, so adding an option
 * requires an icon here too.
 */
private fun MoreOption.getIconRes(): Int {
    return when (this) {
        MoreOption.DETAILS -> R.drawable.ic_more_options_detailing
        MoreOption.PAYMENT_METHODS -> R.drawable.ic_more_options_payment_methods
        MoreOption.SETTINGS -> R.drawable.ic_more_options_settings
        MoreOption.OFFICES -> R.drawable.ic_more_options_offices
        MoreOption.MAP -> R.drawable.ic_more_options_maps
        MoreOption.CHANGE_ESIM -> R.drawable.ic_more_options_esim_change
        MoreOption.NEWS -> R.drawable.ic_more_options_news
        MoreOption.FAQ -> R.drawable.ic_more_options_faq
        MoreOption.SUPPORT -> R.drawable.ic_more_options_support
    }
}
