/*
 * Immutable pair of a song id and a needPay flag, both set once in the constructor; a null id is
 * accepted without checks.
 */
package com.alrifen.lty.model.Creativity;

public class OrigSongDownloadedEvent {
    private final String origSongId;
    private final boolean needPay;

    public OrigSongDownloadedEvent(String origSongId, boolean needPay) {

        this.origSongId = origSongId;
        this.needPay = needPay;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public String getOrigSongId() {
        return origSongId;
    }
}
