/*
 * Shows stocks in a two-tab pager. The pager gets a StocksPagerAdapter bound to this fragment, and
 * a TabLayoutMediator keeps the tab strip in step with the pager and names the tabs.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks

import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayoutMediator

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentStocksBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.viewPagerStocks.StocksPagerAdapter

class StocksFragment : BaseFragment<FragmentStocksBinding>(
    FragmentStocksBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = with(viewBinding) {
        val adapter = StocksPagerAdapter(this@StocksFragment)
        stocksViewPager.adapter = adapter
        // The mediator runs this block for each page position, and positions other than 0 and 1
        // get no tab text. attach() must come after the pager has its adapter, or
        // TabLayoutMediator throws.
        TabLayoutMediator(tabLayout, stocksViewPager) { tab, position ->
            when(position) {
                0 -> tab.text = resources.getString(R.string.stocks_actual)
                1 -> tab.text = resources.getString(R.string.stocks_archival)
            }
        }.attach()
    }
}
