package com.lorvinix.lib.base.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * 事件LiveData：观察者只收到注册之后设置的值，不会收到注册前的旧值（非粘性）。
 * Every active observer still receives each new value, once; an observer that was inactive when a
 * value was set does not get it when it becomes active again, unless no observer was active to take
 * it: then the first one to become active gets it.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    @Volatile
    private var version = 0

    /** Above zero while setValue hands its value to the active observers. */
    private var dispatching = 0

    /** The last value has not reached any observer yet. */
    private var pending = false

    private val wrappers = ConcurrentHashMap<Observer<in T>, Observer<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            wrappers.entries.removeAll { it.value === observer }
            super.removeObserver(observer)
        }
    }

    override fun setValue(value: T?) {
        version++
        pending = true
        dispatching++
        super.setValue(value)
        dispatching--
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        val startVersion = version
        val wrapper = Observer<T> {
            if (version > startVersion && (dispatching > 0 || pending)) {
                pending = false
                observer.onChanged(it)
            }
        }
        wrappers[observer] = wrapper
        return wrapper
    }
}
