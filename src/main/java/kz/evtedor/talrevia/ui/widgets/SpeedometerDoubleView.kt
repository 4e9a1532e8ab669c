/*
 * A RelativeLayout widget that inflates a two-arc speedometer layout and fills it from
 * UIResourceDataCircleItem entries. A caller first asks getSpeedometerDisplayType, with the whole
 * item list, a data type and an item type, to pick UNLIM, ONLY_MAIN, ONLY_SAFE or FULL. It then
 * hands each item with that choice to setSpeedometerValues, which routes to one of three private
 * fill routines. Those routines drive the public setters, which switch between the single-value
 * block clOnlyMain and the arc-label block rlOuterResource and animate the inner and outer
 * SpeedometerProgressBar arcs. In FULL mode the limited item fills the outer arc and the safe item
 * fills the inner arc, each in its own call.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders.ResourceTypeCircleViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIResourceDataCircleItem

class SpeedometerDoubleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mTitleText: String? = null
    private var mRemainingText: String? = null
    private var mRemainResource: String? = null
    private var mTotalText: String? = null
    private var mRemainingTextInner: String? = null
    private var mRemainPercent: Float? = 0f
    private var mType: String? = null
    /**
     * Every view getter runs findViewById on each read instead of caching, so it finds nothing
     * until initializeView has inflated the layout; tvType and totalValueTv allow null and are
     * reached with ?. in some setters, while getters declared as non-null TextView throw if the
     * view is missing.
     */
    private val tvType: TextView? get() = findViewById(R.id.tvType)
    private val totalValueTv get() = findViewById<TextView>(R.id.totalValueTv)
    private val tvInnerResourceRemaining: TextView get() = findViewById(R.id.tvInnerResourceRemaining)
    private val tvInnerResourceUnitMeasurement: TextView get() = findViewById(R.id.tvInnerResourceUnitMeasurement)
    private val tvRemainingOnlyMain: TextView get() = findViewById(R.id.tvRemainingOnlyMain)
    private val tvRemainResourceOnlyMain: TextView get() = findViewById(R.id.tvRemainResourceOnlyMain)
    private val tvOuterResourceRemaining: TextView get() = findViewById(R.id.tvOuterResourceRemaining)
    private val tvOuterResourceUnitMeasurement: TextView get() = findViewById(R.id.tvOuterResourceUnitMeasurement)
    private val unlimTv: TextView get() = findViewById(R.id.unlimTv)
    private val speedometerOuter get() = findViewById<SpeedometerProgressBar>(R.id.speedometerOuter)
    private val speedometerInner get() = findViewById<SpeedometerProgressBar>(R.id.speedometerInner)
    private val clOnlyMain get() = findViewById<ConstraintLayout>(R.id.clOnlyMain)
    private val clSpeedometers get() = findViewById<ConstraintLayout>(R.id.clSpeedometers)
    private val rlOuterResource get() = findViewById<RelativeLayout>(R.id.rlOuterResource)

    init {
        initializeView(attrs, defStyleAttr)
    }

    private fun initializeView(attrs: AttributeSet?, defStyleAttr: Int) {
        // When attrs is null (view built in code) or in the layout editor, nothing is inflated, so
        // setters that use the non-null getters cannot run; the view is meant to come from XML.
        if (attrs == null || isInEditMode) return

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as root attaches the layout's children to this view and returns the
        // root, which is this instance, so the cast holds.
        val view = inflater.inflate(R.layout.view_double_speedometer, this) as SpeedometerDoubleView
    }

    fun setResourceName(text: String?) {
        mTitleText = text
        tvType?.text = mTitleText
    }

    /**
     * Gives the title a badge look; setSpeedometerOnlySafe uses it for the safe-only case.
     */
    fun setResourceNameBackground() {
        tvType?.let { tv ->
            tv.setBackground(resources.getDrawable(R.drawable.bg_safe_speedometer))
            tv.setTextColor(resources.getColor(R.color.colorWhite))

            // setPadding takes raw pixels, so this is 6 px on the left and right, not dp.
            tv.setPadding(6,0,6,0)
        }
    }

    /**
     * Sizes are read as sp, and every size setter in this view does the same.
     */
    fun setTypeTextSize(textSize: Float) {
        tvType?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    fun setTotalText(text: String?) {
        mTotalText = text
        totalValueTv?.text = mTotalText
    }

    fun hideTotalText() {
        // GONE rather than INVISIBLE, so the total line also stops taking space.
        totalValueTv?.setVisibility(View.GONE)
    }

    /**
     * color is a color resource id resolved through resources.getColor, not an ARGB value; every
     * color setter here works this way.
     */
    fun setTotalTextColor(color: Int) {
        totalValueTv.setTextColor(resources.getColor(color))
    }

    fun setTotalTextSize(textSize: Float) {
        totalValueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    fun setSpeedometerOuterColor(color: Int) {
        speedometerOuter.setColor(resources.getColor(color))
    }

    fun setSpeedometerInnerColor(color: Int) {
        speedometerInner.setColor(resources.getColor(color))
    }

    /**
     * Unlike setResourceRemaining, this keeps spaces in the text as given.
     */
    fun setRemainingTextInner(remaining: String) {
        mRemainingTextInner = remaining
        tvInnerResourceRemaining.text = remaining
        tvInnerResourceRemaining.setVisibility(View.VISIBLE)
    }

    fun setRemainingTextInnerSize(textSize: Float) {
        tvInnerResourceRemaining.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    fun settvRemainResourceInnerSize(textSize: Float) {
        tvInnerResourceUnitMeasurement.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * Switches to the single-value layout: clOnlyMain shown, arc labels hidden, and spaces
     * removed, so "10 GB" is shown as "10GB".
     */
    fun setRemainingTextOnlyMain(remaining: String) {
        clOnlyMain.setVisibility(View.VISIBLE)
        rlOuterResource.setVisibility(View.GONE)
        rlOuterResource.setVisibility(View.GONE)
        mRemainingTextInner = remaining
        tvRemainingOnlyMain.text = remaining.replace(" ", "")
        tvRemainingOnlyMain.setVisibility(View.VISIBLE)
    }

    /**
     * Fills the unit part of the single-value layout with the same space stripping and block
     * switch as setRemainingTextOnlyMain.
     */
    fun setRemainingResourceOnlyMain(remaining: String) {
        clOnlyMain.setVisibility(View.VISIBLE)
        rlOuterResource.setVisibility(View.GONE)
        mRemainingTextInner = remaining
        tvRemainResourceOnlyMain.text = remaining.replace(" ", "")
        tvRemainResourceOnlyMain.setVisibility(View.VISIBLE)
    }

    /**
     * The reverse switch of setRemainingTextOnlyMain: it hides clOnlyMain, shows rlOuterResource,
     * and isOuterArc picks the outer or inner value label.
     */
    fun setResourceRemaining(remaining: String, isOuterArc: Boolean) {
        clOnlyMain.setVisibility(View.GONE)
        rlOuterResource.setVisibility(View.VISIBLE)
        mRemainingTextInner = remaining
        if (isOuterArc) {
            tvOuterResourceRemaining.setVisibility(View.VISIBLE)
            tvOuterResourceRemaining.text = remaining.replace(" ", "")
        } else {
            tvInnerResourceRemaining.text = remaining.replace(" ", "")
            tvInnerResourceRemaining.setVisibility(View.VISIBLE)
        }
    }

    fun setRemainingOuterTextColor(color: Int) {
        tvOuterResourceRemaining.setTextColor(resources.getColor(color))
    }

    fun setRemainingOuterTextSize(textSize: Float) {
        tvOuterResourceRemaining.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * Same block switch and arc choice as setResourceRemaining, applied to the unit labels rather
     * than the value labels.
     */
    fun setOuterResourceUnitMeasurement(remainResource: String, isOuterArc: Boolean) {
        clOnlyMain.setVisibility(View.GONE)
        rlOuterResource.setVisibility(View.VISIBLE)
        mRemainingTextInner = remainResource
        if (isOuterArc) {
            tvOuterResourceUnitMeasurement.setVisibility(View.VISIBLE)
            tvOuterResourceUnitMeasurement.text = remainResource.replace(" ", "")
        } else {
            tvInnerResourceUnitMeasurement.text = remainResource.replace(" ", "")
            tvInnerResourceUnitMeasurement.setVisibility(View.VISIBLE)
        }
    }

    fun setOuterResourceUnitMeasurementColor(color: Int) {
        tvOuterResourceUnitMeasurement.setTextColor(resources.getColor(color))
    }

    fun setRemainingOuterResourceSize(textSize: Float) {
        tvOuterResourceUnitMeasurement.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * Only "limited", "safe" and "unlimited" change views; any other type, null included, just
     * stores the fields. For limited and safe the inner arc is made visible even when the outer
     * arc is the target, so the inner track always shows.
     */
    fun setRemainPercentAndType(remainPercent: Float?, type: String?, isOuterArc: Boolean) {
        mRemainPercent = remainPercent
        mType = type
        when (type) {
            "limited" -> {
                speedometerInner.visibility = View.VISIBLE
                if (isOuterArc) {
                    speedometerOuter.visibility = View.VISIBLE
                    speedometerOuter.setProgressWithAnimation(remainPercent)
                } else {
                    speedometerInner.visibility = View.VISIBLE
                    speedometerInner.setProgressWithAnimation(remainPercent)
                }
            }

            "safe" ->  {
                speedometerInner.visibility = View.VISIBLE
                if (isOuterArc) {
                    speedometerOuter.visibility = View.VISIBLE
                    speedometerOuter.setProgressWithAnimation(remainPercent)
                } else {
                    speedometerInner.visibility = View.VISIBLE
                    speedometerInner.setProgressWithAnimation(remainPercent)
                }
            }

            "unlimited" -> {
                // Unlimited ignores both remainPercent and isOuterArc: it shows unlimTv and fills
                // only the inner arc.
                unlimTv.visibility = View.VISIBLE
                speedometerInner.visibility = View.VISIBLE
                speedometerInner.setProgressWithAnimation(100f)
            }
        }
    }

    /**
     * Maps itemType to a display type: "unlimited" is always UNLIM, "limited" and "safe" depend on
     * which other items in the list share dataType.
     */
    fun getSpeedometerDisplayType(
        circleDisplayableResources: List<UIResourceDataCircleItem>?,
        dataType: String,
        itemType: String
    ): ResourceTypeCircleViewBinder.SpeedometerDisplayTypes {
        val speedometerDisplayType = when (itemType) {
            "unlimited" -> {
                ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.UNLIM
            }

            "limited" -> {
                getSpeedometerDisplayTypeForLimited(dataType, circleDisplayableResources)
            }

            "safe" -> {
                getSpeedometerDisplayTypeForSafe(dataType, circleDisplayableResources)
            }

            else -> null
        }
        // The !! throws NullPointerException when nothing matched, for example an itemType other
        // than the three known ones, or a list with no item whose data.type equals dataType.
        return speedometerDisplayType!!
    }

    fun setSpeedometerValues(
        currentItem: UIResourceDataCircleItem,
        speedometerDisplayTypes: ResourceTypeCircleViewBinder.SpeedometerDisplayTypes
    ) {
        // UNLIM and ONLY_MAIN share one fill routine; any display type not listed leaves the view
        // unchanged.
        when (speedometerDisplayTypes) {
            ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.ONLY_MAIN, ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.UNLIM -> setSpeedometersWithoutSafe(
                currentItem
            )
            ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.ONLY_SAFE -> setSpeedometerOnlySafe(currentItem)
            ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.FULL -> setSpeedometerFull(currentItem)
            else -> {}
        }
    }

    /**
     * diameter is in pixels and is applied to both width and height of one arc. The ConstraintSet
     * is cloned from clSpeedometers' current children, edited, then written back with applyTo;
     * without the clone step, applyTo would lose the other constraints.
     */
    fun setSpeedometerRadius(diameter: Int, isOuterArc: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(clSpeedometers)
        if (!isOuterArc) {
            constraintSet.constrainWidth(R.id.speedometerInner, diameter)
            constraintSet.constrainHeight(R.id.speedometerInner, diameter)
        } else {
            constraintSet.constrainWidth(R.id.speedometerOuter, diameter)
            constraintSet.constrainHeight(R.id.speedometerOuter, diameter)
        }
        constraintSet.applyTo(clSpeedometers)
    }

    /**
     * Groups ONLY_MAIN and UNLIM the same way setSpeedometerValues does, so callers can tell which
     * layout will be used.
     */
    fun isResourceWithoutSafe(speedometerDisplayType: ResourceTypeCircleViewBinder.SpeedometerDisplayTypes): Boolean {
        return speedometerDisplayType == ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.ONLY_MAIN || speedometerDisplayType == ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.UNLIM
    }

    /**
     * Scans the whole list with no early exit; true if any item with this data type is "safe". A
     * null or empty list gives false.
     */
    private fun isLimitedHasSafe(
        circleDisplayableResources: List<UIResourceDataCircleItem>?,
        dataType: String
    ): Boolean {
        var hasSafe = false
        for (resource in circleDisplayableResources ?: emptyList()) {
            if (resource.data?.type == dataType && resource.type == "safe") {
                hasSafe = true
            }
        }
        return hasSafe
    }

    /**
     * A "limited" item counts as main only while remainPercent is above 0, so a limited item at 0
     * gives false. The !! follows a match of data?.type against a non-null dataType, which only
     * passes when data was non-null.
     */
    private fun isLimitedHasMain(
        circleDisplayableResources: List<UIResourceDataCircleItem>?,
        dataType: String
    ): Boolean {
        var hasMain = false
        for (resource in circleDisplayableResources ?: emptyList()) {
            if (resource.data?.type == dataType && resource.type == "limited") {
                if (resource.data!!.remainPercent > 0) {
                    hasMain = true
                }
            }
        }
        return hasMain
    }

    /**
     * The loop only finds the first item with this dataType; hasSafe and hasMain are computed over
     * the whole list, so which item matched first does not change the result. Example: limited
     * "internet" at 0 percent plus safe "internet" gives hasMain false and hasSafe true, so
     * ONLY_SAFE. With no safe item the result is ONLY_MAIN even when the limited item is at 0. No
     * matching item leaves null.
     */
    private fun getSpeedometerDisplayTypeForLimited(
        dataType: String,
        circleDisplayableResources: List<UIResourceDataCircleItem>?
    ): ResourceTypeCircleViewBinder.SpeedometerDisplayTypes? {
        var speedometerDisplayType: ResourceTypeCircleViewBinder.SpeedometerDisplayTypes? = null
        for (resource in circleDisplayableResources ?: emptyList()) {
            if (resource.data?.type == dataType) {
                val hasSafe = isLimitedHasSafe(circleDisplayableResources, dataType)
                val hasMain = isLimitedHasMain(circleDisplayableResources, dataType)


                if (hasMain && hasSafe) {
                    speedometerDisplayType =
                        ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.FULL
                    break
                }
                if (!hasMain && hasSafe) {
                    speedometerDisplayType =
                        ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.ONLY_SAFE

                    break
                }
                if (hasSafe) continue

                /**
                 * There is no safe resource for this data type,
                 * so the speedometer with only main is needed
                 */
                speedometerDisplayType =
                    ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.ONLY_MAIN

                break
            }
        }

        return speedometerDisplayType
    }


    /**
     * Returns FULL when a limited item with the same dataType still has remainPercent above 0,
     * otherwise ONLY_SAFE; null when no item has this dataType.
     */
    private fun getSpeedometerDisplayTypeForSafe(
        dataType: String,
        circleDisplayableResources: List<UIResourceDataCircleItem>?
    ): ResourceTypeCircleViewBinder.SpeedometerDisplayTypes? {
        var speedometerDisplayType: ResourceTypeCircleViewBinder.SpeedometerDisplayTypes? = null
        for (resource in circleDisplayableResources ?: emptyList()) {
            if (resource.data?.type == dataType) {
                val hasMain = isLimitedHasMain(circleDisplayableResources, dataType)
                if (hasMain) {
                    speedometerDisplayType =
                        ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.FULL
                    break
                }
                if (hasMain) continue
                speedometerDisplayType =
                    ResourceTypeCircleViewBinder.SpeedometerDisplayTypes.ONLY_SAFE
                break
            }
        }

        return speedometerDisplayType
    }

    /**
     * Serves both ONLY_MAIN and UNLIM; data, data.remaining and data.remainResource must be
     * non-null or the !! throws. Values go to the single-value block, and setRemainPercentAndType
     * decides between a normal inner arc and the unlimited full arc.
     */
    private fun setSpeedometersWithoutSafe(circleDisplayableResource: UIResourceDataCircleItem) {
        setSpeedometerInnerColor(R.color.colorPrimary)
        setRemainingTextOnlyMain(circleDisplayableResource.data?.remaining!!)
        setRemainingResourceOnlyMain(circleDisplayableResource.data!!.remainResource!!)
        setRemainPercentAndType(
            circleDisplayableResource.data!!.remainPercent,
            circleDisplayableResource.type,
            false
        )
        setTotalText(circleDisplayableResource.data?.total)
        setTotalTextColor(R.color.colorPrimary)
        setTotalText(circleDisplayableResource.data?.total)
        setResourceName(circleDisplayableResource.data?.resourceName)
    }

    /**
     * The inner arc shows the item's percent in blue and the outer arc is animated to 0f in the
     * primary color, so an empty outer track stays visible.
     */
    private fun setSpeedometerOnlySafe(circleDisplayableResource: UIResourceDataCircleItem) {
        setSpeedometerInnerColor(R.color.colorPrimaryBlue)
        setSpeedometerOuterColor(R.color.colorPrimary)
        setRemainPercentAndType(circleDisplayableResource.data?.remainPercent, circleDisplayableResource.type, false)
        setRemainPercentAndType(0f, circleDisplayableResource.type, true)

        // Text is set only for "safe" items. Their value and unit go to the outer-arc labels in
        // blue, the name gets the badge background, and the total is set and then hidden, so no
        // total line shows.
        if (circleDisplayableResource.type == "safe") {
            setResourceRemaining(circleDisplayableResource.data?.remaining!!, true)
            setRemainingOuterTextColor(R.color.colorPrimaryBlue)
            setOuterResourceUnitMeasurement(circleDisplayableResource.data?.remainResource!!, true)
            setOuterResourceUnitMeasurementColor(R.color.colorPrimaryBlue)
            setTotalText(circleDisplayableResource.data?.total)
            setTotalTextColor(R.color.colorPrimaryBlue)
            setResourceName(circleDisplayableResource.data?.resourceName)
            setResourceNameBackground()
            hideTotalText()
        }
    }

    /**
     * Called once per item in FULL mode. The safe item sets only inner-arc color, labels and
     * progress, so the total text and resource name come from the limited item's call.
     */
    private fun setSpeedometerFull(circleDisplayableResource: UIResourceDataCircleItem) {
        val isSafe = circleDisplayableResource.type == "safe"
        if (isSafe) {
            /**
             * If is safe - set it as inner arc of speedometer
             * If is safe - set resource data for inner arc of speedometer
             */
            setSpeedometerInnerColor(R.color.colorPrimaryBlue)
            setResourceRemaining(circleDisplayableResource.data?.remaining!!, false)
            setOuterResourceUnitMeasurement(circleDisplayableResource.data?.remainResource!!, false)
            // Writes the same value that setResourceRemaining just put on the inner label, again
            // with spaces stripped, and keeps that label visible.
            setRemainingTextInner(circleDisplayableResource.data?.remaining!!.replace(" ", ""))
            setRemainPercentAndType(circleDisplayableResource.data?.remainPercent, circleDisplayableResource.type, false)
        } else {
            /**
             * If is limited - set it as outer arc of speedometer
             * If is limited - set resource data for outer arc of speedometer
             */
            setResourceRemaining(circleDisplayableResource.data?.remaining!!, true)
            // The outer arc in the primary color stands for the limited quota, matching the
            // primary color used for the total below.
            setSpeedometerOuterColor(R.color.colorPrimary)
            setOuterResourceUnitMeasurement(circleDisplayableResource.data?.remainResource!!, true)
            setRemainPercentAndType(circleDisplayableResource.data?.remainPercent, circleDisplayableResource.type, true)
            setTotalText(circleDisplayableResource.data?.total)
            setTotalTextColor(R.color.colorPrimary)
            setResourceName(circleDisplayableResource.data?.resourceName)
        }

    }
}
