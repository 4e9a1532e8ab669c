package kz.zalvafen.core.ui.model

/**
 * How a screen shows that it is loading.
 */
sealed class LoadingType {

    /**
     * A progress indicator over the screen.
     */
    data object Progress : LoadingType()
}
