/*
 * Provides two singleton Retrofit interfaces, built by one helper on the same base URL with
 * RxJava2 call adapters and Gson conversion. The server client uses a default OkHttpClient. The
 * download client adds an interceptor that swaps each response body for a ProgressResponseBody,
 * whose source counts bytes as the caller reads them and posts running totals on RxBus from the
 * reading thread.
 */
package com.alrifen.lty.di;

import com.alrifen.lty.app.LtyAPI;
import com.alrifen.lty.http.DownloadProgressEvent;
import com.alrifen.lty.http.LtyDownloadAPI;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.RxBus;

import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients on LtyAPI.BASE_URL. The download client posts a DownloadProgressEvent on the
 * RxBus as the bytes of each body arrive.
 */
@Module
public class ServiceModule {

    @Provides
    @Singleton
    public LtyServerAPI provideLtyServerAPI() {
        return retrofit(new OkHttpClient()).create(LtyServerAPI.class);
    }

    @Provides
    @Singleton
    public LtyDownloadAPI provideDownloadAPI() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
                })
                .build();
        return retrofit(client).create(LtyDownloadAPI.class);
    }

    private static Retrofit retrofit(OkHttpClient client) {
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so BASE_URL must
        // end with one.
        return new Retrofit.Builder()
                .baseUrl(LtyAPI.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built once and cached, so repeated source() calls share one
            // byte count and one read of the underlying body.
            if (source == null) {
                // contentLength is -1 when the server sent no length, and that value is then
                // reported as the total.
                final long total = body.contentLength();
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // Example with total 1000 and reads of 400 and 600: the events are (1000,
                        // 400) then (1000, 1000). The -1 that follows sends nothing because the
                        // total is known, and a read of 0 sends nothing either.
                        if (n > 0) {
                            read += n;
                            RxBus.send(new DownloadProgressEvent(total, read));
                        } else if (n == -1 && total < 0) {
                            // No length was sent: the end of the body marks it finished.
                            RxBus.send(new DownloadProgressEvent(read, read));
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
