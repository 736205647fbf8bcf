// Stands for a Glide model-loader setting under the invented name app.loaders.settings.LoaderSettings.
package app.loaders.settings

class LoaderSettings(@JvmField val kind: Int)
