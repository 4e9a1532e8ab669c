/*
 * Maps a tab type passed in the screen's arguments to a web address, a localized title and the
 * current locale, and emits them as a single-shot event that the fragment observes. Most of the
 * matched types also send an analytics event named after the page.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.moreOptions

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.GetCurrentLocaleUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.more.models.MoreTabDetailTypeARG

class MoreViewModel(
    private val context: Context,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase
) : CoreLaunchViewModel() {

    private val _initView = SingleLiveEvent<Triple<String, String, String>>()
    val initView: LiveData<Triple<String, String, String>> get() = _initView

    fun onViewCreated(arg: Bundle?) {
        // Nothing is emitted when the bundle is null, lacks the key, or carries an unmatched type,
        // and in that case the WebView never loads a page.
        if (arg != null &&
            arg.containsKey("ARG_MORE_TAB_TYPE")
        ) {
            // The locale is fetched with "ru" passed to the use case, before the type is checked.
            val locale = getCurrentLocaleUseCase.execute("ru")

            val moreTabTypeARG =
                arg.getParcelable<MoreTabDetailTypeARG>("ARG_MORE_TAB_TYPE")

            // A missing parcelable makes the type null, which matches no branch and emits nothing.
            when (moreTabTypeARG?.type) {

                "MORE_TAB_OFFICES" -> {
                    _initView.value = Triple("https://mobile-operator.example/map/1", context.getString(R.string.more_items_offices), locale)
                    sendAnalyticalSimpleEvent("map", javaClass.simpleName)
                }

                "MORE_TAB_NEWS" -> {
                    _initView.value = Triple("https://mobile-operator.example/news", context.getString(R.string.more_items_news), locale)
                    sendAnalyticalSimpleEvent("newsWebView", javaClass.simpleName)
                }

                "MORE_TAB_ABOUT_US" -> {
                    // This branch sends no analytics event.
                    _initView.value = Triple("https://mobile-operator.example/about", context.getString(R.string.more_items_about_us), locale)
                }

                "MORE_TAB_GO_TALREVIA" -> {
                    // This branch reuses the authorization help string as its title.
                    _initView.value = Triple("https://mobile-operator.example/shop/mnp", context.getString(R.string.authorization_help_third), locale)
                    sendAnalyticalSimpleEvent("mnp", javaClass.simpleName)
                }

            }
        }
    }

}
