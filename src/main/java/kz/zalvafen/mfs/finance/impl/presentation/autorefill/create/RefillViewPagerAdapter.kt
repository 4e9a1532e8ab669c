/*
 * Supplies a two-page ViewPager2 with fragments: the tariff refill page at position 0 and the
 * balance refill page at position 1.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance.RefillByBalanceFragment
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff.RefillByTariffFragment

/**
 * This count must match the positions handled in createFragment, because any other position
 * throws.
 */
private const val TAB_COUNT = 2

private const val REFILL_BY_TARIFF_POSITION = 0

private const val REFILL_BY_BALANCE_POSITION = 1

/**
 * Pages are tied to the lifecycle of the hosting fragment, while their transactions go through the
 * given fragmentManager.
 */
internal class RefillViewPagerAdapter(
    fragment: Fragment,
    fragmentManager: FragmentManager
) : FragmentStateAdapter(fragmentManager, fragment.lifecycle) {

    override fun getItemCount(): Int = TAB_COUNT

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            REFILL_BY_TARIFF_POSITION -> RefillByTariffFragment()
            REFILL_BY_BALANCE_POSITION -> RefillByBalanceFragment()
            else -> throw UnknownError()
        }
    }
}
