/*
 * Shows one stock's details from a parcelable argument and lets the user accept the stock through
 * a confirmation dialog. onCreate takes the host activity's intent extras as its arguments and
 * subscribes to the shared view model's status, success and error streams. onViewCreated then
 * fills the views and wires the close and accept buttons. The dialog's callback hands the whole
 * stock to acceptStock.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.detail.native_

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.belrevo.core_application.utils.extensions.loadImageWithCache
import com.belrevo.core_application.utils.extensions.show

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentStocksDetailBinding
import kz.evtedor.talrevia.ui.authorized.data.models.StocksDTO
import kz.evtedor.talrevia.ui.authorized.data.models.StocksDetailDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.StockSharedViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.dialogs.GlobalCustomAlertDialog

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StockDetailNativeFragment : BaseFragment<FragmentStocksDetailBinding>(FragmentStocksDetailBinding::inflate) {

    /**
     * Koin scopes this view model to the host activity, so other fragments of that activity share
     * it.
     */
    private val viewModel : StockSharedViewModel by sharedViewModel()
    private var dialog: DialogFragment? = null

    /**
     * Reads the argument again on each call and gives null when there are no arguments or no such
     * key.
     */
    private fun getStockData(): StocksDTO? = arguments?.getParcelable("ARG_STOCK_WITH_NATIVE_DETAIL")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces any arguments with the activity's extras, so getStockData reads the stock from
        // the launching intent.
        activity?.intent?.extras?.let { arguments = it }

        // The fragment, not its view, is the lifecycle owner, so these observers stay active from
        // onCreate until the fragment is destroyed.
        viewModel.statusEventLiveData.observe(this,statusObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupListeners(viewBinding)
    }

    private fun setupView() {
        getStockData()?.details?.let { data ->
            initView(data)
        }
    }

    private fun setupListeners(binding: FragmentStocksDetailBinding) = binding.apply {
        headerViewDetail.leftIcon?.setOnClickListener {
            activity?.finishAndRemoveTask()
        }

        acceptButton.setOnClickListener {
            getStockData()?.let { showAcceptDialog(it) }
        }
    }

    private fun initView(data: StocksDetailDTO) = with(viewBinding) {
        headerViewDetail.setTitle(data.linkText ?: "")
        titleStocksTV.text = data.title ?: ""
        descriptionStocksTV.text = data.description ?: ""
        stocksImage.loadImageWithCache(data.image ?: "")
        periodStocksTV.text = data.period ?: ""

        // The accept row shows only when buttonAccept exists, and any null text field becomes an
        // empty string.
        acceptButtonContainer.visibility = if (data.buttonAccept != null) View.VISIBLE else View.GONE
        acceptButton.text = data.buttonAccept?.caption ?: ""
    }

    private fun showAcceptDialog(data: StocksDTO) {
        // Only the first action is read; an empty list gives no action data.
        val actionData = data.actions?.firstOrNull()?.data
        // A null title or subtitle is passed on as it is.
        dialog = GlobalCustomAlertDialog(
            actionData?.confirmationTitle,
            actionData?.confirmationSubtitle,
            getString(R.string.ok),
            getString(R.string.cancel)
        ) {
            viewModel.acceptStock(data)
        }
        dialog?.show(childFragmentManager)
    }

}
