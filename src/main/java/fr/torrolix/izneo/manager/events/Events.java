/*
 * Declares empty marker classes whose types alone identify app events such as login, logout and
 * cache clearing.
 */
package fr.torrolix.izneo.manager.events;

public class Events {

    public static class ShowLogin {}

    public static class RefreshMain {}

    public static class Logout {}

    public static class Login {}

    public static class LanguageChanged {}

    public static class ClearHomeCache {}

}
