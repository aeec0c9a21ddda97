/*
 * Common contract for API replies: a status string plus a payload whose type each implementation
 * narrows.
 */
package fr.torrolix.izneo.player.http.model.BookApiReplies;

public interface BookApiReply {

    public String status = null;

    public Object data = null;

    public String getStatus();

    public Object obtainData();
}
