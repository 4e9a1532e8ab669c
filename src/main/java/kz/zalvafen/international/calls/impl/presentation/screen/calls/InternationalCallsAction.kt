package kz.zalvafen.international.calls.impl.presentation.screen.calls

internal sealed interface InternationalCallsAction {
    internal data object OnBackPressed : InternationalCallsAction
    internal data object OnPullToRefresh : InternationalCallsAction
    internal data object OnSearchFocused : InternationalCallsAction
    /**
     * These ordinary classes compare by identity, so two actions carrying the same value are never
     * equal.
     */
    internal class OnSearchTextChanged(val text: String) : InternationalCallsAction
    internal class OnBannerClick(val serviceId: String) : InternationalCallsAction
    internal class OnConditionClicked(val url: String) : InternationalCallsAction
}
