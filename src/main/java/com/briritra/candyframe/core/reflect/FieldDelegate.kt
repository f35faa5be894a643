package com.briritra.candyframe.core.reflect

import com.briritra.candyframe.unsupported
import com.briritra.candyframe.core.reflect.request.FieldRequester
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * cache is kept as a public val. thisRef is non-null Any, so this delegate only works on member
 * properties with a receiver.
 */
class FieldDelegate<I>(
    sourceClass: Class<*>,
    name: String?,
    type: Class<*>?,
    val cache: Boolean,
    requester: ((FieldRequester) -> Unit)?
) : ReadWriteProperty<Any, I> {

    override fun getValue(thisRef: Any, property: KProperty<*>): I {
        return unsupported() as I

    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: I) {
        unsupported()

    }
}
