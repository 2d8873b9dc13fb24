/*
 * Gson adapter factory that claims a type only when its own declared fields include a
 * SerializeNull-annotated one, and hands SerializableAsNullAdapter the type's other field names.
 */
package com.zennovex.zennovex.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class SerializableAsNullConverter : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val declaredFields = type.rawType.declaredFields

        // collect fields carrying the SerializeNull annotation
        val annotatedFields = declaredFields
                .filter {
                    it.declaredAnnotations.filter { it is SerializeNull }.isNotEmpty()
                }
                .toMutableList()

        val fieldNames = annotatedFields.map { it.name }

        if(fieldNames.isEmpty()) {
            // Returning null lets Gson fall back to its other factories.
            return null
        }

        // For example, fields a, b (annotated) and c give [a, c].
        val expCompFieldNames = declaredFields.map { it.name }.minus(fieldNames)

        return SerializableAsNullAdapter(gson, this, type, expCompFieldNames)
    }
}
