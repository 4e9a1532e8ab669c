package kz.talrevia.sharing.api.common.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.domain.util.ext.empty

class SharingBannerComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Compose state: writes from setItemController make Content recompose with the new values.
     */
    private var isBannerVisible by mutableStateOf(false)
    private var areSlotsVisible by mutableStateOf(false)
    private var title by mutableStateOf(String.empty)
    private var description by mutableStateOf(String.empty)
    private var bannerUrl by mutableStateOf(String.empty)
    private var maxSlot by mutableStateOf(0)
    private var freeSlots by mutableStateOf(0)

    /**
     * Plain field, not state: a new callback alone causes no recomposition and reaches the widget
     * on the next one.
     */
    private var onBannerClick: () -> Unit = {}

    @Composable
    override fun Content() {
        AppTheme {
            SharingBannerWidget(
                title = title,
                description = description,
                bannerUrl = bannerUrl,
                areSlotsVisible = areSlotsVisible,
                isBannerVisible = isBannerVisible,
                maxSlot = maxSlot,
                freeSlots = freeSlots,
                onBannerClick = onBannerClick,
            )
        }
    }

    /**
     * Overwrites every field, so omitted arguments reset to defaults and clear previously set text
     * and slots.
     */
    fun setItemController(
        isBannerVisible: Boolean,
        title: String = String.empty,
        description: String = String.empty,
        bannerUrl: String = String.empty,
        areSlotsVisible: Boolean = false,
        maxSlot: Int = 0,
        freeSlots: Int = 0,
        onBannerClick: () -> Unit = {},
    ) {
        this.title = title
        this.description = description
        this.bannerUrl = bannerUrl
        this.areSlotsVisible = areSlotsVisible
        this.isBannerVisible = isBannerVisible
        this.maxSlot = maxSlot
        this.freeSlots = freeSlots
        this.onBannerClick = onBannerClick
    }
}
