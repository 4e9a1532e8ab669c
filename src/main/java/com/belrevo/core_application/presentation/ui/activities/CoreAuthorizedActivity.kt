package com.belrevo.core_application.presentation.ui.activities

import androidx.annotation.LayoutRes

/**
 * Base activity of the signed-in screens.
 */
abstract class CoreAuthorizedActivity(@LayoutRes layoutRes: Int) : CoreActivity(layoutRes)
