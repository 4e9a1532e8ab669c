/*
 * Provides the navigation action from the top questions screen to its detail screen, carrying no
 * arguments.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

/**
 * The private constructor means the class is used only through its companion factory.
 */
class FaqTopQuestionsFragmentDirections private constructor() {
    companion object {
        fun actionFromFaqTopQuestionsFragmentToFaqTopQuestionsDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_from_faqTopQuestionsFragment_to_faqTopQuestionsDetailFragment)
    }
}
