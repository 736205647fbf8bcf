// Stands for Koin's container under the invented name app.di.DependencyContainer.
package app.di

class DependencyContainer
