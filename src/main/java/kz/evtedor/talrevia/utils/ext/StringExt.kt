/*
 * String helpers that format values for display, clean user input and build links and form fields.
 * They map currency codes, turn HTML into styled text and color the first match of a substring in
 * a longer text. They also reformat phone numbers and dates and copy text to the clipboard. Each
 * function stands alone and keeps no state.
 */
package kz.evtedor.talrevia.utils.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale

import kz.evtedor.talrevia.R

/**
 * The lookbehind needs a letter before the capital, so "iconHomeTab" becomes "icon_home_tab" and
 * "HomeTab" becomes "home_tab" with no leading underscore.
 */
private val CAMEL_REGEX = "(?<=[a-zA-Z])[A-Z]".toRegex()
fun String.camelToSnakeCase() = CAMEL_REGEX.replace(this) { "_${it.value}" }.lowercase(Locale.getDefault())

/**
 * Only the exact lowercase "kzt" maps to the tenge sign, which gets a leading space; any other
 * code is returned unchanged.
 */
fun String.getCurrency(): String =
    when (this) {
        "kzt" -> " ₸"
        else -> this
    }

fun String.fromHtml(): Spanned {
    var html = this
    // Curly double quotes are stripped only when an opening one is present; a lone closing quote
    // stays.
    if (contains("“")) html = this.replace("”", "").replace("“", "")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(html)
    }
}

/**
 * Only the first occurrence of this inside allText gets the accent color, and this must occur in
 * allText.
 */
fun String.highlight(context: Context, allText: String): SpannableString {
    val startIndex = allText.indexOf(this)
    val endIndex = startIndex + length
    val spannable = SpannableString(allText)
    spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)),
        startIndex,
        endIndex,
        0
    )
    return spannable
}

fun String.highlightWithFontColor(context: Context, allText: String, color: Int, font: Int): SpannableString {
    val startIndex = allText.indexOf(this)
    val endIndex = startIndex + length
    val spannable = SpannableString(allText)
    // Only the typeface's bold or italic style flags are applied, not the font family; color and
    // font are resource ids.
    val typeface = ResourcesCompat.getFont(context, font)

    if (typeface != null) {
        spannable.setSpan(StyleSpan(typeface.style), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, color)),
        startIndex,
        endIndex,
        0
    )
    return spannable
}

/**
 * For example "+7 (701) 123" becomes "7701123".
 */
fun String.digitsOnly(): String = this.replace("[^0-9]".toRegex(), "")

/**
 * Вспомогательная функция для настройки данных формы, которые должны быть выделены
 *
 * @param data Данные, которые пользователь предоставил
 * @return вернет строку в виде "field=data"
 */
fun String.inputFormDataField(data: String): String = "$this=${URLEncoder.encode(data, Charsets.UTF_8.name())}"

fun String.copyText(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is always "promoCode", whatever the text is.
    val clip = ClipData.newPlainText("promoCode", this)
    clipboard.setPrimaryClip(clip)
}


/**
 *	Убираем пробелы в начале строки
 */
fun String.checkForBeginSpace(): String {
    return this.trimStart()
}

/**
 * Функция проверяет, есть ли в строке двоеточие, и если нет, то добавляет его в конец
 */
fun String.checkForDoubleDot(): String {
    // A colon anywhere counts, so "a:b" stays as it is while "Time" becomes "Time:".
    return if (!this.contains(":")) {
        "$this:"
    }else{
        this
    }
}

/**
 * Функция убирает все пробельные символы
 */
fun String.removeSpaces(): String {
    return filterNot { it.isWhitespace() }
}

fun formatPhoneNumber(phoneNumber: String): String {
	// Удаляем все пробелы и символ "+"
	val cleanedPhoneNumber = phoneNumber.replace(" ", "").replace("+", "")

	// Проверяем, что номер телефона имеет правильную длину
	if (cleanedPhoneNumber.length < 9) {
		return ""
	}

	// Получаем разные части номера телефона; у 10-значного номера нет первой цифры кода страны
	val offset = if (cleanedPhoneNumber.length <= 10) 1 else 0

	val operatorCode = cleanedPhoneNumber.substring(1 - offset, 4 - offset)
	val firstPart = cleanedPhoneNumber.substring(4 - offset, 7 - offset)
	val lastPart = cleanedPhoneNumber.substring(7 - offset, cleanedPhoneNumber.length)

	// Возвращаем отформатированный номер телефона
	return "+7 $operatorCode $firstPart $lastPart"
}

fun String.toDateFormat(): String{
    val formatPattern = "yyMMdd"
    val inputFormat = SimpleDateFormat(formatPattern)
    // Two-digit years follow SimpleDateFormat's window around the current date, so "990315"
    // becomes "15.03.1999"; input that does not parse throws ParseException.
    val dateBday = inputFormat.parse(this)
    val outputFormat = SimpleDateFormat("dd.MM.yyyy")
    return outputFormat.format(dateBday)
}

fun String.absoluteUrl(): String {
	// Any value starting with "http", which includes "https", is kept as it is; otherwise one
	// leading slash is dropped and the rest is appended to the fixed base URL, so "/news/1" and
	// "news/1" give the same link.
	return if (this.startsWith("http")) return this
	else {
		if (this.startsWith("/")) {
			val link = this.substring(1)
			"https://operator.example/$link"
		}
		else "https://operator.example/$this"
	}
}
fun String.isUrl(): Boolean {
	return this.startsWith("http")
}
