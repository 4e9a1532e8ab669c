/*
 * Describes a service form as a list of input items, each checking a raw user string and returning
 * Success or an Error carrying text to show. Text items check minimum length and then a regular
 * expression. Numerical items parse an integer and check an inclusive range.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.parking

import kz.zalvafen.core.domain.util.ext.empty

data class Template(
    val serviceCode: String,
    val serviceName: String,
    val providerCode: String,
    val providerServiceCode: String,
    val items: List<Item>,
) {
    sealed interface Item {

        val code: String
        val title: String
        val subtitle: String
        val maxLength: Int

        fun validate(value: String): ValidationResult

        sealed interface ValidationResult {
            object Success : ValidationResult
            data class Error(val text: String) : ValidationResult
        }

        data class Text(
            override val code: String,
            override val title: String,
            override val subtitle: String,
            override val maxLength: Int,
            val regex: String,
            val minLength: Int,
            val regexError: String,
            val minLengthError: String,
        ) : Item {
            override fun validate(value: String): ValidationResult {
                // Length is checked before the pattern, so with minLength 3 the value "ab" yields
                // minLengthError even if the regex would match.
                if (value.length < minLength) {
                    return ValidationResult.Error(minLengthError)
                }
                // Regex.matches requires the whole value to match, not just a substring.
                val pattern = Regex(regex)
                if (pattern.matches(value)) {
                    return ValidationResult.Success
                }
                return ValidationResult.Error(regexError)
            }
        }

        data class Numerical(
            override val code: String,
            override val title: String,
            override val subtitle: String,
            override val maxLength: Int,
            val minAmount: Int,
            val maxAmount: Int,
            val minAmountError: String,
            val maxAmountError: String,
            val chips: List<Chip>,
        ) : Item {

            override fun validate(value: String): ValidationResult {
                // Non-numeric text, or a number beyond Int range, fails parsing and yields an
                // Error holding String.empty instead of a configured message.
                val num = value.toIntOrNull() ?: return ValidationResult.Error(String.empty)
                // Bounds are inclusive: with minAmount 100 and maxAmount 500, "100" and "500" pass
                // while "501" gives maxAmountError.
                if (num < minAmount) {
                    return ValidationResult.Error(minAmountError)
                }
                if (num > maxAmount) {
                    return ValidationResult.Error(maxAmountError)
                }
                return ValidationResult.Success
            }

            data class Chip(
                val title: String,
                val minutes: Int,
            )
        }
    }
}
