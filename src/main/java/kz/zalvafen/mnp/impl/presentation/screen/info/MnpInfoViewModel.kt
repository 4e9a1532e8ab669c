/*
 * Loads the page template for the conditions page once, when the view model is created, and
 * publishes one UI state holding an image URL, a header and an HTML-formatted description. The
 * fetch runs in viewModelScope through launchSafe. A missing template, image component or
 * conditions block each fall back to an empty string, so the state is always set with non-null
 * values.
 */
package kz.zalvafen.mnp.impl.presentation.screen.info

import androidx.lifecycle.viewModelScope
import kz.zalvafen.content.api.domain.model.ComponentType
import kz.zalvafen.content.api.domain.model.Page
import kz.zalvafen.content.api.domain.repository.PageTemplateRepository
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class MnpInfoViewModel(
    private val pageTemplateRepository: PageTemplateRepository
) : ReplyViewModel<Unit, MnpInfoUiState, Unit>(MnpInfoUiState()) {

    init {
        getData()
    }


    private fun getData() {
        viewModelScope.launchSafe {
            // The template may be null, so every read below uses safe calls and ends in orEmpty.
            val pageTemplate = pageTemplateRepository.getPageTemplate(Page.MnpConditions)

            val imageComponent =
                pageTemplate?.components?.find { it.type == ComponentType.HalfScreenImage }
            val conditions = pageTemplate?.conditions

            // Conditions are rendered as an HTML bullet list
            val description = conditions?.values
                ?.joinToString(NEW_SENTENCE)
                ?.replace(NEW_LINE, NEW_LINE_HTML)
                ?.let { if (it.isNotEmpty()) "$CENTERED_DOT_SYMBOL$it" else it }

            val imageUrl = imageComponent?.configuration?.imageUrl.orEmpty()
            val title = conditions?.header.orEmpty()
            val value = description.orEmpty()

            setState(
                MnpInfoUiState(
                    imageUrl = imageUrl,
                    header = title,
                    description = value
                )
            )
        }
    }


}

/**
 * Separator placed between condition values; its own newlines are later replaced with <br/> as
 * well, so values ["a", "b\nc"] become " · a<br/><br/> · b<br/>c".
 */
private const val NEW_SENTENCE = "\n\n \u00B7 "

private const val NEW_LINE = "\n"

private const val NEW_LINE_HTML = "<br/>"

private const val CENTERED_DOT_SYMBOL = " \u00B7 "
