/*
 * Hosts the regular payment screen in a fragment. It collects the view model's UI state with
 * lifecycle awareness, renders PaymentScreen from it, and sends every user action back to
 * viewModel.action. One-shot effects from the view model become snackbars or navigator calls.
 * Results returned by the payment method, confirmation, pick-item and identification screens are
 * merged into one flow and fed back as OnNavigationResult. Each onResume is also reported to the
 * view model as an action.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.common.presentation.compose.util.SetSoftInputModeDisposableEffect
import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentFragment
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodFragment
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item.PickItemLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val REGULAR_PAYMENT_NAVIGATION_KEY = "DEBT_ACCOUNT_PICK_ITEM_REQUEST_KEY"

class MfsPaymentFragment : BaseComposeFragment() {

	private val navigator: MfsPaymentNavigator by inject()
	/**
	 * Both this delegate and args are lazy, so args is read only on first access and the
	 * declaration order does not matter. The launcher from the navigation arguments is handed to
	 * the view model's constructor through Koin parameters.
	 */
	private val viewModel: MfsPaymentViewModel by viewModel { parametersOf(args.launcher) }
	private val args: MfsPaymentFragmentArgs by navArgs()
	private val navigationResultManager: NavigationResultManager by inject()

	override val applyInsets: Boolean = false

	@Composable
	override fun Content() {
		// Collection pauses while the lifecycle is below STARTED, and every new state emitted
		// after that causes a recomposition.
		val uiState by viewModel.uiState.collectAsStateWithLifecycle()
		// Remembered so one host state survives recompositions. The same instance is passed to
		// PaymentScreen, which displays the snackbars, and to handleEffect, which requests them.
		val snackbarHostState = remember { SnackbarHostState() }

		SetSoftInputModeDisposableEffect(Unit)

		// The Unit key runs this block once when Content enters composition and cancels it when
		// Content leaves. Result listeners are registered before effects are observed.
		LaunchedEffect(Unit) {
			// The listeners launch on viewLifecycleOwner rather than in this effect's coroutine,
			// so their lifetime follows the fragment view, not this composition.
			initResultListeners()
			observeEffect(viewModel.effect) { effect ->
				handleEffect(effect, snackbarHostState)
			}
		}

		PaymentScreen(
			uiState = uiState,
			onAction = viewModel::action,
			snackbarHostState = snackbarHostState
		)
	}

	override fun onResume() {
		super.onResume()
		// This also fires when returning from any page or dialog opened below, because this
		// fragment resumes each time.
		viewModel.action(PaymentAction.OnResume)
	}

	/**
	 * Suspending, because SnackbarHostState.showSnackbar suspends until the shown snackbar is
	 * dismissed or its action is taken.
	 */
	private suspend fun handleEffect(effect: PaymentEffect, snackbarHostState: SnackbarHostState) {
		// Most branches wrap the effect's own launcher into the matching MfsPaymentNavigation
		// destination. The pick-item branch builds its own launcher instead.
		when (effect) {
			is PaymentEffect.ShowSnackbar -> {
				// The snackbar type name is passed as the action label
				snackbarHostState.showSnackbar(
					message = effect.message.toStringValue(resources),
					actionLabel = effect.snackbarType.name
				)
			}
			PaymentEffect.Back -> navigator.navigate(MfsPaymentNavigation.Back)

			is PaymentEffect.OpenOtpPage -> navigator.navigate(MfsPaymentNavigation.ToOtpPage(effect.launcher))
			is PaymentEffect.OpenConfirmPaymentDialog -> navigator.navigate(MfsPaymentNavigation.ToConfirmPaymentDialog(effect.launcher))
			is PaymentEffect.OpenResultScreen -> navigator.navigate(MfsPaymentNavigation.ToResultScreen(effect.launcher))
			is PaymentEffect.OpenWarningPage -> navigator.navigate(MfsPaymentNavigation.ToWarningPage(effect.launcher))
			is PaymentEffect.OpenPickItemDialog -> onOpenPickItemDialog(effect.title, effect.pickItems)
			is PaymentEffect.OpenPaymentMethodsPage -> navigator.navigate(MfsPaymentNavigation.ToPaymentMethodPage(effect.launcher))
			is PaymentEffect.OpenTrustPayment -> navigator.navigate(MfsPaymentNavigation.ToTrustPaymentPage(effect.launcher))
			is PaymentEffect.OpenChooseRefillPage -> navigator.navigate(MfsPaymentNavigation.ToChooseRefillPage(effect.launcher))
			is PaymentEffect.OpenIdentityVerification -> navigator.navigate(MfsPaymentNavigation.ToIdentityVerification(effect.launcher))
			PaymentEffect.ClosePaymentFlow -> navigator.navigate(MfsPaymentNavigation.ClosePaymentFlow)
		}
	}

	private fun onOpenPickItemDialog(title: String, pickItems: List<PickItemUi>) {
		// The request key must be the one observed in initResultListeners. That way the item the
		// user picks returns to the view model as an OnNavigationResult.
		val launcher = PickItemLauncher(
			title,
			pickItems,
			DEBT_ACCOUNT_PICK_ITEM_REQUEST_KEY
		)
		navigator.navigate(MfsPaymentNavigation.ToPickItemDialog(launcher))
	}

	private fun initResultListeners() {
		// Two of these sources are keyed by fragment class names, so they only receive results
		// published under exactly those names. Each merged result is forwarded without checking
		// which key produced it, so the view model must tell them apart from the result itself.
		merge(
			navigationResultManager.observeResult(PaymentMethodFragment::class.java.name),
			navigationResultManager.observeResult(ConfirmPaymentFragment::class.java.name),
			navigationResultManager.observeResult(DEBT_ACCOUNT_PICK_ITEM_REQUEST_KEY),
			navigationResultManager.observeResult(IDENTIFICATION_WEB_VIEW_RESULT_KEY),
		).onEach { result ->
			viewModel.action(PaymentAction.OnNavigationResult(result))
		}.launchWithLifecycle(viewLifecycleOwner)
	}

	private companion object {
		/**
		 * These values are request keys matched by string. Changing one breaks the link with
		 * whichever screen publishes results under that key.
		 */
		const val DEBT_ACCOUNT_PICK_ITEM_REQUEST_KEY = "DEBT_ACCOUNT_PICK_ITEM_REQUEST_KEY"
		const val IDENTIFICATION_WEB_VIEW_RESULT_KEY = "IDENTIFICATION_WEB_VIEW_RESULT_KEY"
	}
}
