package kz.zalvafen.finance.domain.model.result

/**
 * Описывает данные для ресурсов результата
 */
data class ResultStatus(
    val title: String,
    val resultItems: List<ResultItem>
)
