/*
 * Lets Gson read and write a polymorphic base type by storing a label that names the concrete
 * subclass in one JSON field, "type" when built through of. registerSubtype fills two mirrored
 * maps between labels and classes. Gson calls create for any type assignable to the base, and
 * create fetches one delegate adapter per registered subtype for DelegatingAdapter. Reading parses
 * the object tree, finds the label and decodes with the matching delegate; writing encodes with
 * the delegate and adds the label. create copies the maps, so subtypes must be registered before
 * Gson first asks for an adapter.
 */
package com.telvivo.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RuntimeTypeAdapterFactory<T : Any> private constructor(
    private val baseType: Class<*>?,
    private val typeFieldName: String?,
    private val keepTypeField: Boolean
) : TypeAdapterFactory {
    private val labelToType = LinkedHashMap<String, Class<*>>()
    private val typeToLabel = LinkedHashMap<Class<*>, String>()

    init {
        if (typeFieldName == null || baseType == null) throw NullPointerException()
    }

    override fun <R : Any> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Returning null tells Gson this factory doesn't handle the type, so unrelated types go on
        // to other factories.
        if (baseType == null || !baseType.isAssignableFrom(type.rawType)) return null

        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>(labelToType.size)
        val typeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>(labelToType.size)

        for ((label, subtype) in labelToType) {
            // getDelegateAdapter skips this factory, so each subtype gets the adapter Gson would
            // otherwise use instead of recursing back here.
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            typeToDelegate[subtype] = delegate
        }

        // nullSafe makes a JSON null read as null and a null value write as null without reaching
        // DelegatingAdapter.
        return DelegatingAdapter<R>(
            factory = this,
            labelToAdapter = labelToDelegate,
            typeToAdapter = typeToDelegate
        ).nullSafe()
    }

    /** Registers the subtype under its simple class name. */
    fun registerSubtype(subtype: Class<out T>?): RuntimeTypeAdapterFactory<T> = registerSubtype(subtype, subtype?.simpleName)

    fun registerSubtype(subtype: Class<out T>?, label: String?): RuntimeTypeAdapterFactory<T> {
        if (subtype == null || label == null) throw NullPointerException()
        // Labels and types must be unique in both directions: registering A as "x" and then B as
        // "x" throws IllegalArgumentException, and so does registering A again as "y".
        require(!typeToLabel.containsKey(subtype) && !labelToType.containsKey(label)) {
            "types and labels must be unique"
        }
        labelToType[label] = subtype
        typeToLabel[subtype] = label
        return this
    }

    class DelegatingAdapter<R : Any>(
        private val factory: RuntimeTypeAdapterFactory<*>,
        private val labelToAdapter: Map<String, TypeAdapter<*>>,
        private val typeToAdapter: Map<Class<*>, TypeAdapter<*>>
    ) : TypeAdapter<R>() {
        override fun read(reader: JsonReader): R {
            val jsonElement = Streams.parse(reader)
            // With keepTypeField false the label is removed from the tree, so the delegate never
            // sees it; with true it stays in place.
            val labelJsonElement = if (factory.keepTypeField) {
                jsonElement.asJsonObject.get(factory.typeFieldName)
            } else {
                jsonElement.asJsonObject.remove(factory.typeFieldName)
            } ?: throw JsonParseException(
                "cannot deserialize ${factory.baseType} because it does not define a field named ${factory.typeFieldName}"
            )

            val label = labelJsonElement.asString
            @Suppress("UNCHECKED_CAST")
            val adapter = labelToAdapter[label] as TypeAdapter<R>?
                ?: throw JsonParseException(
                    "cannot deserialize ${factory.baseType} subtype named $label; did you forget to register a subtype?"
                )
            return adapter.fromJsonTree(jsonElement)
        }

        override fun write(out: JsonWriter, value: R) {
            // Lookup uses the exact runtime class, so an unregistered class, including a subclass
            // of a registered one, finds no adapter and the cast throws.
            val clazz = value::class.java
            val label = factory.typeToLabel[clazz]
            @Suppress("UNCHECKED_CAST")
            val adapter = typeToAdapter[clazz] as TypeAdapter<R>

            // 1. 先把 value 序列化成普通的 JsonObject
            val jsonObject = adapter.toJsonTree(value).asJsonObject

            // 2. 根据 keepTypeField 处理并写出
            if (factory.keepTypeField) {
                Streams.write(jsonObject, out)
            } else {
                val newJsonObject = JsonObject()
                // An object that already has the type field is rejected, so the label can't
                // collide with one of its own fields.
                if (jsonObject.has(factory.typeFieldName)) {
                    throw JsonParseException(
                        "cannot serialize ${clazz.name} because it already defines a field named ${factory.typeFieldName}"
                    )
                }
                // The label is added before the other fields, so a Circle registered as "Circle"
                // with radius 2 is written as {"type":"Circle","radius":2}.
                newJsonObject.add(factory.typeFieldName, JsonPrimitive(label))
                for (entry in jsonObject.entrySet()) {
                    newJsonObject.add(entry.key, entry.value)
                }
                Streams.write(newJsonObject, out)
            }
        }
    }

    companion object {
        fun <T : Any> of(baseType: Class<T>): RuntimeTypeAdapterFactory<T> {
            return RuntimeTypeAdapterFactory(
                baseType = baseType,
                typeFieldName = "type",
                keepTypeField = false
            )
        }
    }
}
