/*
 * Lazily resolves Android view classes by name through findClass, plus two built-in classes, so
 * each lookup runs once on first read and later reads reuse that Class.
 */
package com.briritra.candyframe.core.basic

import com.briritra.candyframe.unsupported
import com.briritra.candyframe.core.helper.findClass

val ViewGroup: Class<*> by lazy { findClass("android.view.ViewGroup") }

val ViewOnClickListener: Class<*> by lazy { findClass("android.view.View\$OnClickListener") }

val ViewOnLongClickListener: Class<*> by lazy { findClass("android.view.View\$OnLongClickListener") }

/**
 * Primitive void type, as a method's return type reports it, not the boxed java.lang.Void class.
 */
val Void: Class<*> by lazy { java.lang.Void.TYPE }

val WindowManager: Class<*> by lazy { findClass("android.view.WindowManager") }

val byteArray: Class<*> by lazy { ByteArray::class.java }
