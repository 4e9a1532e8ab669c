/*
 * Supplies the two ViewPager2 pages of the calls detailing screen. Position 0 builds a main number
 * page from days. Every other position builds a virtual number page from daysVirtual and
 * infoVirtual.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kz.evtedor.talrevia.ui.authorized.data.models.InfoVirtualDTO
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs.MainNumberDetailingFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs.MainNumberDetailingLauncher
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs.VirtualNumberDetailingFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs.VirtualNumberDetailingLauncher

class CallsDetailingAdapter(
    fragment: Fragment,
    private val days: List<Any>,
    private val daysVirtual: List<Any>,
    private val infoVirtual: InfoVirtualDTO
) : FragmentStateAdapter(fragment) {

    companion object {
        /**
         * Fixes the pager at two pages. This must match the tab titles in
         * CallsDetailingFragment.initTabLayout, which labels only positions 0 and 1.
         */
        const val PAGE_COUNT = 2
    }

    /**
     * FragmentStateAdapter calls this whenever it needs a page fragment that is not already
     * present. Each call builds a new fragment from the lists held by this adapter.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) {
            MainNumberDetailingFragment(
                MainNumberDetailingLauncher(
                    days = days
                )
            )
        } else {
            VirtualNumberDetailingFragment(
                VirtualNumberDetailingLauncher(
                    daysVirtual = daysVirtual,
                    infoVirtual = infoVirtual
                )
            )
        }

    override fun getItemCount(): Int = PAGE_COUNT

}
