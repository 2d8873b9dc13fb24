package com.zennovex.zennovex.gson

/**
 * Marks a field that is written as an explicit JSON null when it holds null, where Gson would
 * otherwise leave it out. SerializableAsNullConverter reads it from the field at run time.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNull
