// Stands for kotlin.Unit under the name the generated DAO's write bodies return: the "no value" result.
package result

object AppResult
