// Stands for Guava's ListenableFuture under its minified name s_2; an alias of the real type.
package com.google.common.util.concurrent

typealias s_2<V> = ListenableFuture<V>
