/*
 * Shows one offer picked by its navigation argument and lets the user accept or reject it.
 * onViewCreated asks the view model to load the offer, wires the button clicks, then collects view
 * state for the view's lifecycle. Offer data fills the banner, text and button styling before the
 * buttons are shown. A successful status change or any error leads to the result page through the
 * navigator. Loading states change nothing.
 */
package kz.zalvafen.notifications.pushes.presentation.offers

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import kz.zalvafen.core.ui.extension.collectInScope
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.fragment.BaseBindingFragment
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.notifications.pushes.domain.OfferStatusException
import kz.zalvafen.notifications.pushes.domain.model.OfferStatus
import kz.zalvafen.notifications.pushes.presentation.mappers.OfferResultUIMapper
import kz.zalvafen.notifications.pushes.presentation.navigation.OffersNavigator
import kz.zalvafen.notifications.pushes.presentation.offers.state.OfferViewState
import kz.zalvafen.push.notification.R
import kz.zalvafen.push.notification.databinding.FragmentOffersBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OfferFragment :
    BaseBindingFragment<FragmentOffersBinding>(FragmentOffersBinding::inflate, R.layout.fragment_offers) {

    private val navArgs by navArgs<OfferFragmentArgs>()
    private val viewModel: OfferViewModel by viewModel()
    /**
     * Koin's inject is lazy, so findNavController is first called when the navigator is first
     * used, which happens on a success or error state.
     */
    private val offersNavigator: OffersNavigator by inject { parametersOf(findNavController()) }
    private val offerResultMapper: OfferResultUIMapper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // offerId is the empty string when the argument was not passed, as OfferFragmentArgs reads
        // it.
        viewModel.onLaunch(navArgs.offerId)
        setupViewSubscriptions()
        setupViewModelSubscriptions()
    }

    private fun setupViewModelSubscriptions() {
        // Collection is tied to viewLifecycleOwner, so the handlers touch binding only while a
        // view exists.
        viewModel.viewState.collectInScope(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Data -> onDataFetched(state.data)
                is ViewState.Error -> onError(state.error)
                is ViewState.Loading -> {}
            }
        }
    }

    private fun setupViewSubscriptions() {
        with(binding) {
            // Accept and reject only send a status to the view model; the outcome comes back later
            // through viewState as ChangeOfferSuccess or Error.
            offerConnect.setOnSafeClickListener {
                viewModel.onChangeStatus(status = OfferStatus.ACCEPT)
            }
            offerCancel.setOnSafeClickListener {
                viewModel.onChangeStatus(status = OfferStatus.REJECT)
            }
            // Back goes straight to the NavController and skips offersNavigator.
            exchangeFormToolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun onDataFetched(viewState: OfferViewState) {
        when (viewState) {
            is OfferViewState.OfferDataFetched -> {
                with(binding) {
                    // The image request is queued, not awaited, so the title and description below
                    // are set before the banner loads.
                    Coil.imageLoader(offerBanner.context).enqueue(
                        ImageRequest.Builder(offerBanner.context)
                            .data(viewState.data.imageLink)
                            .target(offerBanner)
                            .build()
                    )
                    offerTitle.text = viewState.data.title
                    offerDescription.text = viewState.data.description
                    // Only "TELE_2" and "TALREVIA" restyle the buttons. Any other operator value
                    // keeps the backgrounds from the layout.
                    when (viewState.mobileOperator) {
                        "TELE_2" -> {
                            offerConnect.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.bg_tele2_primary_button)
                            offerCancel.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.bg_tele2_secondary_button)
                        }

                        "TALREVIA" -> {
                            offerConnect.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.bg_talrevia_primary_button)
                            offerCancel.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.bg_talrevia_secondary_button)
                        }
                    }
                    // The buttons are made visible only here, after the offer has been bound.
                    offerConnect.visibility = View.VISIBLE
                    offerCancel.visibility = View.VISIBLE
                }
            }

            is OfferViewState.ChangeOfferSuccess -> {
                // The success payload is passed unchanged as the result page argument.
                offersNavigator.navigateToOfferResultPage(viewState.data)
            }
        }
    }

    private fun onError(throwable: Throwable) {
        // Only OfferStatusException carries a status to map into a result model; any other error
        // opens the result page with a null argument.
        if (throwable is OfferStatusException) {
            offersNavigator.navigateToOfferResultPage(
                offerResultMapper.map(throwable.offerResultStatus)
            )
        } else {
            offersNavigator.navigateToOfferResultPage(null)
        }
    }

    companion object {

        const val KEY_SHOW_OFFER = "showOffer"
    }
}
