package com.briritra.candyframe.core.reflect

import com.briritra.candyframe.unsupported
import com.briritra.candyframe.core.reflect.base.Method
import com.briritra.candyframe.core.reflect.request.MethodRequester

class MethodReflect(fromObject: Any?) : Method() {

    private var instance: Any? = null

    private var invokeArgs: Array<Any?> = emptyArray()

    init {
        unsupported()
    }

    /**
     * invokeArgs starts empty, so call() makes a zero-argument invocation until arguments are
     * supplied. A null instance invokes a static method. Returns null when method() yields null.
     */
    fun call(): Any? = method()?.invoke(instance, *invokeArgs)

    override fun method(): java.lang.reflect.Method? {
        return unsupported() as java.lang.reflect.Method?
    }

    fun instance(instance: Any?) {
        unsupported()
    }

    @JvmOverloads
    fun invokeCompat(
        default: Array<Any> = arrayOf(),
        v805: Array<Any> = arrayOf(),
        v808: Array<Any> = arrayOf(),
        v810: Array<Any> = arrayOf(),
        v815: Array<Any> = arrayOf(),
        v818: Array<Any> = arrayOf()
    ) {
        unsupported()
    }

    fun invoke(vararg args: Any) {
        unsupported()
    }

    fun requester(requester: MethodRequester?) {
        unsupported()
    }

}
