/*
 * Builds a colored rendering of a formatted phone number where runs of characters matching a digit
 * mask are highlighted. getHighlightedSymbolsMap scans from START_INDEX and marks each index true
 * or false. getPhoneNumberWithHighlightedMask then copies the prefix unchanged and appends every
 * marked character in index order, wrapping true ones in a span of the operator's color.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.adapters

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.eshop.libraries.common.R
import kz.zalvafen.libraries.common.presentation.theme.EshopThemeProvider

// Characters before this index of the formatted number are never highlighted
private const val START_INDEX = 8

@Suppress("PrivatePropertyName")
class PhoneNumberMaskHighlighter(
    private val resourceManager: ResourceManager,
    private val eshopThemeProvider: EshopThemeProvider
) {

    fun getPhoneNumberWithHighlightedMask(phoneNumber: String, mask: String): Spannable {
        val highlightedSymbolsMap = getHighlightedSymbolsMap(phoneNumber, mask)
        // The when is used as a value, so any new OperatorType needs a branch here.
        val color = when (eshopThemeProvider.operatorType) {
            OperatorType.Tele2 -> resourceManager.getColor(R.color.additional_aqua)
            OperatorType.Talrevia -> resourceManager.getColor(R.color.colorPink)
        }
        // The formatted number must be at least START_INDEX characters long, or this substring
        // throws.
        return SpannableStringBuilder()
            .append(phoneNumber.substring(0, START_INDEX))
            .apply {
                // mutableMapOf keeps insertion order, which here is ascending index order, so
                // characters come out in their original positions.
                highlightedSymbolsMap.forEach { (index, needHighlight) ->
                    if (needHighlight) {
                        val foregroundColorSpan = ForegroundColorSpan(color)
                        val start: Int = length
                        append(phoneNumber[index])
                        setSpan(foregroundColorSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        append(phoneNumber[index])
                    }
                }
            }
    }

    /**
     * For characters '1','2',' ','3' from index 8 and mask "12", index 8 matches the mask's first
     * digit and findRightPointer returns 10, so 8 and 9 become true, then 10 and 11 false; every
     * index from START_INDEX to the end gets exactly one entry.
     */
    fun getHighlightedSymbolsMap(phoneNumber: String, mask: String): Map<Int, Boolean> {
        val resultMap = mutableMapOf<Int, Boolean>()
        var index = START_INDEX
        while (index in phoneNumber.indices) {
            if (isSymbolValid(phoneNumber, mask, index)) {
                val rightPointer = findRightPointer(phoneNumber, mask, index)
                if (rightPointer != -1) {
                    var idx = index
                    // Every index in the run is marked, including formatting characters between
                    // matched digits.
                    while (idx < rightPointer) {
                        resultMap[idx] = true
                        idx++
                    }
                    index = rightPointer
                } else {
                    resultMap[index] = false
                    index++
                }
            } else {
                resultMap[index] = false
                index++
            }
        }
        return resultMap
    }

    private fun isSymbolValid(phoneNumber: String, mask: String, leftPointer: Int) = when {
        !phoneNumber[leftPointer].isDigit() || mask.isBlank() || mask.first() != phoneNumber[leftPointer] -> false
        else -> true
    }

    // Collects digits from leftPointer, skipping formatting characters, and returns the end index if they match the mask
    private fun findRightPointer(phoneNumber: String, mask: String, leftPointer: Int): Int {
        var rightPointer = leftPointer
        var remainingMask = phoneNumber[rightPointer].toString()
        // The pre-increment makes the returned pointer one past the last character examined, an
        // exclusive end.
        while (++rightPointer < phoneNumber.length && remainingMask.length < mask.length) {
            if (phoneNumber[rightPointer].isDigit()) {
                remainingMask += phoneNumber[rightPointer]
            }
        }
        return if (remainingMask.contentEquals(mask)) rightPointer else -1
    }
}
