/*
 * Supplies the four pages of the detailing ViewPager and their custom tab views. getItem maps
 * positions 0 and 1 to TodayWeekDetailingFragment, 2 to MonthDetailingFragment and 3 to
 * PeriodDetailingFragment. It posts a UIPeriodEvent saying whether the new page is the period
 * page, and it stores the position in the fragment's arguments under ARG_DETAILING_PAGER_POSITION.
 * getTabView inflates a tab view whose label is taken from a string array at the same position.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIPeriodEvent
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.monthDetailing.MonthDetailingFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.periodDetailing.ui.PeriodDetailingFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.todayDetailing.ui.TodayWeekDetailingFragment
import kz.zalvafen.core.domain.util.ext.empty
import org.greenrobot.eventbus.EventBus

class DetailingPagerAdapter(
    fm: FragmentManager, val context: Context?
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var isPeriodFragment: Boolean = false
    override fun getItem(position: Int): Fragment {
        // Reset on every call so that true, set while creating position 3, does not carry over to
        // the next page created.
        isPeriodFragment = false
        val fragment: Fragment
        when (position) {
            0, 1 -> {
                fragment = TodayWeekDetailingFragment()
            }
            2 -> fragment = MonthDetailingFragment()
            3 -> {
                isPeriodFragment = true
                fragment = PeriodDetailingFragment()
            }
            else -> throw IllegalStateException("No fragment for position $position")
        }
        // Tells subscribers whether the period tab is the one being created
        EventBus.getDefault().post(UIPeriodEvent(isPeriodFragment))

        fragment.arguments = bundleOf("ARG_DETAILING_PAGER_POSITION" to position)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return String.empty
    }

    fun getTabView(position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_detalization_tab, null)

        context?.let {
            val tabs = it.resources.getStringArray(R.array.detalization_tab_array)

            view.findViewById<TextView>(R.id.tabTextTv).text = tabs[position]
        }

        return view
    }

    /**
     * Must match the positions getItem handles; any position of 4 or more reaches the throwing
     * else branch.
     */
    override fun getCount(): Int {
        return 4
    }
}
