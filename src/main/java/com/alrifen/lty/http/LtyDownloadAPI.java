/*
 * Fetches a full URL given per call via @Url; @Streaming lets the body be read incrementally
 * instead of buffered whole.
 */
package com.alrifen.lty.http;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface LtyDownloadAPI {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String downloadURL);
}
