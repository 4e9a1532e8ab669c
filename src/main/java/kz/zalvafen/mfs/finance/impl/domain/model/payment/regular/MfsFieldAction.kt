/*
 * Carries the settings of one field action; only isLoaderActive is a var, starts false, and still
 * counts in equality.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

data class MfsFieldAction(
    val requiredInputFieldCodes: List<String>,
    val shouldHideUncompleted: Boolean,
    val targetView: String,
    val url: String,
    val fieldPath: String,
    val shouldShowLoading: Boolean,
    var isLoaderActive: Boolean = false,
)
