/*
 * Kotlin property delegate that reads and writes a field found by reflection. The lookup request
 * is built once from name, type and the extra requester block. Each access hands that request to a
 * fresh FieldReflect, which searches the class and its superclasses; when cache is set, the first
 * field found is reused.
 */
package com.briritra.candyframe.core.reflect

import com.briritra.candyframe.unsupported
import com.briritra.candyframe.core.reflect.request.FieldRequester
import com.briritra.candyframe.core.reflect.request.requestField
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FieldDelegate<I>(
    sourceClass: Class<*>,
    name: String?,
    type: Class<*>?,
    val cache: Boolean,
    requester: ((FieldRequester) -> Unit)?
) : ReadWriteProperty<Any, I> {

    private val fieldRequester = requestField(sourceClass) {
        name(name)
        type?.let { type(it) }
        requester?.invoke(this)
    }

    private var cachedField: java.lang.reflect.Field? = null

    // With cache, the field found on the first access serves the later ones.
    private fun field() = cachedField ?: FieldReflect(null).apply { requester(fieldRequester) }.field()
        .also { if (cache) cachedField = it }

    override fun getValue(thisRef: Any, property: KProperty<*>): I {
        return field().get(thisRef) as I

    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: I) {
        field().set(thisRef, value)

    }
}
