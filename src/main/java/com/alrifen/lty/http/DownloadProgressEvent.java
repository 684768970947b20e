/*
 * Immutable snapshot of a download's byte count against its total length.
 */
package com.alrifen.lty.http;

public class DownloadProgressEvent {

    private final long total;
    private final long progress;

    /**
     * 下载事件
     *
     * @param total 长度
     * @param progress 进度
     */
    public DownloadProgressEvent(long total, long progress) {
        this.total = total;
        this.progress = progress;
    }

    public int getProgressPercent() {
        // Multiplies in float before the cast, so 512 of 2048 gives 25, truncated toward zero.
        return (int) (progress * 100f / total);
    }

    public boolean isFinished() {
        return total == progress;
    }
}
