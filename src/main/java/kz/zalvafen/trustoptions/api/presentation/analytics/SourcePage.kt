/*
 * Lists the two pages that a trust-options launch can name as its source.
 */
package kz.zalvafen.trustoptions.api.presentation.analytics

enum class SourcePage {
    MAIN, MAIN_MFS
}
