package app.data

/**
 * The category entity under the name this package's callers import; the class is app.auth.entities.CategoryEntity.
 */
typealias CategoryEntity = app.auth.entities.CategoryEntity
