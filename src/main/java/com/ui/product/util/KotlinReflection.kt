/*
 * Lists a sealed class's leaf subclasses by recursing through nested sealed subclasses.
 */
package com.ui.product.util

import kotlin.reflect.KClass

val <T : Any> KClass<T>.recursiveSealedSubclasses: List<KClass<out T>>
    get() = this.sealedSubclasses.flatMap { kClass: KClass<out T> ->
        kClass.recursiveSealedSubclasses.ifEmpty { listOf(kClass) }
    }
