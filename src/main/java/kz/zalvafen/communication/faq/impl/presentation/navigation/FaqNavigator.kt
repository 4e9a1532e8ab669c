/*
 * Converts FAQ navigation requests into calls on the shared Router. Screen destinations receive a
 * launcher object in the bundle under the key "launcher". The details screen uses generated
 * directions instead. Contacts open through an external ACTION_VIEW intent. The router is the only
 * state, so the methods can be called in any order.
 */
package kz.zalvafen.communication.faq.impl.presentation.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import kz.zalvafen.communication.faq.api.presentation.screen.categories.FaqCategoriesLauncher
import kz.zalvafen.communication.faq.api.presentation.screen.details.DetailsLauncher
import kz.zalvafen.communication.faq.api.presentation.screen.questions.QuestionsTypeLauncher
import kz.zalvafen.communication.faq.impl.R
import kz.zalvafen.communication.faq.impl.presentation.screen.questions.QuestionsFragmentDirections
import kz.zalvafen.core.ui.navigation.Router
import timber.log.Timber

class FaqNavigator(
    private val router: Router,
) {

    fun openCategoryScreen(type: String, destinationId: Int?) {
        router.navigate(
            resId = R.id.questionsFragment,
            args = bundleOf("launcher" to QuestionsTypeLauncher(type = type)),
            navOptions = navOptions {
                // A null destinationId adds no popUpTo, so the questions screen is pushed onto the
                // existing back stack. Otherwise, entries above destinationId are removed and
                // destinationId itself stays, because inclusive is false.
                destinationId?.let {
                    popUpTo(destinationId) {
                        inclusive = false
                    }
                }
            },
        )
    }

    /**
     * Navigates to the FAQ nav graph as a whole rather than to a single fragment.
     */
    fun openCategoriesScreen(launcher: FaqCategoriesLauncher) {
        router.navigate(
            resId = R.id.faq_nav_graph,
            args = bundleOf("launcher" to launcher),
        )
    }

    fun closeScreen() {
        router.navigateUp()
    }

    fun openDetailsScreen(detailsLauncher: DetailsLauncher) {
        router.navigate(
            directions = QuestionsFragmentDirections.toDetails(detailsLauncher = detailsLauncher),
        )
    }

    /**
     * Uses the same back-stack rule as openCategoryScreen, with no arguments.
     */
    fun openContactsScreen(destinationId: Int?) {
        router.navigate(
            resId = R.id.contactsFragment,
            args = null,
            navOptions = navOptions {
                destinationId?.let {
                    popUpTo(destinationId) {
                        inclusive = false
                    }
                }
            },
        )
    }

    /**
     * The contact string is parsed as a URI and handed to whatever app can view it. If no app can,
     * the exception is logged and nothing opens.
     */
    fun openIntentAction(contact: String) {
        try {
            router.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(contact) })
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
