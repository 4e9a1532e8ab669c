/*
 * Hosts the stocks main screen, which has a header with a back icon and tabs over a pager of stock
 * lists. A back tap goes to the view model as an action. It comes back as a CloseScreen effect,
 * and only then does the navigator close the screen. The effect stream is observed in
 * onViewCreated, before the header and pager are set up.
 */
package kz.talrevia.promotion.impl.presentation.screen.main

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import kz.talrevia.promotion.impl.R
import kz.talrevia.promotion.impl.databinding.FragmentStocksMainBinding
import kz.talrevia.promotion.impl.presentation.navigation.StocksNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.fragment.BaseBindingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class StocksMainFragment :
    BaseBindingFragment<FragmentStocksMainBinding>(
        inflatedMethod = FragmentStocksMainBinding::inflate,
        contentLayoutId = R.layout.fragment_stocks_main,
    ) {

    private val viewModel by viewModel<StocksMainViewModel>()
    private val stocksNavigator by inject<StocksNavigator>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEffect(viewModel.effect, ::handleEffect)

        initView()
    }

    private fun handleEffect(effect: StocksMainEffect) {
        when (effect) {
            StocksMainEffect.CloseScreen -> {
                stocksNavigator.closeScreen()
            }
        }
    }

    private fun initView() = with(binding) {
        headerView.setLeftIcon(R.drawable.ic_back_arrow_black)
        // leftIcon is nullable; if it is null after setLeftIcon, no tap listener is attached and
        // the back icon does nothing.
        headerView.leftIcon?.setOnClickListener {
            viewModel.action(StocksMainAction.OnCloseClick)
        }

        // The adapter is built from this fragment, so the pages are child fragments tied to this
        // fragment's lifecycle.
        val adapter = StocksPagerAdapter(this@StocksMainFragment)

        stocksViewPager.adapter = adapter

        // Titles are set by position only, so 0 and 1 must follow the order of the
        // StocksLauncher.Type entries the adapter uses; any third entry would get a tab with no
        // text.
        TabLayoutMediator(tabLayout, stocksViewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = resources.getString(R.string.stocks_actual)
                }
                1 -> {
                    tab.text = resources.getString(R.string.stocks_archival)
                }
            }
        }.attach()
    }
}
