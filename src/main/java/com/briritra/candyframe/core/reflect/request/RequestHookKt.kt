/*
 * Entry points that build a RequestHook, run the block on it and return it.
 */
package com.briritra.candyframe.core.reflect.request

inline fun request(hookClass: Any, block: RequestHook.() -> Unit) = RequestHook(hookClass).apply {
  block.invoke(this)
}

/**
 * Delegates with the receiver class as the target.
 */
inline fun Class<*>.request(block: RequestHook.() -> Unit) = request(this, block)
