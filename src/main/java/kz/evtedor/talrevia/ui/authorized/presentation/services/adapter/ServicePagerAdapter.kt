/*
 * Supplies ViewPager2 with two pages: position 0 is ServiceCategoriesFragment and position 1 is
 * UserServiceFragment.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.serviceCategories.ServiceCategoriesFragment
import kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.userServices.UserServiceFragment

class ServicePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    companion object {
        const val PAGE_COUNT = 2
    }

    /**
     * Builds a new fragment on each call; any position outside 0..1 throws, so PAGE_COUNT must
     * stay in step with these branches.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ServiceCategoriesFragment()
        1 -> UserServiceFragment()
        else -> throw IllegalStateException("No fragment for position $position")
    }

    override fun getItemCount(): Int {
        return PAGE_COUNT
    }
}
