/*
 * Hosts the refill balance Compose screen and connects it to RefillBalanceViewModel. UI state
 * flows down into RefillBalanceScreen, user actions go back through viewModel.action, and effects
 * from the view model become navigation calls or a contact-pick intent. Results from other screens
 * come back in as actions: a picked contact becomes OnContactPicked, a NavigationResultManager
 * result under REQUEST_KEY becomes OnNavigationResult, and a fragment result under the same key
 * becomes OnNewCardAdded. Both key-based listeners are bound to viewLifecycleOwner, so they are
 * registered in onViewCreated.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.common.presentation.compose.util.SetSoftInputModeDisposableEffect
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.common.ContactPicker
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance.RefillBalanceNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance.RefillBalanceNavigator
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val REFILL_BALANCE_REQUEST_KEY = "REFILL_BALANCE_REQUEST_KEY"

internal class RefillBalanceFragment : BaseComposeFragment() {

    override val applyInsets = false
    private val args: RefillBalanceFragmentArgs by navArgs()
    private val viewModel: RefillBalanceViewModel by viewModel {
        // When the arguments carry no launcher, a default one is built from this fragment's
        // destination id, so the view model always receives a non-null launcher.
        parametersOf(args.launcher ?: RefillBalanceLauncher(R.id.refillBalanceFragment))
    }
    /**
     * The injection parameters are evaluated on first access, which has to happen after the
     * fragment is attached, because requireContext and findNavController throw before then.
     */
    private val contactPicker: ContactPicker by inject { parametersOf(requireContext()) }
    private val navigator: RefillBalanceNavigator by inject { parametersOf(findNavController()) }
    private val navigationResultManager: NavigationResultManager by inject()
    /**
     * Registration happens in a property initializer, because activity result callbacks must be
     * registered before the fragment reaches STARTED.
     */
    private val contactLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_CANCELED) {
            // If no phone can be read from the intent, null is returned and no action is sent.
            contactPicker.getPhoneWithoutCountryCodeOrNull(result.data)?.let { phoneNumber ->
                viewModel.action(RefillBalanceAction.OnContactPicked(phoneNumber))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners end with the view lifecycle, so they are set up again each time the view
        // is recreated.
        initPickCardResultListener()
        initAddCardWebViewResultListener()
    }

    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        SetSoftInputModeDisposableEffect(Unit)

        // Starts one collection that lasts as long as Content stays in the composition. With
        // collectLatest, a newer effect cancels a handler that is still running, but handleEffect
        // does not suspend, so each effect is handled completely.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect -> handleEffect(effect) }
        }
        // Keyed on the view model, so recompositions pass the same function reference to the
        // screen instead of a new one each time.
        val onAction = remember(viewModel) { viewModel::action }
        RefillBalanceScreen(uiState = state, onAction = onAction)
    }

    /**
     * Maps each effect to a single call. Because RefillBalanceEffect is sealed, any new subtype
     * needs its own branch here. The card picker and the add-card page both receive REQUEST_KEY,
     * and that is how their results reach the two listeners set up in onViewCreated.
     */
    private fun handleEffect(effect: RefillBalanceEffect) {
        when (effect) {
            // This is the only effect not routed through the navigator.
            RefillBalanceEffect.OpenContactPicker -> openContactPicker()
            is RefillBalanceEffect.OpenCardPicker -> navigator.navigate(
                RefillBalanceNavigation.OpenCardPicker(
                    PickCardLauncher(
                        cards = effect.cards,
                        requestKey = REQUEST_KEY
                    )
                )
            )

            is RefillBalanceEffect.NavigateToResultPage -> navigator.navigate(
                RefillBalanceNavigation.ToResultPage(effect.resultLauncher)
            )

            is RefillBalanceEffect.NavigateToCodeValidation -> navigator.navigate(
                RefillBalanceNavigation.ToCodeValidationPage(effect.launcher)
            )

            is RefillBalanceEffect.ShowAddCardWebView -> navigator.navigate(
                RefillBalanceNavigation.ToAddCardWebViewPage(
                    link = effect.link,
                    requestKey = REQUEST_KEY
                )
            )

            is RefillBalanceEffect.NavigateToSuccessPage -> navigator.navigate(
                RefillBalanceNavigation.ToSuccessPage(
                    launcher = effect.launcher
                )
            )

            is RefillBalanceEffect.NavigateBack -> navigator.navigate(
                RefillBalanceNavigation.Back(
                    shouldSendResult = effect.shouldSendResult
                )
            )
        }
    }

    private fun openContactPicker() {
        // Asks the system to pick a contact, with the type limited to phone entries. The reply
        // arrives in contactLauncher.
        val intent = Intent(Intent.ACTION_PICK).apply {
            setDataAndType(ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
        }
        contactLauncher.launch(intent)
    }

    private fun initPickCardResultListener() {
        // Each value observed under REQUEST_KEY is forwarded unchanged as OnNavigationResult, and
        // the view model decides what it means.
        navigationResultManager.observeResult(REQUEST_KEY)
            .onEach { viewModel.action(RefillBalanceAction.OnNavigationResult(it)) }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    private fun initAddCardWebViewResultListener() {
        // The listener sits on the activity's fragment manager, so it receives results set there
        // under REQUEST_KEY. The bundle is ignored: any result counts as a new card being added.
        // The listener is removed when the view lifecycle is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(REQUEST_KEY, viewLifecycleOwner) { _, _ ->
            viewModel.action(RefillBalanceAction.OnNewCardAdded)
        }
    }

    private companion object {
        /**
         * Passed to the card picker and the add-card page as the key their results come back
         * under.
         */
        const val REQUEST_KEY = "REFILL_BALANCE_REQUEST_KEY"
    }
}
