/*
 * Maps each of the two screens to its lowercase screen name.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.main.operations

enum class Screen(val screenName: String) {
    MAIN_PAGE("main"),
    BALANCE_PAGE("balance")
}
