/*
 * This fragment shows a catalogue of mobile numbers that the user narrows by prefix tab, by
 * category and by a debounced search mask. User actions are passed to the view model. The view
 * model emits ViewState values that the single observer routes: category lists go to the category
 * adapter, and number lists go to the number adapter and hide the loading overlay. The loading
 * overlay is shown only by the fragment itself, when a load starts or a tab changes, and hidden
 * only on a number result or an error. Tapping a priced number records its price and opens the
 * cart with the campaign IDs taken from the navigation arguments.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.text_watcher.DebounceTextChangeListener
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentMobileNumbersCatalogueBinding
import kz.zalvafen.eshop.domain.model.ViewState
import kz.zalvafen.eshop.domain.model.mobile.numbers.CategoryData
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberData
import kz.zalvafen.eshop.presentation.navigation.mobile.numbers.MobileNumbersCatalogueNavigator
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart.MobileNumbersCartLauncher
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.adapters.CategoryRVA
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.adapters.MobileNumberRVA
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MobileNumbersCatalogueFragment :
    EshopBaseFragment<FragmentMobileNumbersCatalogueBinding>(
        FragmentMobileNumbersCatalogueBinding::inflate,
        R.layout.fragment_mobile_numbers_catalogue,
    ) {
    private val viewModel by viewModel<MobileNumbersCatalogueViewModel>()
    private val navigator by inject<MobileNumbersCatalogueNavigator>()

    private val navArgs by navArgs<MobileNumbersCatalogueFragmentArgs>()

    /**
     * The adapters are built with the fragment rather than the view, so the category adapter's
     * selection set persists until onSearchButtonClicked clears it.
     */
    private val categoryAdapter = CategoryRVA { category -> onCategoryChanged(category) }

    private val mobileNumberAdapter = MobileNumberRVA { mobileNumberData -> onMobileNumberSelected(mobileNumberData) }

    /**
     * This is lazy because requireContext throws until the fragment is attached; it is first used
     * when the search field is opened or hidden.
     */
    private val inputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before initTabLayout sends the first request to the view
        // model. The overlay shown by onStartLoading stays up until a number list or an error
        // arrives.
        initView()
        startObserving()
        setAdapters()
        initTabLayout()
        onStartLoading()
        initOnBackPressedListener()
    }

    private fun initView() {
        with(binding) {
            // Toolbar
            fragmentMobileNumbersCatalogueToolbar.setNavigationOnClickListener {
                // While the search field is open, the toolbar's back arrow closes search instead
                // of leaving the screen.
                if (fragmentMobileNumbersCatalogueSearchInputField.isVisible) {
                    hideSearchInputField()
                } else {
                    navigator.navigate(MobileNumbersCatalogueNavigateOption.NavigateBack)
                }
            }

            // Search button
            fragmentMobileNumbersCatalogueSearchButton.setOnClickListener { onSearchButtonClicked() }
        }
    }

    private fun setAdapters() {
        with(binding) {
            fragmentMobileNumbersCatalogueCategoryList.adapter = categoryAdapter
            fragmentMobileNumbersCatalogueNumbersList.adapter = mobileNumberAdapter
        }
    }

    /**
     * Each call shows the field, focuses it, asks for the soft keyboard and adds a debounced
     * watcher that forwards typed text to viewModel.onMaskChanged.
     */
    private fun initSearchInputField() {
        with(binding) {
            // Search input field
            fragmentMobileNumbersCatalogueSearchInputField.apply {
                isVisible = true
                requestFocus()
                inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                addTextChangedListener(
                    DebounceTextChangeListener(
                        scope = lifecycleScope,
                        onTextChangedCallback = viewModel::onMaskChanged,
                    ),
                )
            }
        }
    }

    private fun initTabLayout() {
        with(binding.fragmentMobileNumbersCataloguePrefixTabLayout) {
            // Each operator gets two prefix tabs, and the first of the pair is sent to the view
            // model as the starting prefix. For example, Tele2 gets 707 and 747 and launches with
            // 707.
            when (themeProvider.operatorType) {
                OperatorType.Talrevia -> {
                    addTab(newTab().setText(MobileNumberPrefix.PREFIX_708.getFormattedPrefix()))
                    addTab(newTab().setText(MobileNumberPrefix.PREFIX_700.getFormattedPrefix()))

                    viewModel.onMobileNumbersCatalogueLaunched(MobileNumberPrefix.PREFIX_708)
                }

                OperatorType.Tele2 -> {
                    addTab(newTab().setText(MobileNumberPrefix.PREFIX_707.getFormattedPrefix()))
                    addTab(newTab().setText(MobileNumberPrefix.PREFIX_747.getFormattedPrefix()))

                    viewModel.onMobileNumbersCatalogueLaunched(MobileNumberPrefix.PREFIX_707)
                }
            }

            // The listener is attached after the tabs are added, so the automatic selection of the
            // first tab does not reach onSelectedPrefixChanged; the initial prefix comes only from
            // onMobileNumbersCatalogueLaunched.
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // The prefix is recovered by parsing the tab's label. A label that
                        // getPrefixFromString cannot match is ignored, so no reload starts and the
                        // overlay is not shown.
                        val tabText = tab?.text ?: return
                        MobileNumberPrefix.getPrefixFromString(tabText.toString())?.let { prefix ->
                            viewModel.onSelectedPrefixChanged(prefix)
                            onStartLoading()
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                },
            )
        }
    }

    /**
     * This restores the title and search button and clears the typed text. It returns whether the
     * keyboard was hidden, which the toolbar handler does not use.
     */
    private fun hideSearchInputField(): Boolean {
        with(binding) {
            fragmentMobileNumbersCatalogueSearchInputField.setText(null)
            fragmentMobileNumbersCatalogueSearchInputField.isVisible = false
            fragmentMobileNumbersCatalogueTitle.isVisible = true
            fragmentMobileNumbersCatalogueSearchButton.isVisible = true

            return inputMethodManager.hideSoftInputFromWindow(
                fragmentMobileNumbersCatalogueSearchInputField.windowToken,
                0,
            )
        }
    }

    private fun onSearchButtonClicked() {
        with(binding) {
            // Search and category filtering are not combined. Category selection is cleared both
            // in the view model and in the adapter's own set. notifyDataSetChanged is needed
            // because the set is changed directly, outside submitList.
            viewModel.onClearSelectedCategories()
            categoryAdapter.selectedCategories.clear()
            categoryAdapter.notifyDataSetChanged()

            fragmentMobileNumbersCatalogueTitle.isVisible = false
            fragmentMobileNumbersCatalogueSearchButton.isVisible = false
        }

        initSearchInputField()
    }

    private fun startObserving() {
        // Loading emissions are ignored because the fragment drives the overlay itself.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Data -> handleMobileNumbersCatalogueViewState(viewState.data)
                is ViewState.Error -> onError(viewState.error)
                is ViewState.Loading -> return@observe
            }
        }
    }

    private fun handleMobileNumbersCatalogueViewState(mobileNumbersCatalogueViewState: MobileNumbersCatalogueViewState) =
        when (mobileNumbersCatalogueViewState) {
            is MobileNumbersCatalogueViewState.CategoryListFetched ->
                onCategoryListFetched(mobileNumbersCatalogueViewState.categoryList)

            is MobileNumbersCatalogueViewState.MobileNumberListFetched -> onMobileNumberListFetched(
                mobileNumbersCatalogueViewState.list,
                mobileNumbersCatalogueViewState.mask,
            )
        }

    private fun onCategoryListFetched(categories: List<CategoryData>) {
        categoryAdapter.submitList(categories)
    }

    /**
     * An empty list shows the not-found layout and leaves the adapter holding its previous items.
     * The mask is set before submitList so that rows bound from the new list use it.
     */
    private fun onMobileNumberListFetched(mobileNumbers: List<MobileNumberData>, selectedMask: String?) {
        binding.fragmentMobileNumbersCatalogueNotFoundLayout.isVisible = mobileNumbers.isEmpty()

        if (mobileNumbers.isNotEmpty()) {
            with(mobileNumberAdapter) {
                mask = selectedMask
                submitList(mobileNumbers)
            }
        }

        onStopLoading()
    }

    private fun onStartLoading() {
        binding.fragmentMobileNumbersCatalogueLoading.root.isVisible = true
    }

    private fun onStopLoading() {
        binding.fragmentMobileNumbersCatalogueLoading.root.isVisible = false
    }

    /**
     * The overlay is hidden first so that an error never leaves the spinner covering the screen.
     */
    private fun onError(throwable: Throwable) {
        onStopLoading()
        showColoredSnackBar(throwable)
    }

    private fun onCategoryChanged(selectedCategory: CategoryData) {
        viewModel.onCategorySelected(selectedCategory)
    }

    /**
     * The callback is owned by this fragment, so it is removed with the fragment. Unlike the
     * toolbar arrow, the system back press always leaves the screen, even while search is open.
     */
    private fun initOnBackPressedListener() = requireActivity().onBackPressedDispatcher.addCallback(this) {
        navigator.navigate(MobileNumbersCatalogueNavigateOption.NavigateBack)
    }

    private fun onMobileNumberSelected(mobileNumberData: MobileNumberData) {
        // A number with a null price is not selectable: nothing is recorded and no navigation
        // happens.
        mobileNumberData.price?.let { price ->
            viewModel.onPhoneNumberSelected(price)

            navigator.navigate(
                MobileNumbersCatalogueNavigateOption.NavigateToMobileNumberSalesCartPage(
                    launcher = MobileNumbersCartLauncher(
                        phoneNumber = mobileNumberData.phoneNumber,
                        phoneNumberPrice = price,
                        campaignId = navArgs.launcher.campaignIds,
                    ),
                ),
            )
        }
    }
}
