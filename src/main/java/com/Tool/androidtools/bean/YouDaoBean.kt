/*
 * Holds a translation response: error code, elapsed time, type and nested result pairs.
 */
package com.Tool.androidtools.bean

data class YouDaoBean(
    val elapsedTime: Int,
    val errorCode: Int,
    val translateResult: List<List<TranslateResult>>,
    val type: String
)
