package com.briritra.candyframe.core.helper

// Loads the class through the bootstrap loader without initializing it.
fun findClass(className: String): Class<*> {
    // Throws ClassNotFoundException for classes the bootstrap loader cannot see, such as
    // application classes.
    return Class.forName(className, false, null)
}

@JvmName("findClassOf")
fun String.findClass(): Class<*> = findClass(this)
