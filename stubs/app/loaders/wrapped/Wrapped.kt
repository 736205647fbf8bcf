// Stands for a Glide model loader over LoaderSettings under the invented name app.loaders.wrapped.WrappedLoader.
package app.loaders.wrapped

import app.loaders.DataLoader
import app.loaders.settings.LoaderSettings

class WrappedLoader(@JvmField val settings: LoaderSettings) : DataLoader
