/*
 * Holds one navigation action from the FAQ search screen to the top-questions detail screen. It
 * carries no arguments, and the private constructor makes the companion factory the only way in.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import kz.evtedor.talrevia.R

class SearchFAQFragmentDirections private constructor() {
    companion object {
        fun actionFromSearchFaqFragmentToFaqTopQuestionsDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_from_searchFaqFragment_to_faqTopQuestionsDetailFragment)
    }
}
