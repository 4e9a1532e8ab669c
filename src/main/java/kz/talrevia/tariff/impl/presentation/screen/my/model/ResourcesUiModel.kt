/*
 * Holds the state of a resources screen as immutable data classes: a loading flag, an optional
 * additional-resources block, a main block and an optional banner. Nested classes carry the
 * display strings and icons, plus domain enums, buttons and actions from ResourcePage.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType

/**
 * A model built with no arguments is the loading state: resourcesLoading is true, there is no
 * additional block or banner, and the main block is empty.
 */
data class ResourcesUiModel(
    val resourcesLoading: Boolean = true,
    val additionalResourcesBlock: AdditionalResourcesBlock? = null,
    val mainResourcesBlock: MainResourcesBlock = MainResourcesBlock(),
    val banner: MainResourcesBlock.Banner? = null
) {
    /**
     * By default this block starts collapsed and unblocked, with no texts and no resources.
     */
    data class AdditionalResourcesBlock(
        val isCollapsed: Boolean = true,
        val isBlocked: Boolean = false,
        val title: String? = null,
        val subtitle: String? = null,
        val resources: ImmutableList<Resource> = immutableListOf()
    )

    data class MainResourcesBlock(
        val isBlocked: Boolean = false,
        val title: String? = null,
        val subtitle: String? = null,
        val resources: ImmutableList<Resource> = immutableListOf()
    ) {
        /**
         * Although it is nested in MainResourcesBlock, a banner is held by
         * ResourcesUiModel.banner, not by the block.
         */
        data class Banner(
            val title: String,
            val type: ResourcePage.Banner.Type,
            val icon: String? = null,
            val button: Button? = null
        ) {
            /**
             * The type field picks the small-button style, while action keeps the domain
             * ResourcePage.Button.Action.
             */
            data class Button(
                val title: String,
                val type: SmallButtonType,
                val action: ResourcePage.Button.Action
            )
        }
    }

    /**
     * The title, remaining and expirationDate fields are plain strings. The buttons and the bottom
     * sheet keep their domain types, and no range is enforced on remainPercent.
     */
    data class Resource(
        val id: String,
        val type: ResourcePage.ResourceBlock.Resource.Type,
        val title: String,
        val expirationDate: String?,
        val remainPercent: Int,
        val remaining: String,
        val valueIcon: String?,
        val icons: ImmutableList<String>,
        val unlimitedServiceIcons: ImmutableList<String>,
        val buttons: ImmutableList<ResourcePage.Button>,
        val extendBottomSheet: ResourcePage.ResourceBlock.Resource.ExtendBottomSheet?
    )
}
