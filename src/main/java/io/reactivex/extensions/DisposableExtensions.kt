@file:JvmName("a_2")

package io.reactivex.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds the receiver to the given container and returns the receiver so calls can chain.
 */
fun b_2.a(compositeDisposable: a_2): b_2 {
    compositeDisposable.a(this)
    return this
}
