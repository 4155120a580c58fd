package app.types

import kotlin.reflect.KClass

/** Get primitive wrapper type corresponding to primitive [java.lang.Class] of this [KClass]. */
fun <T : Any> KClass<T>.toBoxedClass(): Class<T> {
    val thisJavaClass = java
    return if (thisJavaClass.isPrimitive) {
        // Matching on the primitive's name maps each of the nine primitive classes to its wrapper.
        // Any other primitive name falls through unchanged.
        when (thisJavaClass.name) {
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> thisJavaClass
        } as Class<T>
    } else {
        thisJavaClass as Class<T>
    }
}
