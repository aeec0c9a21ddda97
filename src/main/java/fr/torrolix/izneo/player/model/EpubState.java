/*
 * Access states of a book; PURCHASED and UNKNOWN keep Epub's buy page hidden.
 */
package fr.torrolix.izneo.player.model;

public enum EpubState {
    PREVIEW, SUBSCRIPTION, PURCHASED, UNKNOWN
}
