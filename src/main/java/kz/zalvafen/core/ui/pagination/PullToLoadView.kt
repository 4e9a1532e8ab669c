package kz.zalvafen.core.ui.pagination

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kz.zalvafen.core.ui.R

/**
 * A list that refreshes on pull-down and asks for the next page when scrolled near its end. The
 * screen sets the layout manager and adapter of [recyclerView], then calls [initLoad], and calls
 * [setComplete] each time a load has finished.
 */
class PullToLoadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val swipeRefreshLayout: SwipeRefreshLayout
    private val progressBar: ProgressBar

    val recyclerView: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pull_to_load_view, this, true)
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.load_view_swipe_refresh_layout)
        recyclerView = findViewById<RecyclerView>(R.id.load_view_recycler_view)
        progressBar = findViewById<ProgressBar>(R.id.load_view_progress_bar)
    }

    fun initLoad(pullCallback: PullCallback) {
        swipeRefreshLayout.setOnRefreshListener {
            pullCallback.onRefresh()
        }
        // No next page is asked for while a refresh is running.
        recyclerView.addOnScrollListener(
            PullToLoadScrollListener(
                pullCallback = pullCallback,
                isLoadMoreEnabled = { !swipeRefreshLayout.isRefreshing },
            )
        )
    }

    /**
     * Hides the refresh and load indicators.
     */
    fun setComplete() {
        progressBar.isVisible = false
        swipeRefreshLayout.isRefreshing = false
    }
}
