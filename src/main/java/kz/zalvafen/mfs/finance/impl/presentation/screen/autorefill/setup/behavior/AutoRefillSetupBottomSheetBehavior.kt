/*
 * Shows a confirmation bottom sheet that either creates or deletes an auto-refill, with `mode`
 * choosing the texts and the primary-button action. The primary click calls the matching
 * repository. On create, it closes the sheet and opens a success result screen built from the
 * server's `Screen`. On delete, it publishes a result and pops two back-stack entries. Only
 * `mode`, `subscriberId` and `params` travel through the Parcel, while collaborators are injected
 * from Koin.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.behavior

import androidx.navigation.NavController
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.finance.impl.MfsAutoRefillMainNavGraphDirections
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.autorefill.AutoRefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.autorefill.AutoRefillAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillRequestParams
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.AutoRefillDeleteResult
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.success.api.domain.model.Screen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val ACTION_SHOW_AUTOPAY = "showAutopay"

@Parcelize
internal class AutoRefillSetupBottomSheetBehavior(
    private val mode: Mode,
    private val subscriberId: String = String.empty,
    private val params: AutoRefillRequestParams? = null,
) : BottomSheetBehavior, KoinComponent {

    /**
     * Chosen once at construction; every text getter and `handlePrimaryButtonClicked` branch on
     * it.
     */
    enum class Mode {
        CREATE, DELETE
    }

    @IgnoredOnParcel
    private val refillRepository: RefillRepository by inject()
    @IgnoredOnParcel
    private val autoRefillRepository: AutoRefillRepository by inject()
    @IgnoredOnParcel
    private val navigationResultManager: NavigationResultManager by inject()
    @IgnoredOnParcel
    private val autoRefillAnalytics: AutoRefillAnalytics by inject()
    @IgnoredOnParcel
    private val router: Router by inject()

    /**
     * False when `params` is null or its type is anything other than "BY_FEE". It is not
     * parcelled; on restore the constructor recomputes it from `params`.
     */
    @IgnoredOnParcel
    private val isByFee = params?.type == "BY_FEE"

    override val title: ResourceText
        get() = when (mode) {
            Mode.CREATE -> ResourceText.Res(R.string.mfs_auto_refill_confirm_bs_create_title)
            Mode.DELETE -> ResourceText.Res(R.string.mfs_auto_refill_confirm_bs_delete_title)
        }

    override val subtitle: ResourceText
        get() = when (mode) {
            // By-fee text gets one format argument (amount); the other text gets threshold first,
            // then amount, matching its placeholder order.
            Mode.CREATE -> if (isByFee) {
                ResourceText.Res(
                    R.string.mfs_auto_refill_confirm_bs_create_by_fee_description,
                    arrayOf(params?.amount.toString()),
                )
            } else {
                ResourceText.Res(
                    R.string.mfs_auto_refill_confirm_bs_create_description,
                    arrayOf(params?.threshold.toString(), params?.amount.toString()),
                )
            }

            Mode.DELETE -> ResourceText.Res(R.string.mfs_auto_refill_confirm_bs_delete_description)
        }

    override val primaryButtonText: ResourceText
        get() = when (mode) {
            Mode.CREATE -> ResourceText.Res(R.string.mfs_auto_refill_confirm_bs_create_yes)
            Mode.DELETE -> ResourceText.Res(R.string.mfs_auto_refill_confirm_bs_delete_yes)
        }

    /**
     * The same string is used in both modes.
     */
    override val secondaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.mfs_auto_refill_confirm_bs_delete_no)

    override suspend fun handlePrimaryButtonClicked() {
        when (mode) {
            Mode.CREATE -> handleCreate()
            Mode.DELETE -> handleDelete()
        }
    }

    /**
     * Forwards the throwable under "AUTO_REFILL_RESULT_KEY" before closing the sheet, so the
     * screen below can react to the failure.
     */
    override fun handleErrorStateOnPrimaryButtonClicked(
        throwable: Throwable,
        navController: NavController
    ) {
        navigationResultManager.sendResult(throwable, key = "AUTO_REFILL_RESULT_KEY")
        router.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        router.navigateUp()
    }

    private suspend fun handleCreate() {
        // With no params, nothing is requested and the sheet stays open.
        val params = this.params ?: return
        // If this throws, the analytics and navigation below are skipped and the exception leaves
        // `handlePrimaryButtonClicked`.
        val data = autoRefillRepository.createAutoRefill(params)

        autoRefillAnalytics.onCreateOnPopupButtonClick()

        // The sheet is popped first, so the result screen is pushed on top of the destination
        // beneath it.
        router.navigateUp()

        val direction = MfsAutoRefillMainNavGraphDirections.toMfsResultFragment(
            buildResultLauncher(data.screen)
        )

        router.navigate(direction)
    }

    /**
     * Only the first server button is used. Its action "showAutopay" makes the button return to
     * `autoRefillFragment` with `shouldSendResult = true`. Any other action, or no button at all,
     * returns there without sending a result. With no button, the title is an empty string.
     */
    private fun buildResultLauncher(screen: Screen): ResultLauncher.Success {
        val successButton = screen.buttons.firstOrNull()

        val successBtn = when (successButton?.action) {
            "showAutopay" -> ResultBtn(
                title = successButton?.title.orEmpty(),
                navigation = ResultNavigation.Custom(
                    destinationId = R.id.autoRefillFragment,
                    shouldSendResult = true,
                )
            )

            else -> ResultBtn(
                title = successButton?.title.orEmpty(),
                navigation = ResultNavigation.Custom(
                    destinationId = R.id.autoRefillFragment
                )
            )
        }

        return ResultLauncher.Success(
            firstBtn = successBtn,
            title = screen.title,
            subTitle = screen.subtitle,
        )
    }


    private suspend fun handleDelete() {
        // A failure here throws before any result is sent or navigation happens.
        refillRepository.deleteRefill(subscriberId)
        // The result is sent before popping, so it is already stored when the receiving
        // destination resumes.
        navigationResultManager.sendResult(
            AutoRefillDeleteResult(
                message = ResourceText.Res(R.string.mfs_auto_refill_delete_success),
            ),
            key = "AUTO_REFILL_DELETE_RESULT_KEY",
        )
        // The two pops remove the sheet and then the entry beneath it.
        router.navigateUp()
        router.navigateUp()
    }
}
