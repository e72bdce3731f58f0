/*
 * Pairs a source text with its translated target text.
 */
package com.Tool.androidtools.bean

data class TranslateResult(val src: String, val tgt: String)
