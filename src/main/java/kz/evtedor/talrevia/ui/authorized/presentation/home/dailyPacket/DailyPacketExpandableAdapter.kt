/*
 * Feeds an ExpandableListView from an ordered map whose keys are group headers and whose values
 * are each group's child rows. Group positions are found by walking the map's key set, so the
 * LinkedHashMap's insertion order is the order on screen. Group views are recycled and show an up
 * or down arrow, a title and a tinted icon. Child views are inflated fresh on every call, with a
 * layout picked by the child's runtime type. Ids are plain positions, so they are reported as
 * unstable.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIBaseDailyPacket
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIDailyPacketMessageUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIDailyPacketSubtitleValueUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIDailyPacketValueUI
import kz.evtedor.talrevia.utils.ext.loadImageWithUrlOrResource

class DailyPacketExpandableAdapter(
    val context: Context,
    private val dataHashMap: LinkedHashMap<Triple<String, String, String>, List<UIBaseDailyPacket>>// Group header (title, type, icon) mapped to its children
) :
    BaseExpandableListAdapter() {

    override fun getGroup(groupPosition: Int): Any {
        // elementAt walks the key set from the start, so each lookup costs time in proportion to
        // groupPosition, and a position past the last group throws.
        return dataHashMap.keys.elementAt(groupPosition)
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Gives 0 children if the map lookup yields null.
        return dataHashMap[dataHashMap.keys.elementAt(groupPosition)]?.size ?: 0
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return dataHashMap[dataHashMap.keys.elementAt(groupPosition)]?.get(childPosition) ?: 0
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Child ids repeat across groups; for example, the first child of every group has id 0.
     * hasStableIds therefore returns false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return dataHashMap.size
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Splits the key back into title, type and icon. The unchecked cast holds because every
        // key in the map is such a Triple.
        val (headerTitle, type, icon) = getGroup(groupPosition) as Triple<String, String, String>

        var view = convertView
        // Inflates only when no recycled view is passed. Otherwise the given view is reused, and
        // every field below is overwritten so nothing from its earlier group remains.
        if (view == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent, so the layout params on the layout's root are not
            // applied.
            view = layoutInflater.inflate(R.layout.adapter_expandable_header_daily, null)
        }

        // The arrow is set on every bind because a recycled header may still show another group's
        // arrow.
        if (isExpanded) {
            view!!.findViewById<ImageView>(R.id.indicatorIv)
                .setImageResource(R.drawable.ic_arrow_up)
        } else {
            view!!.findViewById<ImageView>(R.id.indicatorIv)
                .setImageResource(R.drawable.ic_arrow_down)
        }
        view.findViewById<TextView>(R.id.nameTv).text = headerTitle
        view.findViewById<ImageView>(R.id.iconIv).loadImageWithUrlOrResource(icon, type)
        // SRC_IN keeps the icon's alpha but paints its opaque pixels in colorAccent, whatever the
        // loaded image's own colours.
        view.findViewById<ImageView>(R.id.iconIv)
            .setColorFilter(
                ContextCompat.getColor(view.context, R.color.colorAccent),
                PorterDuff.Mode.SRC_IN
            )

        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Child rows ignore convertView and build a new view on each call.
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var view: View
        // Message children get the message layout. Value children get the sub-item layout with the
        // description hidden. Anything else is treated as a subtitle child.
        if (getChild(groupPosition, childPosition) is UIDailyPacketMessageUI) {
            val data = getChild(groupPosition, childPosition) as UIDailyPacketMessageUI
            view = layoutInflater.inflate(R.layout.adapter_expandable_daily_packet_message, null)
            view.findViewById<TextView>(R.id.messageTv).text = data.message
        } else if (getChild(groupPosition, childPosition) is UIDailyPacketValueUI) {
            val data = getChild(groupPosition, childPosition) as UIDailyPacketValueUI
            view = layoutInflater.inflate(R.layout.adapter_expandable_daily_sub_item, null)
            view.findViewById<TextView>(R.id.tvType).text = data.title
            view.findViewById<TextView>(R.id.statusTv).text = data.status
            // A value row has no subtitle, so its description line is hidden.
            view.findViewById<View>(R.id.descTv).visibility = View.GONE
        } else {
            // A child that is neither of the two types above ends up here; any other type fails
            // this cast with a ClassCastException.
            val data = getChild(groupPosition, childPosition) as UIDailyPacketSubtitleValueUI
            view = layoutInflater.inflate(R.layout.adapter_expandable_daily_sub_item, null)
            view.findViewById<TextView>(R.id.tvType).text = data.title
            view.findViewById<TextView>(R.id.descTv).text = data.subtitle
            view.findViewById<TextView>(R.id.statusTv).text = data.status
            // Subtitle rows show the description line that value rows hide.
            view.findViewById<View>(R.id.descTv).visibility = View.VISIBLE
        }
        return view

    }

    /**
     * Every child reports itself selectable, so the list delivers child clicks.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
