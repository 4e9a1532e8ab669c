/*
 * Supplies the pager's pages, one for each StocksLauncher.Type entry, each a StocksFragment built
 * with a launcher of that type.
 */
package kz.talrevia.promotion.impl.presentation.screen.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kz.talrevia.promotion.impl.presentation.screen.stocks.StocksFragment
import kz.talrevia.promotion.impl.presentation.screen.stocks.StocksLauncher

internal class StocksPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The page count follows the enum, so adding a type adds a page, while the fragment's tab
     * titles cover only positions 0 and 1.
     */
    override fun getItemCount(): Int = StocksLauncher.Type.entries.size

    override fun createFragment(position: Int): Fragment {
        // Position indexes the entries in declaration order; for example, position 1 gives the
        // second type.
        val launcher = StocksLauncher(StocksLauncher.Type.entries[position])
        return StocksFragment(launcher)
    }
}
