/*
 * Pairs a reply status with a BookAlbum payload; obtainData narrows the interface's Object return
 * type to BookAlbum, so callers holding a GetBookReply need no cast.
 */
package fr.torrolix.izneo.player.http.model.BookApiReplies;

import fr.torrolix.izneo.player.http.model.BookAlbum;

/**
 * Replies that can contain a Book
 **/

public class GetBookReply implements BookApiReply
{
    String status;
    BookAlbum data;

    public GetBookReply(String status, BookAlbum data)
    {
        super();
        this.status = status;
        this.data = data;
    }

    @Override
    public String getStatus()
    {
        return status;
    }

    @Override
    public BookAlbum obtainData()
    {
        return data;
    }
}
