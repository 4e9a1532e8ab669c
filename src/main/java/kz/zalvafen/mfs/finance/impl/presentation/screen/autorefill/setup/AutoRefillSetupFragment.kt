/*
 * Hosts the auto-refill setup screen, which Compose renders from the view model's state while user
 * input and results from other screens become AutoRefillSetupAction calls on the view model.
 * Results arrive through three channels: a fragment result listener for a newly added card,
 * NavigationResultManager keys for interception results and picked cards, and an activity-result
 * launcher for a picked contact. Effects from the view model come back through handleEffect, which
 * navigates, opens the contact picker, shows snackbars, or publishes a save result before closing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.common.ContactPicker
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.AutoRefillNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.AutoRefillSaveResult
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AutoRefillSetupFragment : BaseComposeFragment() {

    private val args by navArgs<AutoRefillSetupFragmentArgs>()
    /**
     * The view model is built with the launcher from the navigation arguments.
     */
    private val viewModel: AutoRefillSetupViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: AutoRefillNavigator by inject { parametersOf(findNavController()) }
    private val navigationResultManager: NavigationResultManager by inject()
    private val contactPicker: ContactPicker by inject { parametersOf(requireContext()) }
    /**
     * Registered during field initialization, which satisfies the rule that activity-result
     * launchers are registered before the fragment is started. A cancelled result is ignored, and
     * if no phone number can be read from the returned data, no action is sent.
     */
    private val contactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data ->
            if (data.resultCode != Activity.RESULT_CANCELED) {
                val pickedNumber = contactPicker.getPhoneWithoutCountryCodeOrNull(data.data)
                pickedNumber?.let { viewModel.action(AutoRefillSetupAction.OnContactPicked(it)) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAddCardWebViewResultListener()
    }

    private fun initAddCardWebViewResultListener() {
        // The listener sits on the activity's fragment manager and is bound to the view lifecycle,
        // so it is registered again in each onViewCreated. Any result under this key triggers
        // OnNewCardAdded, whatever its bundle holds.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "AUTO_REFILL_ADD_CARD_RESULT_KEY",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.action(AutoRefillSetupAction.OnNewCardAdded)
        }
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackBarHostState = remember { SnackbarHostState() }

        // Runs once when Content enters composition, and the result flows are launched with the
        // view lifecycle owner.
        LaunchedEffect(Unit) {
            // Every value under this key is forwarded without filtering.
            navigationResultManager.observeResult("AUTO_REFILL_RESULT_KEY")
                .onEach {
                    viewModel.action(
                        AutoRefillSetupAction.OnInterceptionNavigationResult(
                            it
                        )
                    )
                }
                .launchWithLifecycle(viewLifecycleOwner)

            // Only AutoRefillPickCardResult values pass; results of any other type under this key
            // are dropped.
            navigationResultManager.observeResult("AUTO_REFILL_PICK_CARD_RESULT_KEY")
                .filterIsInstance<AutoRefillPickCardResult>()
                .onEach { viewModel.action(AutoRefillSetupAction.OnCardPicked(it)) }
                .launchWithLifecycle(viewLifecycleOwner)
            observeEffect(viewModel.effect) { handleEffect(it, snackBarHostState) }
        }

        AutoRefillSetupScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackBarHostState
        )
    }

    private suspend fun handleEffect(
        effect: AutoRefillSetupEffect,
        snackBarState: SnackbarHostState
    ) {
        when (effect) {
            is AutoRefillSetupEffect.OnClose -> navigator.closeScreen()
            is AutoRefillSetupEffect.OpenContactPicker -> openContactPicker()
            is AutoRefillSetupEffect.OpenBottomSheet -> navigator.openBottomSheet(effect.launcher)
            is AutoRefillSetupEffect.ShowSnackbar -> snackBarState.showSnackbar(
                message = effect.message,
                actionLabel = effect.snackbarType.name
            )

            is AutoRefillSetupEffect.BackToMainPageWithResult -> {
                // The message is resolved to plain text with this fragment's resources. The result
                // is sent before the screen closes, so the previous screen can receive it.
                navigationResultManager.sendResult(
                    key = "AUTO_REFILL_SAVE_RESULT_KEY",
                    result = AutoRefillSaveResult(effect.message.toStringValue(resources))
                )
                navigator.closeScreen()
            }
        }
    }

    private fun openContactPicker() {
        // Picking with the phone content type makes the picker return a phone entry, whose URI the
        // contact launcher callback then reads.
        val intent = Intent(Intent.ACTION_PICK).setDataAndType(
            ContactsContract.Contacts.CONTENT_URI,
            ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        )
        contactLauncher.launch(intent)
    }

}
