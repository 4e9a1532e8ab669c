/*
 * Holds one banner's title, subtitle, image and action, reusing Button.ActionType for the kind of
 * action.
 */
package kz.zalvafen.core.domain.model.banner

import kz.zalvafen.core.domain.model.button.Button

/**
 * Only buttonTitle and offerId may be null; priority is a plain Int with no range enforced here.
 */
data class Banner(
        val slug: String,
        val title: String,
        val subtitle: String,
        val imageModel: String,
        val buttonTitle: String?,
        val action: String,
        val actionType: Button.ActionType,
        val priority: Int,
        val offerId: Int?
)
