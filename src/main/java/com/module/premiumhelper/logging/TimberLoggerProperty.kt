package com.module.premiumhelper.logging

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Delegate giving a TimberLogger for the tag: `val log by TimberLoggerProperty("Tag")`.
 */
class TimberLoggerProperty(tag: String) : ReadOnlyProperty<Any, TimberLogger> {
    private val logger = TimberLogger(tag)

    override fun getValue(thisRef: Any, property: KProperty<*>): TimberLogger = logger
}
