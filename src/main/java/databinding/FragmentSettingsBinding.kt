package databinding

/** The settings tab's binding under the name the sync listener uses. */
typealias FragmentSettingsBinding = app.ui.binding.PreferencesBinding
