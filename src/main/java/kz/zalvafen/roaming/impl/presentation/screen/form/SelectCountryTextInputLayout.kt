/*
 * A TextInputLayout that inflates a nested country field and shows the chosen country's name
 * beside a round 40×40 icon loaded with Coil. It forwards clicks on the field to a listener
 * supplied by the caller. At construction it uses reflection to read the nested layout's
 * collapsing text helper, that helper's collapsed bounds Rect and its recalculate method. After
 * every layout pass it moves the bounds' left edge to the edit text's padded start and calls
 * recalculate. If a reflective lookup fails, the references stay null and the layout skips that
 * adjustment.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.roaming.api.presentation.model.CountryDvo
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.roaming.impl.databinding.LayoutSelectCountryBinding
import timber.log.Timber

internal class SelectCountryTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the binding's views become children of this
     * layout.
     */
    private val binding =
        LayoutSelectCountryBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These three references are set only by init and are all cleared together when a reflective
     * lookup fails.
     */
    private var collapsingTextHelper: Any? = null
    private var bounds: Rect? = null
    private var recalculateMethod: Method? = null
    /**
     * Handle of the latest icon request, disposed by setCountry before a new country is shown.
     */
    private var imageRequest: Disposable? = null

    init {
        init()
        binding.countryTextInputLayout.hint =
            context.getString(R.string.roaming_layout_select_country_hint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The adjustment runs after super has positioned the children, so the edit text's left and
        // paddingLeft are already final.
        adjustBounds()
    }

    fun setCountry(country: CountryDvo) {
        binding.countryFieldEditText.setText(country.name)
        // Any pending image request is dropped. With no icon, the start drawable is cleared.
        imageRequest?.dispose()
        // The also call returns the URL, so the clearing branch runs only when there is no usable
        // URL.
        country.icon?.takeIf(String::isNotEmpty)?.also(::loadImage)
            ?: binding.countryFieldEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
    }

    fun setOnSelectCountryListener(onItemClick: () -> Unit) {
        // Only clicks on the edit text call the callback, not clicks on the outer layout.
        binding.countryFieldEditText.setOnSafeClickListener(
            onSafeClick = {
                onItemClick()
            }
        )
    }

    private fun loadImage(imageUrl: String) {
        // A new ImageLoader is built for each request, and the returned Disposable is kept so that
        // a later setCountry can cancel it.
        imageRequest = ImageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(imageUrl)
                .size(40, 40)
                .target(
                    object : Target {
                        // The placeholder is ignored, so the previous icon stays visible while the
                        // new one loads.
                        override fun onStart(placeholder: Drawable?) = Unit

                        override fun onSuccess(result: Drawable): Unit = with(binding) {
                            // The icon is set as the relative start drawable, so it follows the
                            // layout direction.
                            countryFieldEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                result, null, null, null
                            )
                        }

                        // On failure nothing changes, so the field keeps whatever start drawable
                        // it already had.
                        override fun onError(error: Drawable?) = Unit
                    }
                )
                .transformations(
                    CircleCropTransformation()
                )
                .build()
        )
    }

    // Reaches into TextInputLayout internals to move the collapsed hint bounds
    private fun init() = with(binding) {
        try {
            // The field is looked up on TextInputLayout itself but read from the nested
            // countryTextInputLayout, not from this view.
            collapsingTextHelper = TextInputLayout::class.java
            .getDeclaredField(COLLAPSING_HELPER)
                .also {
                    it.isAccessible = true
                }
                .get(countryTextInputLayout)
            bounds = collapsingTextHelper?.javaClass?.getDeclaredField(COLLAPSED_BOUNDS)
                ?.also {
                    it.isAccessible = true
                }
                ?.get(collapsingTextHelper) as Rect
            // recalculate is looked up with no parameter types and is called later with no
            // arguments.
            recalculateMethod = collapsingTextHelper?.javaClass?.getDeclaredMethod(RECALCULATE)
        } catch (e: ReflectiveOperationException) {
            // Only ReflectiveOperationException is caught here, and it resets all three
            // references.
            collapsingTextHelper = null
            bounds = null
            recalculateMethod = null
        }
    }

    private fun adjustBounds() = with(binding) {
        // Runs only when the helper was found during init.
        collapsingTextHelper?.let { helper ->
            try {
                // This writes into the helper's own Rect, so recalculate picks up the change. For
                // example, an edit text with left 0 and paddingLeft 48 gives a bounds left of 48.
                bounds?.left = countryFieldEditText.left + countryFieldEditText.paddingLeft
                recalculateMethod?.invoke(helper)
            } catch (e: InvocationTargetException) {
                // Failures are logged and layout goes on without the adjustment.
                Timber.e(e)
            } catch (e: IllegalAccessException) {
                Timber.e(e)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
        }
    }

    companion object {

        /**
         * These names must match the private members inside the Material library that init looks
         * up.
         */
        const val COLLAPSING_HELPER = "collapsingTextHelper"
        const val COLLAPSED_BOUNDS = "collapsedBounds"
        const val RECALCULATE = "recalculate"
    }
}
