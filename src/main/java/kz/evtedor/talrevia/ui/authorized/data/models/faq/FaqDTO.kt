package kz.evtedor.talrevia.ui.authorized.data.models.faq

/**
 * Response of the FAQ endpoint: everything sits under the faq key.
 */
data class FaqDTO(
    val faq: FaqDataDTO
)
