/*
 * Decides recursively whether targetType can stand in for type, comparing plain classes by
 * assignability and parameterized types by raw type and then each type argument in order; mixed
 * pairs and other Type kinds never match.
 */
@file:JvmName("TypeMatchUtils")

package com.base.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

fun isTypeMatch(type: Type, targetType: Type): Boolean {
    if (type is Class<*> && targetType is Class<*>) {
        // True when targetType is type or a subtype: (Number, Integer) matches, (Integer, Number)
        // does not.
        if (type.isAssignableFrom(targetType)) {
            return true
        }
    } else if (type is ParameterizedType && targetType is ParameterizedType) {
        if (isTypeMatch(type.rawType, targetType.rawType)) {
            val typeArguments: Array<out Type> = type.actualTypeArguments
            val targetArguments: Array<Type> = targetType.actualTypeArguments
            if (typeArguments.size != targetArguments.size) {
                return false
            }

            typeArguments.forEachIndexed { index, item ->
                if (!isTypeMatch(item, targetArguments[index])) {
                    return false
                }
            }

            return true
        }
    }

    return false
}
