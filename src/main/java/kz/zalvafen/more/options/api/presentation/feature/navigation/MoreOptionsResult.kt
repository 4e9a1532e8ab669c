/*
 * Wraps the chosen more-option so it can be passed back as a result.
 */
package kz.zalvafen.more.options.api.presentation.feature.navigation

import kz.zalvafen.more.options.api.domain.MoreOption

class MoreOptionsResult(val option: MoreOption)
