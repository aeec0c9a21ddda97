/*
 * Qualifier annotation that separates bindings marked with it from unmarked bindings of the same
 * type.
 */
package fr.torrolix.izneo.ui.dagger;

import javax.inject.Qualifier;

@Qualifier
public @interface PicassoQualifier {}
