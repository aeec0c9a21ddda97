/*
 * Pairs a reply status with a raw byte payload, which obtainData returns as byte[] through a
 * covariant override.
 */
package fr.torrolix.izneo.player.http.model.BookApiReplies;

/**
 * Replies that can contain bytes
 **/

public class GetBookBytesReply implements BookApiReply {

    String status;
    byte[] data;

    public GetBookBytesReply(String status, byte[] data) {
        super();
        this.status = status;
        // Stores the caller's array reference, so later changes to that array show through
        // obtainData.
        this.data = data;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public byte[] obtainData() {
        return data;
    }
}
