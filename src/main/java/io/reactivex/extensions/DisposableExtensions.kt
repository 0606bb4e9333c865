@file:JvmName("a_2")

package io.reactivex.extensions

import io.reactivex.b.a_2
import io.reactivex.b.b_2

/**
 * Adds the receiver to the given container and returns the receiver so calls can chain.
 */
fun b_2.a(compositeDisposable: a_2): b_2 {
    compositeDisposable.a(this)
    return this
}
