/*
 * Recolors the TextView with id tabTextTv inside a tab's custom view, using the accent color for a
 * selected tab and dark gray for an unselected one.
 */
package kz.evtedor.talrevia.utils.ext

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout

import kz.evtedor.talrevia.R

fun TabLayout.setOnSelectView(position: Int, context: Context?) {
    // Nothing changes if the context is null, the position has no tab, or the tab has no custom
    // view or no such TextView.
    context?.let { ctx ->
        val tab = getTabAt(position)
        val tabTextView = tab?.customView?.findViewById<TextView>(R.id.tabTextTv)
        tabTextView?.setTextColor(ContextCompat.getColor(ctx, R.color.colorAccent))
    }
}

fun TabLayout.setOnUnSelectView(position: Int, context: Context?) {
    context?.let { ctx ->
        val tab = getTabAt(position)
        val tabTextView = tab?.customView?.findViewById<TextView>(R.id.tabTextTv)
        tabTextView?.setTextColor(ContextCompat.getColor(ctx, R.color.colorGrayDark))
    }
}
