// Stands for Koin's ParametersHolder under an invented package; an alias of the real type.
package params

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
