/*
 * Runs the app's request pipeline against a local MockWebServer. Each test either queues one
 * canned JSON body or shuts the server down. It then calls call(), which sends the Retrofit
 * request, composes RxTransformer.errorHandle() and subscribes a BaseObserver whose two callbacks
 * feed one queue. setUp builds a fresh server and Api before every test, so queued responses never
 * leak between tests.
 */
package com.solvovia.ystartlibrary.net.rx;

import static org.junit.Assert.assertEquals;

import com.solvovia.ystartlibrary.net.exception.ExceptionHandler;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * The rules every server call rests on, over a real HTTP exchange: RxTransformer unwraps the
 * BaseResponse envelope and BaseObserver gets onSuccess(data) or onFailure(code, message).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCallTest {

    interface Api {
        /**
         * The path is relative, so with the base URL ending in /hy/ the request goes to
         * /hy/user/findDetailById on the mock server.
         */
        @GET("user/findDetailById")
        Observable<BaseResponse<User>> user();
    }

    static class User {
        /**
         * Gson fills this field from the data object's username key by matching the field name.
         */
        String username;
    }

    private MockWebServer server;
    private Api api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Retrofit requires the base URL to end in a slash for the relative path to be appended.
        // The RxJava2 adapter lets user() return an Observable, and Gson parses the whole
        // envelope.
        api = new Retrofit.Builder()
                .baseUrl(server.url("/hy/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Subscribes the way the app's presenters do and returns the data or the ResponeThrowable. */
    private Object call() throws InterruptedException {
        // The callbacks may run on a thread other than the test's, so a blocking queue hands over
        // whichever result arrives first.
        final BlockingQueue<Object> result = new LinkedBlockingQueue<>();
        api.user().compose(RxTransformer.<User>errorHandle()).subscribe(new BaseObserver<User>() {
            @Override
            protected void onSuccess(User user) {
                result.add(user);
            }

            @Override
            public void onFailure(ResponeThrowable throwable) {
                result.add(throwable);
            }
        });
        // If neither callback runs, poll gives null after ten seconds, and the test fails with a
        // NullPointerException instead of hanging.
        return result.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void code200ReachesOnSuccessWithTheData() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"username\":\"小华\"}}"));

        assertEquals("小华", ((User) call()).username);
    }

    @Test
    public void otherCodeReachesOnFailureWithServerCodeAndMessage() throws Exception {
        // There is no data key and the code is 400, so the test expects onFailure to carry the
        // server's own code and msg.
        server.enqueue(new MockResponse().setBody("{\"code\":400,\"msg\":\"该手机号已注册\"}"));

        ResponeThrowable failure = (ResponeThrowable) call();

        assertEquals(400, failure.getCode());
        assertEquals("该手机号已注册", failure.getMessage());
    }

    @Test
    public void unreachableServerReachesOnFailureWithNetworkErrorCode() throws Exception {
        // With the server gone the connection itself fails, so the error comes from the network
        // layer and not from the envelope.
        server.shutdown();

        assertEquals(ExceptionHandler.ERROR.CONNECT_ERROR, ((ResponeThrowable) call()).getCode());
    }
}
