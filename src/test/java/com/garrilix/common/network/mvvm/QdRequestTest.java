/*
 * Checks how QdRequest reports back to a callback, against the local server that AppDriver starts.
 * Three cases are covered: a search the server answers, a delete it refuses, and a call made after
 * the server is stopped. Each test hands a Result recorder to the request and pumps the main
 * looper with waitUntil until the recorder reports done. The assertions run only after that wait.
 * tearDown always stops the server, so calls still in flight finish inside their own test.
 */
package com.garrilix.common.network.mvvm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The request layer against the weather server: a success, an API error and a transport error. */
@RunWith(RobolectricTestRunner.class)
public class QdRequestTest {
    /**
     * Building the driver starts the server and sets the weather.server property to its port, so
     * every test in this class gets its own server.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    /** Records what the request layer hands to its callback. */
    static class Result<T> implements QdRequest.ResponseCallback<T> {
        T response;
        /**
         * Kept as a Boolean so that null means onFailed never ran; code holds the status on
         * success or the error code on failure.
         */
        Boolean apiError;
        int code;
        String message;

        @Override
        public void onSuccess(T response, int status, String message) {
            this.response = response;
            this.code = status;
        }

        @Override
        public void onFailed(boolean isApiError, int errorCode, String message) {
            this.apiError = isApiError;
            this.code = errorCode;
            this.message = message;
        }

        /**
         * True once either callback has run. A success with a null response never counts, so
         * waitUntil would then give up after its 5 s real-time limit.
         */
        boolean done() {
            return response != null || apiError != null;
        }
    }

    @Test
    public void searchByNameDeliversTheMatchingCities() {
        Result<Object> result = new Result<>();
        // The raw cast lets the Object-typed recorder stand in for whatever response type
        // searchCity declares.
        new QdRequest().searchCity("杭", (QdRequest.ResponseCallback) result);
        app.waitUntil(result::done);
        assertTrue(String.valueOf(result.response), String.valueOf(result.response).contains("杭州"));
    }

    @Test
    public void aServerRefusalArrivesAsAnApiErrorWithItsMessage() {
        Result<Object> result = new Result<>();
        new QdRequest().deleteDefaultCity("999999", (QdRequest.ResponseCallback) result);
        app.waitUntil(result::done);
        assertEquals(Boolean.TRUE, result.apiError);
        assertNotEquals(200, result.code);
        assertFalse(result.message.isEmpty());
    }

    @Test
    public void anUnreachableServerArrivesAsATransportError() {
        // The server is stopped before the call, so the connection fails; the assertions below
        // expect that to arrive as apiError false with code -1.
        app.stop();
        Result<Object> result = new Result<>();
        new QdRequest().getHotCities((QdRequest.ResponseCallback) result);
        app.waitUntil(result::done);
        assertEquals(Boolean.FALSE, result.apiError);
        assertEquals(-1, result.code);
    }
}
