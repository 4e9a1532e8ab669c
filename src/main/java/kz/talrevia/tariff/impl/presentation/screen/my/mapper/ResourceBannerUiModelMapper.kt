/*
 * Maps a domain page banner to the banner model nested in MainResourcesBlock. It converts the
 * optional button and translates the domain button type into the design system's small button
 * style.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.mapper

import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.talrevia.tariff.impl.presentation.screen.my.model.ResourcesUiModel.MainResourcesBlock
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType

class ResourceBannerUiModelMapper :
    Mapper<ResourcePage.Banner, MainResourcesBlock.Banner>() {

    override fun map(from: ResourcePage.Banner?): MainResourcesBlock.Banner? {
        // A null banner gives null, and a banner without a button keeps its button null. Title,
        // type, icon and the button action are copied unchanged.
        return from?.let { banner ->
            MainResourcesBlock.Banner(
                title = banner.title,
                type = banner.type,
                icon = banner.icon,
                button = banner.button?.let { button ->
                    MainResourcesBlock.Banner.Button(
                        title = button.title,
                        type = getSmallButtonType(button.type),
                        action = button.action
                    )
                }
            )
        }
    }

    /**
     * The when covers every enum value without an else branch, so a newly added domain type fails
     * compilation until it is mapped here. TEXT and SMALL_TEXT share the Text style, and UNKNOWN
     * falls back to Primary.
     */
    private fun getSmallButtonType(type: ResourcePage.Button.Type): SmallButtonType {
        return when (type) {
            ResourcePage.Button.Type.PRIMARY -> SmallButtonType.Primary
            ResourcePage.Button.Type.SECONDARY -> SmallButtonType.Secondary
            ResourcePage.Button.Type.TEXT -> SmallButtonType.Text
            ResourcePage.Button.Type.SMALL_TEXT -> SmallButtonType.Text
            ResourcePage.Button.Type.UNKNOWN -> SmallButtonType.Primary
        }
    }
}
