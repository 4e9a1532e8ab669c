/*
 * Decides which specs and tests run: filter includes a descriptor once match finds any pattern
 * that fits it, and match compares one pattern with the descriptor's spec id, package, simple
 * class name and full path.
 */
package io.kotest.runner.junit.platform.gradle

import io.kotest.common.TestPath
import io.kotest.core.descriptors.Descriptor
import io.kotest.core.filter.TestFilter
import io.kotest.core.filter.TestFilterResult
import io.kotest.mpp.Logger

class GradleClassMethodRegexTestFilter(private val patterns: List<String>) : TestFilter {

    private val logger = Logger(GradleClassMethodRegexTestFilter::class)

    override fun filter(descriptor: Descriptor): TestFilterResult {
        logger.log { Pair(descriptor.id.value, "Matching against patterns $patterns") }

        // With no patterns nothing is filtered out, so every descriptor is included.
        if (patterns.isEmpty()) return TestFilterResult.Include

        for (p in patterns) {
            if (match(p, descriptor)) {
                return TestFilterResult.Include
            }
        }

        return TestFilterResult.Exclude(null)
    }

    private fun match(pattern: String, descriptor: Descriptor): Boolean {
        val fullPath = dotSeparatedFullPath(descriptor).value
        // Regex.matches needs a whole-string match, so the leading (.*) lets the pattern match any
        // suffix, e.g. FooSpec against com.example.FooSpec.
        val regex = Regex("^(.*)$pattern")
        val packageRegex = Regex("^(.*)$pattern(.*)$")
        val isSpecMatched by lazy {
            regex.matches(descriptor.spec().id.value)
        }
        val isFullPathMatched by lazy {
            regex.matches(fullPath)
        }
        val isFullPathDotMatched by lazy {
            // Dots become '#' so a pattern such as FooSpec#my test can match the path
            // com.example.FooSpec.my test.
            regex.matches(fullPath.replace('.', '#'))
        }
        val patternWithoutContainsUppercase by lazy {
            // True when the pattern holds no uppercase letter; only such patterns are tried
            // against the package name.
            Regex("^\\P{Lu}*$").matches(pattern)
        }
        val packageName = descriptor.spec().id.value.split(".").dropLast(1).joinToString(".")
        val isMatchedInPackage by lazy {
            if (patternWithoutContainsUppercase) {
                packageRegex.matches(packageName)
            } else {
                false
            }
        }

        val isMatchedInPackageWithDot by lazy {
            if (patternWithoutContainsUppercase) {
                // The trailing dot lets a pattern ending in a dot, such as com.example., match the
                // package com.example.
                packageRegex.matches("$packageName.")
            } else {
                false
            }
        }

        val isSimpleClassMatched by lazy {
            pattern == descriptor.spec().id.value.split(".").last()
        }

        // The checks are lazy, so || evaluates them left to right and stops at the first hit.
        return isSimpleClassMatched || isFullPathMatched || isFullPathDotMatched || isSpecMatched || isMatchedInPackage || isMatchedInPackageWithDot
    }

    /**
     * Recursively combines parent and child descriptor names into the full test path.
     * Uses '.' between the spec name and its top-level test, and ' -- ' between nested tests.
     */
    private fun dotSeparatedFullPath(descriptor: Descriptor): TestPath = when (descriptor) {
        is Descriptor.SpecDescriptor -> TestPath(descriptor.id.value)
        is Descriptor.TestDescriptor -> when (descriptor.parent) {
            is Descriptor.SpecDescriptor -> TestPath("${descriptor.parent.id.value}.${descriptor.id.value}")
            is Descriptor.TestDescriptor -> TestPath("${dotSeparatedFullPath(descriptor.parent).value} -- ${descriptor.id.value}")
        }
    }

}
