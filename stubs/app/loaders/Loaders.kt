// Stands for Glide's ModelLoaderFactory (LoaderFactory), ModelLoader (DataLoader), MultiModelLoaderFactory
// (LoaderRegistry) and two of its loaders under invented names (ConfiguredLoader over a LoaderConfig).
package app.loaders

interface DataLoader

class LoaderRegistry

class LoaderConfig(@JvmField val kind: Int)

class ConfiguredLoader(@JvmField val config: LoaderConfig, @JvmField val kind: Int) : DataLoader

interface LoaderFactory {
    fun createDelegate(converter: LoaderRegistry): DataLoader
}
