/*
 * Row kinds that decide how HelpViewHolder lays out a help entry.
 */
package fr.torrolix.izneo.player.userinterface.help;

public enum HelpViewModelType {

    HELP,
    HELP_WITH_IMAGE,
    SEPARATOR
}
