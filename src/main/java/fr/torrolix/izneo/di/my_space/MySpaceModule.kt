/*
 * Declares no provider methods, so MySpaceComponent gains no bindings from installing it.
 */
package fr.torrolix.izneo.di.my_space

import dagger.Module

@Module
class MySpaceModule
