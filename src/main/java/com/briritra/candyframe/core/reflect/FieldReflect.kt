package com.briritra.candyframe.core.reflect

import com.briritra.candyframe.unsupported
import com.briritra.candyframe.core.reflect.base.Field
import com.briritra.candyframe.core.reflect.request.FieldRequester

class FieldReflect(fromObject: Any?) : Field() {

    private var instance: Any? = null

    init {
        unsupported()
    }


    fun requester(requester: FieldRequester?) {
        unsupported()
    }

    fun instance(instance: Any?) {
        unsupported()
    }


    fun set() {
        // A null instance makes java.lang.reflect.Field act on a static field.
        field().set(instance, unsupported())
    }

    /**
     * 获取[field]成员变量的值
     */
    fun <T> get(): T = field().get(instance) as T

    /**
     * get() and set() both go through this, so they resolve the same field.
     */
    fun field(): java.lang.reflect.Field {
        return unsupported() as java.lang.reflect.Field
    }

}
