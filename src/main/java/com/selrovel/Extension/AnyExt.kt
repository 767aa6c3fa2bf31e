/*
 * Deep-copies a value by writing it to a byte array with Java serialization and reading it back;
 * getVmClazz returns the first type argument of the object's generic superclass.
 */
package com.selrovel.Extension

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.ParameterizedType

fun <T> T.copy(): T =
    ByteArrayOutputStream().also {
        ObjectOutputStream(it).writeObject(this)
    }.let {
        ByteArrayInputStream(it.toByteArray())
    }.let {
        ObjectInputStream(it).readObject() as T
    }

fun <VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
