/*
 * Maps a KClass to a Java class that can hold boxed values. A primitive class is replaced by its
 * wrapper class, and any other class is returned unchanged.
 */
package app.types

import kotlin.reflect.KClass

/** Get primitive wrapper type corresponding to primitive [java.lang.Class] of this [KClass]. */
fun <T : Any> KClass<T>.toBoxedClass(): Class<T> {
    val thisJavaClass = java
    return if (thisJavaClass.isPrimitive) {
        // Matching is by the primitive's Java name. char and void use their Java classes directly,
        // and any unlisted name falls back to the primitive class itself.
        when (thisJavaClass.name) {
            "double" -> Double::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Character::class.java
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.java
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> thisJavaClass
        } as Class<T>
    } else {
        thisJavaClass as Class<T>
    }
}
