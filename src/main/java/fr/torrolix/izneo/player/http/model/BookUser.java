package fr.torrolix.izneo.player.http.model;

/**
 * Credentials sent as the JSON body of BookService.getToken.
 */
public class BookUser {

    private final String id;
    private final String password;

    public BookUser(final String id, final String password) {
        this.id = id;
        this.password = password;
    }
}
