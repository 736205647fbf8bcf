// Stands for kotlin's Function1 as the generated DAO's query bodies implement it: invoke(connection) runs
// the statement on the connection it is given and returns the rows, a count or the unit result.
package functions

interface ResultCallback : (Any?) -> Any?
