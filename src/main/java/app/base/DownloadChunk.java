/*
 * Carries one chunk of a file download as a Response, adding fields that place the chunk within
 * the file and an input stream with its bytes; all fields are set once in the constructor.
 */
package app.base;

import java.io.InputStream;

public final class DownloadChunk extends Response {
    public final int fileId;
    public final long offset;
    public final String etag;
    public final int startByte;
    public final int chunkIndex;
    public final int chunkCount;
    public final long totalLength;
    public final int flags;
    public final InputStream body;

    /**
     * Hands status and message to Response, then stores each argument as given, the stream
     * included.
     */
    public DownloadChunk(int statusCode, String inMessage, int fileId, long offset, String etag, int startByte,
                         int chunkIndex, int chunkCount, long totalLength, int flags, final InputStream bodyStream) {
        super(statusCode, inMessage);
        this.fileId = fileId;
        this.offset = offset;
        this.etag = etag;
        this.startByte = startByte;
        this.chunkIndex = chunkIndex;
        this.chunkCount = chunkCount;
        this.totalLength = totalLength;
        this.flags = flags;
        this.body = bodyStream;
    }

    public final boolean isLastChunk() {
        // Treats chunkIndex as zero-based: with chunkCount 4, only chunkIndex 3 returns true.
        return (chunkIndex + 1) == chunkCount;
    }
}
