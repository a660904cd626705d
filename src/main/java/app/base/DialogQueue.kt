package app.base

import androidx.lifecycle.MutableLiveData

/**
 * Holds the current value as LiveData: every started observer gets it, and a screen that starts
 * later gets it again.
 */
open class DialogQueue<T> : MutableLiveData<T>() {
    fun current(): T? = value

    fun setCurrent(v: T?) {
        value = v
    }
}
