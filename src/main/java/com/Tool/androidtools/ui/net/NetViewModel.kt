/*
 * Declares an empty ViewModel with no state or behavior of its own.
 */
package com.Tool.androidtools.ui.net

import androidx.lifecycle.ViewModel

class NetViewModel : ViewModel() {

}
