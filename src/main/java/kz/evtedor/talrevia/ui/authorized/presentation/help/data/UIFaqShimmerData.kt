/*
 * Supplies an untyped list of items for a list adapter.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.data

interface UIFaqShimmerData {
    fun getFaqShimmerData() : List<Any>
}
