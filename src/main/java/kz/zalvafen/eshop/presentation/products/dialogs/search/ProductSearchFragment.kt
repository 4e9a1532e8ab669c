/*
 * Runs a product search screen. Text typed into the input field is debounced and passed to
 * ProductSearchViewModel, and the view model's LiveData state is drawn as a result list, a
 * not-found layout, a loading overlay or a colored snackbar. The fragment is also the PullCallback
 * for the pull-to-reload list, so paging questions and load-more or refresh requests go to the
 * view model. Back, toolbar and product taps all go through the injected navigator. Views and the
 * starting query and sort type are set in onViewCreated before the state observer is attached.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import kz.zalvafen.core.ui.pagination.PullCallback
import kz.zalvafen.core.ui.text_watcher.DebounceTextChangeListener
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentProductSearchBinding
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductSearchPageNavigator
import kz.zalvafen.eshop.presentation.products.ProductRVA
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductSearchFragment :
    EshopBaseFragment<FragmentProductSearchBinding>(
        FragmentProductSearchBinding::inflate,
        R.layout.fragment_product_search
    ), PullCallback {

    private val viewModel: ProductSearchViewModel by viewModel()
    private val navArgs: ProductSearchFragmentArgs by navArgs()
    /**
     * Koin's inject is lazy, so findNavController() runs on the first navigate call, when the
     * fragment is already attached.
     */
    private val productCatalogueNavigator: ProductSearchPageNavigator by inject{
        parametersOf(findNavController())
    }
    /**
     * Lazy because requireContext() throws until the fragment is attached.
     */
    private val inputMethodManager: InputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Created with the fragment, so the adapter and its list outlive each view. A tapped product's
     * id goes to the details navigation.
     */
    private val productListAdapter = ProductRVA(onProductSelectedListener = { productId ->
        onProductSelected(productId)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        startObserving()
        // Tied to this fragment's lifecycle, so system back leaves through the navigator only
        // while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            productCatalogueNavigator.navigate(ProductSearchPageNavigateOption.NavigationBackToProductCataloguePage)
        }
    }

    /**
     * These four overrides are what the pull-to-reload widget registered in setAdapters asks and
     * calls while paging.
     */
    override fun hasLoadedAllItems(): Boolean {
        return viewModel.hadLoadedAllItems()
    }

    override fun isLoading(): Boolean {
        return viewModel.isLoading()
    }

    override fun onLoadMore() {
        viewModel.onLoadMore()
    }

    override fun onRefresh() {
        viewModel.onRefresh()
    }

    private fun initViews(){
        // The starting query is set before initSearchInputField adds the debounce listener, so
        // this setText does not reach that listener.
        initView(navArgs.searchQuery)
        setAdapters()
        setListeners()
        onHideLoading()
        initSearchInputField()
        viewModel.onProductSearchPageLaunched(navArgs.sortType)
    }

    private fun initView(searchQuery: String){
        // An empty query argument leaves the field as it is.
        if (searchQuery.isNotEmpty()){
            binding.fragmentProductSearchInputField.setText(searchQuery)
        }
        binding.fragmentEshopProductCataloguePageNotFoundLayout.visibility = View.GONE
        binding.fragmentProductSearchResultText.visibility = View.GONE
        binding.fragmentProductSearchInputClearInputButton.visibility = View.GONE
    }

    private fun setAdapters(){
        binding.fragmentProductSearchProductListPullToReload.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = productListAdapter
            // Registers this fragment as the callback, so pulls and scrolling to the end become
            // onRefresh and onLoadMore.
            initLoad(
                pullCallback = this@ProductSearchFragment
            )
        }
    }

    private fun setListeners() {
        binding.fragmentProductSearchTopAppBar.setNavigationOnClickListener {
            // Closes the keyboard before leaving so it does not stay open over the next page.
            inputMethodManager.hideSoftInputFromWindow(
                binding.fragmentProductSearchInputField.windowToken, 0)
            productCatalogueNavigator.navigate(ProductSearchPageNavigateOption.NavigationBackToProductCataloguePage)
        }
        binding.fragmentProductSearchInputClearInputButton.setOnClickListener {
            // Clearing goes through the listener added in initSearchInputField, the same way typed
            // text does.
            binding.fragmentProductSearchInputField.setText("")
        }
    }

    private fun initSearchInputField() {
        binding.fragmentProductSearchInputField.run {
            requestFocus()
            // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
            inputMethodManager.showSoftInput(binding.fragmentProductSearchInputField, InputMethodManager.SHOW_IMPLICIT)
            // Debounced search on every query change
            addTextChangedListener(
                DebounceTextChangeListener(
                    onTextChanged = { searchQuery ->
                        setClearButtonVisibility(searchQuery)
                        onLoading()
                        viewModel.onSearchProduct(query = searchQuery)
                    },
                    coroutineScope = viewLifecycleOwner.lifecycleScope
                )
            )
        }
    }

    private fun setClearButtonVisibility(searchQuery: String){
        binding.fragmentProductSearchInputClearInputButton.visibility =
            if (searchQuery.isNotEmpty()){
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun startObserving(){
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // view model keeps its state.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when(viewState){
                is ViewState.Data -> {
                    handleProductSearchPageState(viewState.data)
                }
                is ViewState.Loading -> {
                    onLoading()
                }
                is ViewState.Error -> {
                    onError(viewState.error)
                }
            }
        }
    }

    private fun handleProductSearchPageState(viewState: ProductSearchViewState){
        when(viewState){
            is ProductSearchViewState.ProductListChanged -> {
                onProductListChanges(viewState)
            }
            // NoProductsFound is matched as a single object, not by type.
            ProductSearchViewState.NoProductsFound -> {
                onProductsNotFound()
            }
        }
    }

    /**
     * submitList replaces the adapter's list. The count shows total, not the list size, so a total
     * of 120 with 20 items loaded reads as 120.
     */
    private fun onProductListChanges(viewState: ProductSearchViewState.ProductListChanged) {
        productListAdapter.submitList(viewState.productList)
        binding.fragmentProductSearchResultText.visibility = View.VISIBLE
        binding.fragmentProductSearchResultText.text = getString(
            R.string.product_catalogue_page_found_item_count,
            viewState.total
        )
        binding.fragmentEshopProductCataloguePageNotFoundLayout.visibility = View.GONE
        binding.fragmentProductSearchProductListPullToReload.visibility = View.VISIBLE
        // Tells the pull-to-reload widget the current load or refresh has finished.
        binding.fragmentProductSearchProductListPullToReload.setComplete()
        onHideLoading()
    }

    /**
     * Hides the list completely, so the adapter's old items are not shown under the zero-results
     * text.
     */
    private fun onProductsNotFound() {
        binding.fragmentProductSearchProductListPullToReload.visibility = View.GONE
        binding.fragmentEshopProductCataloguePageNotFoundLayout.visibility = View.VISIBLE
        binding.fragmentProductSearchResultText.visibility = View.VISIBLE
        binding.fragmentProductSearchResultText.text = getString(
            R.string.product_catalogue_page_found_item_count_zero
        )
        onHideLoading()
    }

    /**
     * Shown on each debounced query and on the Loading state. It is hidden again by data,
     * not-found or error.
     */
    private fun onLoading(){
        binding.fragmentProductSearchLoadingLayout.root.visibility = View.VISIBLE
    }

    private fun onHideLoading(){
        binding.fragmentProductSearchLoadingLayout.root.visibility = View.GONE
    }

    private fun onProductSelected(productId: Int){
        productCatalogueNavigator.navigate(ProductSearchPageNavigateOption.NavigationToProductDetailsPage(productId))
    }

    private fun onError(
        throwable: Throwable
    ) {
        onHideLoading()
        // A throwable with no message becomes the text "null", because toString() is called on the
        // nullable message.
        showColoredSnackBar(throwable.message.toString())
    }
}
