/*
 * Declares a qualifier annotation, kept at runtime, that tells injection bindings of the same type
 * apart.
 */
package fr.torrolix.izneo.data.retrofit.api

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class APIv9
