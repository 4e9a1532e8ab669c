package kz.zalvafen.core.ui.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.databinding.LayoutBaseSnackbarBinding

/**
 * A snackbar drawn with the app's own card layout: an icon for its type at the start, the message,
 * and an optional close icon at the end. duration is in milliseconds, or one of the Snackbar
 * LENGTH_ constants.
 */
@SuppressLint("RestrictedApi")
class BaseSnackbar(
    view: View,
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
) {

    private val snackbar: Snackbar = Snackbar.make(view, message, duration)
    private val binding: LayoutBaseSnackbarBinding =
        LayoutBaseSnackbarBinding.inflate(LayoutInflater.from(view.context))

    init {
        binding.baseSnackbarText.text = message
        // The start icon appears with a type; the end icon with a click listener.
        binding.baseSnackbarStartIcon.isVisible = false
        binding.baseSnackbarEndIcon.isVisible = false
        // The card replaces the standard snackbar content.
        (snackbar.view as Snackbar.SnackbarLayout).apply {
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
            removeAllViews()
            addView(binding.root)
        }
    }

    /**
     * Colours the card and sets the start icon for the type.
     */
    fun setType(type: SnackbarType): BaseSnackbar {
        val context = binding.root.context
        val backgroundColorRes = when (type) {
            SnackbarType.Success -> R.color.common_additional_lime
            SnackbarType.Error -> R.color.common_additional_red
            SnackbarType.Warning -> R.color.common_additional_orange
        }
        binding.baseSnackbarRoot.setCardBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
        binding.baseSnackbarStartIcon.setImageResource(type.iconRes)
        binding.baseSnackbarStartIcon.isVisible = true
        return this
    }

    fun setStartIconVisibility(isVisible: Boolean): BaseSnackbar {
        binding.baseSnackbarStartIcon.isVisible = isVisible
        return this
    }

    /**
     * Shows the end (close) icon and calls onClick when it is tapped.
     */
    fun setOnEndIconClickListener(onClick: () -> Unit): BaseSnackbar {
        binding.baseSnackbarEndIcon.isVisible = true
        binding.baseSnackbarEndIcon.setOnClickListener { onClick() }
        return this
    }

    /**
     * Shows the snackbar above anchorView instead of at the bottom of the screen.
     */
    fun addAnchorView(anchorView: View): BaseSnackbar {
        snackbar.anchorView = anchorView
        return this
    }

    fun show() {
        snackbar.show()
    }

    fun dismiss() {
        snackbar.dismiss()
    }
}
