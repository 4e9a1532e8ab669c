/*
 * A bottom sheet that lists support contact numbers and opens one when it is tapped. Once the view
 * exists, it attaches the list adapter and starts observing the view model's state. Only then does
 * it ask the view model to load, passing the `isShop` navigation argument. Loading shows the
 * spinner. Data hands the list to the adapter and hides the spinner. Error hides the spinner and
 * shows the message in a snackbar. A tapped item's link is parsed as a URI and opened with a view
 * intent.
 */
package kz.zalvafen.eshop.presentation.mnp.main.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import kz.zalvafen.eshop.databinding.DialogSupportContactNumbersBinding
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.models.content.SupportContactNumberData
import kz.zalvafen.eshop.presentation.theme.EshopBaseBottomSheetDialog

class SupportContactsDialog : EshopBaseBottomSheetDialog() {

    private val viewModel: SupportContactsViewModel by viewModel()
    private var _binding: DialogSupportContactNumbersBinding? = null
    /**
     * Throws if read outside the span from `onCreateView` to `onDestroy`, because `_binding` is
     * null there.
     */
    private val binding get() = _binding!!

    /**
     * The adapter is built with the fragment, and each click goes through `onContactNumberClicked`
     * with the item's link string.
     */
    private val contactNumbersAdapter = SupportContactNumberRVA(::onContactNumberClicked)
    private val args: SupportContactsDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogSupportContactNumbersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        startObserving()
        viewModel.onSupportContactsPageLaunched(args.isShop)
    }


    private fun initView() {
        binding.dialogSupportContactNumbersRecyclerView.adapter = contactNumbersAdapter
    }

    private fun startObserving() {
        // The observer is tied to the view's lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Error -> onError(viewState.error)
                is ViewState.Loading -> onLoading()
                is ViewState.Data -> handleSupportContactsViewState(viewState.data)
                else -> {

                }
            }
        }
    }

    private fun handleSupportContactsViewState(data: SupportContactsViewState) {
        when (data) {
            is SupportContactsViewState.SupportContactNumbersFetched -> {
                onSupportContactNumbersFetched(data.list)
            }
        }
    }

    private fun onSupportContactNumbersFetched(list: List<SupportContactNumberData>) {
        contactNumbersAdapter.submitList(list)
        onStopLoading()
    }


    private fun onError(e: Throwable) {
        onStopLoading()
        // If the throwable has a null message, `toString()` on it shows the literal text "null".
        showColoredSnackBar(e.message.toString())
    }

    private fun onLoading() {
        binding.dialogSupportContactNumbersLoading.root.isVisible = true

    }

    private fun onStopLoading() {
        binding.dialogSupportContactNumbersLoading.root.isVisible = false
    }

    private fun onContactNumberClicked(link: String) {
        // `startActivity` throws `ActivityNotFoundException` when no installed app can handle the
        // parsed URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }


}
