/*
 * An empty public class; it holds no fields or methods.
 */
package fr.torrolix.izneo;

public class DataBindingTriggerClass {
}
