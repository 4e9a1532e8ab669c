/*
 * Builds a new mutable list of ten separate UIFaqShimmer instances on each call. The list is typed
 * List<Any> so it can be placed directly into an adapter that holds mixed item types.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.data

import kz.evtedor.talrevia.ui.authorized.presentation.help.models.UIFaqShimmer

class UIFaqShimmerDataDelegate : UIFaqShimmerData {
    override fun getFaqShimmerData(): List<Any> {
        return mutableListOf<Any>().apply {
            add(UIFaqShimmer())
            add(UIFaqShimmer())
            add(UIFaqShimmer())
            add(UIFaqShimmer())
            add(UIFaqShimmer())
            add(UIFaqShimmer())
            add(UIFaqShimmer())
            add(UIFaqShimmer())
            add(UIFaqShimmer())
            add(UIFaqShimmer())
        }
    }

}
