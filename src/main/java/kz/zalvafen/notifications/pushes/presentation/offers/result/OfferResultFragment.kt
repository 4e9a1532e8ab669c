/*
 * Shows the result screen for an offer. It reads an optional status from the navigation arguments
 * and fills the title, subtitle, button label and icon from it. It also sets the toolbar title to
 * the operator name emitted by the view model. Toolbar navigation and the system back button both
 * go through the navigator with the status's isFromOfferInfo flag. The main button either pops one
 * destination or finishes the activity, depending on the status's buttonTo value.
 */
package kz.zalvafen.notifications.pushes.presentation.offers.result

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.Job

import kz.zalvafen.core.ui.extension.collectInScope
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.fragment.BaseBindingFragment
import kz.zalvafen.notifications.pushes.presentation.navigation.OffersNavigator
import kz.zalvafen.push.notification.R
import kz.zalvafen.push.notification.databinding.FragmentOfferResultBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OfferResultFragment :
    BaseBindingFragment<FragmentOfferResultBinding>(
        inflater = FragmentOfferResultBinding::inflate,
        layoutResId = R.layout.fragment_offer_result
    ) {

    private val navArgs: OfferResultFragmentArgs by navArgs()

    /**
     * Resolved lazily, so findNavController() only runs on first use, which here is inside click
     * and back callbacks after the view exists.
     */
    private val offersNavigator: OffersNavigator by inject { parametersOf(findNavController()) }
    private val viewModel: OfferResultViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewSubscriptions()
        setupViewModelSubscriptions()

        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        // It mirrors the toolbar handler, so both exits pass the same flag, or null when no status
        // was passed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            with(navArgs) {
                offersNavigator.navigateToBack(offerResultStatus?.isFromOfferInfo)
            }
        }
    }

    private fun setupViewSubscriptions() {
        with(binding) {
            offerResultToolbar.setNavigationOnClickListener {
                with(navArgs) {
                    offersNavigator.navigateToBack(offerResultStatus?.isFromOfferInfo)
                }
            }

            // With no status argument, the texts and icon keep whatever the layout defines, and
            // only the click handlers and toolbar title are applied.
            navArgs.offerResultStatus?.let { status ->
                offerResultStatusTitle.setText(status.title)
                offerResultStatusSubtitle.setText(status.subtitle)
                offersResultStatusBtn.setText(status.buttonName)

                // All three callbacks put the received drawable resource on the same icon view, so
                // the helper's decision for the status code only affects which resource arrives.
                OfferResultIconStatus.isStatusIconSuccess(
                    status.code,
                    { offerResultStatusIcon.setImageResource(it) },
                    { offerResultStatusIcon.setImageResource(it) },
                    { offerResultStatusIcon.setImageResource(it) }
                )
            }

            offersResultStatusBtn.setOnSafeClickListener {
                with(navArgs) {
                    // Any other buttonTo value, or a missing status, closes the whole activity
                    // instead of popping a single destination.
                    if (offerResultStatus?.buttonTo == "ShowOffer") {
                        // из показа основного оффера нужно просто вернуться
                        findNavController().popBackStack()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    private fun setupViewModelSubscriptions(): Job = with(binding) {
        // The toolbar title is replaced with mobileOperator on every state the view model emits.
        viewModel.state.collectInScope(viewLifecycleOwner) { state ->
            offerResultToolbar.title = state.mobileOperator
        }
    }
}
