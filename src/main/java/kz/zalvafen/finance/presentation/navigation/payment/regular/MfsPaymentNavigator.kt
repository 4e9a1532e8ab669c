/*
 * Turns each MfsPaymentNavigation event into one NavController call through the generated
 * Directions classes. navigate is the only public entry and hands off to one private helper per
 * event. The payment-list and phone-transfer routes use PaymentListFragmentDirections. All the
 * others use MfsPaymentFragmentDirections, so each route depends on that fragment's actions.
 * Events either bring finished launchers or raw values, which the helpers wrap into launchers or
 * UI models.
 */
package kz.zalvafen.finance.presentation.navigation.payment.regular

import androidx.navigation.NavController
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.finance.R
import kz.zalvafen.finance.domain.model.MfsOperationType
import kz.zalvafen.finance.domain.model.payment.regular.PickItem
import kz.zalvafen.finance.presentation.model.Operation
import kz.zalvafen.finance.presentation.model.PickItemUi
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi
import kz.zalvafen.finance.presentation.navigation.result.ResultNavigation
import kz.zalvafen.finance.presentation.payment.regular.categories.PaymentListFragmentDirections
import kz.zalvafen.finance.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.finance.presentation.payment.regular.payment.MfsPaymentFragmentDirections
import kz.zalvafen.finance.presentation.result.ResultBtn
import kz.zalvafen.finance.presentation.result.ResultLauncher
import kz.zalvafen.finance.presentation.sms.CodeValidationLauncher
import kz.zalvafen.finance.presentation.warning.WarningLauncher

/**
 * resourceManager is used only to resolve the return-to-main button label on the failure page.
 */
class MfsPaymentNavigator(
    private val navController: NavController,
    private val resourceManager: ResourceManager
) {

    fun navigate(navigation: MfsPaymentNavigation) {
        // Branches on the sealed class, so a new MfsPaymentNavigation subtype needs its own branch
        // here.
        when (navigation) {
            is MfsPaymentNavigation.ToCodeValidationPage -> {
                toCodeValidationPage(
                    operationTitle = navigation.operationTitle,
                    operation = navigation.operation
                )
            }

            is MfsPaymentNavigation.ToPickItemDialog -> {
                toPickItemDialog(
                    title = navigation.title,
                    pickItems = navigation.pickItems,
                    selectedItemCode = navigation.selectedItemCode
                )
            }

            is MfsPaymentNavigation.ToPaymentListPage -> {
                toPaymentListPage(
                    title = navigation.title,
                    code = navigation.code
                )
            }

            is MfsPaymentNavigation.ToConfirmPaymentDialog -> {
                toConfirmDialog(navigation.launcher)
            }

            is MfsPaymentNavigation.ToPaymentPage -> {
                toPaymentPage(navigation.service)
            }

            is MfsPaymentNavigation.ToFailurePage -> {
                toFailurePage()
            }

            is MfsPaymentNavigation.Back -> {
                navigateBack()
            }

            is MfsPaymentNavigation.ToPhoneTransferPage -> {
                toPhoneTransferPage()
            }

            is MfsPaymentNavigation.ToResultPage -> {
                toResultPage(navigation.launcher)
            }

            is MfsPaymentNavigation.ToWarningPage -> {
                toWarningPage(navigation.launcher)
            }
        }
    }

    private fun toCodeValidationPage(operationTitle: String, operation: Operation) {
        // The title and operation are bundled into a CodeValidationLauncher, which the action
        // takes as its only argument.
        val launcher = CodeValidationLauncher(operationTitle, operation)
        navController.safeNavigate(
            MfsPaymentFragmentDirections.toCodeValidationFragment(launcher)
        )
    }

    private fun toPickItemDialog(
        title: String,
        pickItems: List<PickItem>,
        selectedItemCode: String?
    ) {
        // Converts domain PickItem values to PickItemUi, copying only code and title, so they can
        // go to the dialog as an array argument. Order is kept, so the dialog lists items in the
        // same order as the event.
        val pickItemsUi = pickItems.map {
            PickItemUi(
                code = it.code,
                title = it.title
            )
        }
        // find returns the first item whose code equals selectedItemCode. If there are duplicate
        // codes, the earliest item wins. If no code matches, null is passed and the dialog opens
        // with nothing preselected.
        val selectedItem = pickItemsUi.find { it.code == selectedItemCode }
        navController.safeNavigate(
            MfsPaymentFragmentDirections.toPickItemDialogFragment(
                title,
                pickItemsUi.toTypedArray(),
                selectedItem
            )
        )
    }

    private fun toPaymentPage(service: PaymentServiceUi) {
        // Only the service is supplied; the action's second argument is passed as null.
        navController.safeNavigate(
            PaymentListFragmentDirections.toPaymentFragment(
                service,
                null
            )
        )
    }

    /**
     * The third argument of the list action is passed as null, so only title and code reach the
     * list screen.
     */
    private fun toPaymentListPage(title: String, code: String) {
        navController.safeNavigate(
            PaymentListFragmentDirections.toPaymentListFragment(
                title,
                code,
                null
            )
        )
    }

    /**
     * The launcher from the event is forwarded unchanged; no data is added here.
     */
    private fun toConfirmDialog(launcher: ConfirmPaymentLauncher) {
        navController.safeNavigate(
            MfsPaymentFragmentDirections.toConfirmPaymentFragment(launcher)
        )
    }

    /**
     * Shares the result action with toFailurePage; only the launcher differs.
     */
    private fun toResultPage(launcher: ResultLauncher) {
        navController.safeNavigate(
            MfsPaymentFragmentDirections.toResultFragment(launcher)
        )
    }

    /**
     * Builds the failure launcher here rather than taking one from the event. It is a ServiceError
     * for a PAYMENT operation with a single button that leads to ToMainPage. The button label is
     * read from resources each time this runs.
     */
    private fun toFailurePage() {
        navController.safeNavigate(
            MfsPaymentFragmentDirections.toResultFragment(
                ResultLauncher.Failure.ServiceError(
                    operationType = MfsOperationType.PAYMENT,
                    resultBtn = ResultBtn(
                        label = resourceManager.getString(R.string.mfs_result_return_to_main),
                        navigation = ResultNavigation.ToMainPage
                    )
                )
            )
        )
    }

    /**
     * The phone transfer action gets null as its only argument.
     */
    private fun toPhoneTransferPage() {
        navController.safeNavigate(
            PaymentListFragmentDirections.toPhoneTransferFragment(
                null
            )
        )
    }


    /**
     * Warnings open through the bottom-sheet action, with the caller's launcher passed as is.
     */
    private fun toWarningPage(launcher: WarningLauncher) {
        navController.safeNavigate(
            MfsPaymentFragmentDirections.toWarningBottomSheetFragment(launcher)
        )
    }

    private fun navigateBack() {
        // The Boolean that navigateUp returns is ignored, so a failed navigation up goes unnoticed
        // here.
        navController.navigateUp()
    }
}
