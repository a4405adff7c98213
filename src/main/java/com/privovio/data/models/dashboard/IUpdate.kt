package com.privovio.data.models.dashboard

interface IUpdate<T> {
  fun ignoredUpdateFields(): List<String> = emptyList()

  // Copies the non-null field values of [other] into this object via reflection,
  // limited to [fields] when given; a location's devices are never copied.
  fun <O> update(other: O?, fields: List<String>? = null) {
    if (other == null) return
    // Fields come from other's runtime class; field.set throws unless this is an instance of it.
    val fieldList = other::class.java.declaredFields.filter { !ignoredUpdateFields().contains(it.name) }
    fieldList.forEach { field ->
      field.isAccessible = true
      // Null values in other are skipped, so update never clears a field.
      if ((fields == null || fields.contains(field.name)) && !(other is LocationV2 && field.name == "devices")) field.get(other)?.let {
          if (field.get(this) == null) {
              field.set(this, it)
          } else {
              field.set(this, it)
          }
        }
    }
  }
}
