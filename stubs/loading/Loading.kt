// Glide model-loader internals under invented names (loader factories, registry, asset and URI loaders),
// used by the merged helper class TaggedWrapper; minimal types so those remnants compile.
package loading

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.data.e_2

interface ResourceLoader

class LoaderRegistry

interface LoaderFactory {
    fun createLoader(registry: LoaderRegistry): ResourceLoader
}

interface AssetFetcherFactory {
    fun buildAssetFetcher(assetManager: AssetManager, assetPath: String): e_2
}

interface UriFetcherFactory {
    fun buildUriFetcher(uri: Uri): e_2
}

/** Loads asset paths through the factory's fetchers. */
class AssetLoader(val kind: Int, val assetManager: AssetManager, val factory: AssetFetcherFactory) : ResourceLoader {
    fun fetcherFor(assetPath: String): e_2 = factory.buildAssetFetcher(assetManager, assetPath)
}

/** Loads URIs through the factory's fetchers. */
class UriLoader(val factory: UriFetcherFactory) : ResourceLoader {
    fun fetcherFor(uri: Uri): e_2 = factory.buildUriFetcher(uri)
}
