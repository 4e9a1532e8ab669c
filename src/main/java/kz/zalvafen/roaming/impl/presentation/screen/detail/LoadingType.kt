/*
 * Lists the three kinds of loading indicator the service detail screen distinguishes.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail

enum class LoadingType {
    Shimmer,
    PullToRefresh,
    Blocking;
}
