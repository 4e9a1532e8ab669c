/*
 * Hosts the stories screen in Compose: the view model's UI state is collected with lifecycle
 * awareness and drawn by StoriesScreen, which sends user actions back through viewModel::action.
 * One-shot effects from the view model become navigator calls that close the stories, close them
 * while handing back a button action, or open offer details. The view model is built with the
 * launcher from the navigation arguments, so it needs those arguments to be present.
 */
package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesActionType
import kz.zalvafen.communications.stories.impl.R
import kz.zalvafen.communications.stories.impl.presentation.navigation.StoriesNavigator
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StoriesFragment : BaseComposeFragment() {

    override val applyInsets = false

    private val args: StoriesFragmentArgs by navArgs()
    /**
     * Built lazily on first access, with the navigation launcher passed as a Koin parameter;
     * reading args here throws if the fragment was started without a launcher argument.
     */
    private val viewModel: StoriesViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: StoriesNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // not restarted on recomposition; it is cancelled when Content leaves composition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { handleEffect(it) }
        }

        StoriesScreen(state, viewModel::action)
    }

    private fun handleEffect(effect: StoriesEffect) {
        when (effect) {
            StoriesEffect.CloseStories -> navigator.closeStories()
            is StoriesEffect.HandleButtonAction -> {
                // The raw action type string is upper-cased before lookup, and null or
                // unrecognised values become UNKNOWN; the launcher's navigationResultKey is passed
                // along with the action.
                navigator.closeStories(
                    action = effect.action,
                    actionType = effect.actionType.toStoriesActionType(),
                    navigationResultKey = args.launcher.navigationResultKey
                )
            }

            is StoriesEffect.ShowOffer -> {
                navigator.showOffer(
                    DetailsLauncher(
                        offerId = effect.offerId,
                        toolbarTitle = String.empty,
                        destinationId = R.id.storiesFragment,
                        navigationIconRes = R.drawable.communications_ic_close_dark,
                        channel = COMMUNICATIONS_CHANNEL_STORIES
                    )
                )
            }
        }
    }
}

private const val COMMUNICATIONS_CHANNEL_STORIES = "Stories"

/** Maps a string to [StoriesActionType], falling back to [StoriesActionType.UNKNOWN]. */
internal fun String?.toStoriesActionType(): StoriesActionType =
    this?.uppercase()?.let { runCatching { StoriesActionType.valueOf(it) }.getOrNull() }
        ?: StoriesActionType.UNKNOWN
