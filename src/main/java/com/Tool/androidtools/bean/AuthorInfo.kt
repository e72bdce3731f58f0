/*
 * Holds an author's name and icon plus a Long field named AuthorInfo.
 */
package com.Tool.androidtools.bean

data class AuthorInfo(
    val AuthorInfo: Long,
    val authorName: String,
    val authorIcon: String
)
