/*
 * Empty Dagger module that contributes no bindings to its component.
 */
package fr.torrolix.izneo.di.list_category

import dagger.Module

@Module
class ListCategoryModule
