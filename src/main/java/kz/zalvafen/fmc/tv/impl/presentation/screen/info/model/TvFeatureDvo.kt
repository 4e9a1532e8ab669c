/*
 * Plain UI data for one feature: code, icon, title, description.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.model

data class TvFeatureDvo(
    val code: String,
    val icon: String,
    val title: String,
    val description: String,
)
