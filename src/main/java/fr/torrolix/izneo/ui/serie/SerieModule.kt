/*
 * Dagger module used by SerieComponent; it declares no provider methods.
 */
package fr.torrolix.izneo.ui.serie

import dagger.Module

@Module
class SerieModule()
