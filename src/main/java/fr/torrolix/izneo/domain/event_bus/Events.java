/*
 * Empty marker classes used as event types, so each event is identified by its class alone.
 */
package fr.torrolix.izneo.domain.event_bus;

public class Events {

    public static class Login{}
    public static class Logout{}
    public static class LanguageChanged{}
    public static class RefreshMain{}
    public static class ShowLogin{}
    public static class ClearHomeCache{}
}
