// Stands for CameraX's image-analysis config keys under minified names: J = the analyzer's background executor.
package I

object l_2 {
    @JvmField val J = E.Option("camerax.core.thread.backgroundExecutor")
}
