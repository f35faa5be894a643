package com.briritra.candyframe.core.basic

import com.briritra.candyframe.unsupported

/**
 * Each initializer runs on first access only; if it throws, lazy caches nothing and the next
 * access runs it again.
 */
val ViewGroup: Class<*> by lazy { unsupported() as Class<*> }

val ViewOnClickListener: Class<*> by lazy { unsupported() as Class<*> }

val ViewOnLongClickListener: Class<*> by lazy { unsupported() as Class<*> }

val Void: Class<*> by lazy { unsupported() as Class<*> }

val WindowManager: Class<*> by lazy { unsupported() as Class<*> }

val byteArray: Class<*> by lazy { unsupported() as Class<*> }
