package com.belrevo.core_application.presentation.ui.activities

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity of the view screens, made with its layout.
 */
abstract class CoreActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes)
