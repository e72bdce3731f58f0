/*
 * Holds a user's age, gender and list of interest strings.
 */
package com.Tool.androidtools.bean

data class UserInfo(val age: Int, val gender: String, val interest: List<String>)
