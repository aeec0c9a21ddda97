/*
 * Holds no provider methods, so PlayerComponent receives no bindings from it.
 */
package fr.torrolix.izneo.di.player

import dagger.Module

@Module
class PlayerModule
