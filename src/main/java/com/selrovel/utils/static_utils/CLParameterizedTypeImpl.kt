/*
 * Describes the reflective generic type List<clz>: one type argument clz, raw type java.util.List,
 * no owner type.
 */
package com.selrovel.utils.static_utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class CLParameterizedTypeImpl(val clz: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clz)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return MutableList::class.java
    }

}
