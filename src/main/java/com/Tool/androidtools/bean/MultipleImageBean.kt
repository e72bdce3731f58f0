/*
 * Holds an integer code, a title and a non-null list of strings in imgurl, compared field by
 * field.
 */
package com.Tool.androidtools.bean

data class MultipleImageBean(
    val code: Int,
    val imgurl: List<String>,
    val title: String
)
