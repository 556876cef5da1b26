/*
 * Holds the loading flag that BaseActivity.initDialogObserve watches.
 */
package com.cydavo.enjoyment.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    var loadingFlag = MutableLiveData<Boolean>()

    /**
     * By default this posts, which is callable from any thread; with bPostValue false it sets the
     * value directly, which must happen on the main thread.
     */
    fun showDialog(bPostValue: Boolean = true) {
        if (bPostValue) {
            loadingFlag.postValue(true)
        } else {
            loadingFlag.value = true
        }
    }

    fun hideDialog(bPostValue: Boolean = true) {
        if(bPostValue) {
            loadingFlag.postValue(false)
        } else {
            loadingFlag.value = false
        }
    }
}
