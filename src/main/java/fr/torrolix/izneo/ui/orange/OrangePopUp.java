/*
 * Enumerates the popup variants; OrangePopUpActivity picks its title by whether the value is EURO.
 */
package fr.torrolix.izneo.ui.orange;

public enum OrangePopUp {
    EURO,
    FREE,
    NONE
}
