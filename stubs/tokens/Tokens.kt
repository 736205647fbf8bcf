// Gson type token under an invented name, used by the merged helper class TaggedWrapper; alias of the real
// com.google.gson.reflect.TypeToken.
package tokens

typealias TypeReference = com.google.gson.reflect.TypeToken<*>
