/*
 * Domain model of the home-internet main page produced by the mapper. It holds a caption, one
 * banner with buttons, and service entries that each carry an action type and an action.
 */
package kz.zalvafen.fmc.home.internet.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class MainPage(
    val caption: String,
    val banner: Banner,
    val items: List<Service>
) {
    data class Banner(
        val image: String,
        val title: String,
        val subtitle: String,
        val buttons: List<Button>
    )

    data class Service(
        val code: String,
        val title: String,
        val subtitle: String,
        val iconUrl: String,
        val actionType: String,
        val action: String
    )
}
