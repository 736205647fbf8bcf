// Minified Kotlin-internal type kotlin.jvm.internal.i (the no-argument callback app.dispatch.CallbackHolder
// keeps for enabled-state changes); a minimal type so that remnant compiles.
package kotlin.jvm.internal;

public interface i extends kotlin.jvm.functions.Function0<kotlin.Unit> {
}
