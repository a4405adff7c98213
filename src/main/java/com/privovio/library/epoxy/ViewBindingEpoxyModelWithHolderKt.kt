/*
 * Resolves and caches, per model class, the static bind(View) of the ViewBinding type that is the
 * first type argument of the model's parameterized superclass.
 */
@file:JvmName("ViewBindingEpoxyModelWithHolderKt")

package com.privovio.library.epoxy

import android.view.View
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

private val sBindingMethodByClass = ConcurrentHashMap<Class<*>, Method>()

@Synchronized
internal fun getBindMethodFrom(javaClass: Class<*>): Method {
    var method: Method? = sBindingMethodByClass[javaClass]
    if (method == null) {
        // The first type argument of the nearest parameterized superclass is taken as the
        // ViewBinding class.
        val vbClass =
            (getSuperclassParameterizedType(javaClass).actualTypeArguments[0] as Class<*>)
        method = vbClass.getDeclaredMethod("bind", View::class.java)
            ?: throw IllegalStateException(
                "The binder class ${javaClass.canonicalName} " +
                        "should have a method bind(View)"
            )
        // putIfAbsent keeps any method already stored, so every caller for a class gets the same
        // Method instance.
        method = sBindingMethodByClass.putIfAbsent(javaClass, method) ?: method
    }
    return method!!
}

/**
 * Climbs plain superclasses until it reaches a parameterized one, so an intermediate non-generic
 * subclass between the model and its generic base still resolves.
 */
private fun getSuperclassParameterizedType(klass: Class<*>): ParameterizedType {
    return (klass.genericSuperclass as? ParameterizedType)
        ?: getSuperclassParameterizedType(klass.genericSuperclass as Class<*>)
}
