package com.briritra.candyframe.core.helper

// Loads the class through the bootstrap loader without initializing it.
fun findClass(className: String): Class<*> {
    // Throws ClassNotFoundException for classes the bootstrap loader cannot see, such as
    // application classes.
    return Class.forName(className, false, null)
}

@JvmName("findClassOf")
fun String.findClass(): Class<*> = findClass(this)

/**
 * The hooked app's version, set by a module when it loads: "8.0.5", "8.0.8", "8.1.0", "8.1.5" or
 * "8.1.8" picks that version's slot of name, parameterTypesCompat and invokeCompat.
 */
var hostVersion: String? = null

// A slot left out (null or an empty array), or a version with no slot, takes default.
internal fun <T> versioned(default: T, v805: T, v808: T, v810: T, v815: T, v818: T): T {
    val slot = when (hostVersion) {
        "8.0.5" -> v805
        "8.0.8" -> v808
        "8.1.0" -> v810
        "8.1.5" -> v815
        "8.1.8" -> v818
        else -> null
    }
    return if (slot == null || slot is Array<*> && slot.isEmpty()) default else slot
}

// A Class matches a member type that, both boxed, is that class or a subclass of it; a class name
// matches a member type of exactly that name.
internal fun Any?.matchesType(type: Class<*>): Boolean =
    if (this is Class<*>) kotlin.javaObjectType.isAssignableFrom(type.kotlin.javaObjectType) else this == type.name

// Given types match the parameters one for one; without them, invoke's arguments decide (null fits
// any non-primitive); with neither, any parameter list matches.
internal fun matchesParameters(types: List<Any?>?, args: Array<out Any?>?, parameters: Array<Class<*>>) = when {
    types != null -> types.size == parameters.size && types.indices.all { types[it].matchesType(parameters[it]) }
    args != null -> args.size == parameters.size &&
        args.indices.all { args[it]?.let(parameters[it].kotlin.javaObjectType::isInstance) ?: !parameters[it].isPrimitive }
    else -> true
}
