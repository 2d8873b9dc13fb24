package com.zennovex.zennovex.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Writes an object like Gson's own adapter, except that a null field whose name is not in
 * otherFieldNames (that is, one marked SerializeNull) is written as an explicit null. Other null
 * fields, including those of nested objects, follow the writer's null setting. Reading is left to
 * Gson's own adapter.
 */
class SerializableAsNullAdapter<T>(
    gson: Gson,
    skipPast: TypeAdapterFactory,
    type: TypeToken<T>,
    private val otherFieldNames: List<String>
) : TypeAdapter<T>() {

    private val delegate: TypeAdapter<T> = gson.getDelegateAdapter(skipPast, type)
    private val elementAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)

    override fun write(out: JsonWriter, value: T?) {
        // toJsonTree keeps null fields as JsonNull entries, so the marked ones can be found.
        val tree = delegate.toJsonTree(value)
        if (!tree.isJsonObject) {
            elementAdapter.write(out, tree)
            return
        }
        out.beginObject()
        for ((name, element) in tree.asJsonObject.entrySet()) {
            if (element.isJsonNull) {
                if (name in otherFieldNames) continue
                val serializeNulls = out.serializeNulls
                out.serializeNulls = true
                out.name(name).nullValue()
                out.serializeNulls = serializeNulls
            } else {
                out.name(name)
                elementAdapter.write(out, element)
            }
        }
        out.endObject()
    }

    override fun read(reader: JsonReader): T? = delegate.read(reader)
}
