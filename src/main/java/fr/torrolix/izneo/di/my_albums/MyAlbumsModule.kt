/*
 * Holds no provider methods, so MyAlbumsComponent gains no bindings from it.
 */
package fr.torrolix.izneo.di.my_albums

import dagger.Module

@Module
class MyAlbumsModule
