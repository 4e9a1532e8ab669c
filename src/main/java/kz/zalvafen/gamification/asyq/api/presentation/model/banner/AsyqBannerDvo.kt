/*
 * Banner screen model: a load state plus title and banner, defaulting to no title and empty text.
 */
package kz.zalvafen.gamification.asyq.api.presentation.model.banner

data class AsyqBannerDvo(
    val state: State,
    val title: String? = null,
    val banner: String = "",
) {
    enum class State {
        LOADING,
        DATA,
        ERROR,
    }
}
