/*
 * Read-only option value made of code, title, description and icon strings.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.number.details

data class InputOption(val code: String, val title: String, val description: String, val icon: String)
