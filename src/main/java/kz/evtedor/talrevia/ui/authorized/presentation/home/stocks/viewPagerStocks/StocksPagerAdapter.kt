/*
 * Feeds a ViewPager2 with two pages, each a new ActualOrArchivalStocksFragment whose argument is
 * "ACTIVE" for position 0 and "ARCHIVED" for position 1.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.viewPagerStocks

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class StocksPagerAdapter(
    fragment: Fragment
): FragmentStateAdapter(fragment) {

    companion object {
        /**
         * Must equal stockTypes.size, or createFragment indexes past the array.
         */
        const val PAGE_COUNT = 2
        val stockTypes = arrayOf("ACTIVE", "ARCHIVED")
    }

    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): Fragment {
        val fragment =  ActualOrArchivalStocksFragment()
        fragment.arguments = bundleOf("ARG_STOCK_TYPE" to stockTypes[position])
        return fragment
    }
}
