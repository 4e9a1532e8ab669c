/*
 * Kinds of page; the only value declared is MY_TARIFF.
 */
package kz.talrevia.content.options.api.root.domain.model

enum class PageType {
    MY_TARIFF
}
