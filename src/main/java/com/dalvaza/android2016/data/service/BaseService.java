/*
 * Gives each service a Retrofit proxy for its API interface and shared helpers that turn failures
 * into the app's own exception types. Subclasses pass throwException to onErrorResumeNext, so HTTP
 * errors reach subscribers as ServerException or UnauthorizedAccessException.
 */
package com.dalvaza.android2016.data.service;

import com.dalvaza.android2016.data.bean.response.BaseResponse;
import com.dalvaza.android2016.data.exception.ServerException;
import com.dalvaza.android2016.data.exception.UnauthorizedAccessException;

import java.net.HttpURLConnection;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

import rx.Observable;

public class BaseService<API> {

    private static final String STATUS_OK = "OK";
    private API api;

    protected BaseService(RestAdapter restAdapter, Class<API> clazz) {
        // The proxy is created once per service, and getApi returns that same instance on every
        // call.
        api = restAdapter.create(clazz);
    }

    protected API getApi() {
        return api;
    }

    protected boolean isStatusOk(BaseResponse response) {
        // The comparison ignores case, so a status of ok also passes; the status must be non-null.
        return response.getStatus().equalsIgnoreCase(STATUS_OK);
    }

    <T> Observable<T> throwException(Throwable throwable) {
        // Only errors that carry an HTTP response are translated: 401 becomes
        // UnauthorizedAccessException and any other status becomes ServerException. Failures with
        // no response and non-Retrofit errors pass through unchanged.
        if (throwable instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) throwable;
            if (retrofitError.getResponse() != null) {
                if (retrofitError.getResponse().getStatus() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    return Observable
                            .error(new ServerException(retrofitError.getResponse().getStatus(),
                                    throwable.getMessage()));
                } else {
                    return Observable
                            .error(new UnauthorizedAccessException(
                                    retrofitError.getResponse().getStatus(), throwable.getMessage()));
                }
            }
        }

        return Observable.error(throwable);
    }

    void throwExceptionIfErrorResponse(BaseResponse response) {
        // Always throws. A non-null error body wins over the code, so a 401 with an error body
        // still yields ServerException; only a 401 without one yields UnauthorizedAccessException.
        if (response.getError() != null) {
            throw new ServerException(response.getCode(), response.getError().getMessage());
        } else if (response.getCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
            throw new ServerException(response.getCode(), response.getMessage());
        } else {
            throw new UnauthorizedAccessException(response.getCode(), response.getMessage());
        }
    }

}
