/*
 * Qualifier annotation for telling apart injected bindings that share the same type.
 */
package fr.torrolix.izneo.di.picasso;

import javax.inject.Qualifier;

@Qualifier
public @interface PicassoQualifier {

}
