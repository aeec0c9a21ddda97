/*
 * Wraps an OkHttp response body so that each read from its source reports progress. source() wraps
 * the inner body's source once in a counting ForwardingSource and buffers it. Every read adds the
 * bytes it got to a running total. It then calls the listener with the url, that total, the body's
 * content length and whether the end was reached.
 */
package fr.torrolix.izneo.data.response;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a response body and tells its listener how many bytes have been read as the caller reads.
 */
public class ProgressResponseBody extends ResponseBody {

    public interface ProgressListener {
        void update(HttpUrl url, long bytesRead, long contentLength, boolean done);
    }

    private final HttpUrl url;
    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(HttpUrl url, ResponseBody responseBody, ProgressListener progressListener) {
        this.url = url;
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The buffered source is cached, so repeated calls return the same stream and its byte
        // count is not restarted.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read returns -1 at the end of the stream. Adding 0 then keeps the total from
                // dropping: after reads of 4096 and -1, it stays 4096.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // contentLength is -1 when the length is unknown. done is true only on the read
                // that hits the end.
                progressListener.update(url, totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
