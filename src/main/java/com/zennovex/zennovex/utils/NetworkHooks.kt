/*
 * Holds two mutable lists of transformation functions and applies them inside OkHttp and Retrofit.
 * The interceptor rewrites each outgoing request through requestMappers in list order. The
 * call-adapter factory wraps Retrofit's RxJava adapter: each Observable result subscribes on the
 * I/O scheduler, passes through observableMappers, then delivers on the Android main thread. The
 * inner classes read the lists at call time, so mappers added later apply to later requests and
 * adapted calls.
 */
package com.zennovex.zennovex.utils

import java.lang.reflect.Type
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NetworkHooks {
    val requestMappers = ArrayList<(Request) -> Request>()
    val observableMappers = ArrayList<(Observable<*>) -> Observable<*>>()

    fun createOkHttpInterceptor(): Interceptor {
        return MappingInterceptor()
    }

    fun createRetrofitCallAdapterFactory(): CallAdapter.Factory {
        return MappingCallAdapterFactory()
    }

    private inner class MappingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()

            // Each mapper receives the previous mapper's output.
            requestMappers.forEach {
                request = it(request)
            }

            return chain.proceed(request)
        }
    }

    private inner class MappingCallAdapterFactory : CallAdapter.Factory() {
        private val rxFactory = RxJavaCallAdapterFactory.create()

        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null when the RxJava factory cannot handle the type lets Retrofit try its
            // other factories.
            val adapter = rxFactory.get(returnType, annotations, retrofit) ?: return null
            return MappingCallAdapter(adapter as CallAdapter<Any, *>)
        }
    }

    private inner class MappingCallAdapter<R>(private val adapter: CallAdapter<R, *>) : CallAdapter<R, Any> {
        override fun responseType(): Type {
            return adapter.responseType()
        }

        override fun adapt(call: Call<R>): Any {
            val mapped = adapter.adapt(call)

            return when (mapped) {
                is Observable<*> -> {
                    // Mappers sit between subscribeOn and observeOn, so subscribers get results on
                    // the main thread after every mapper has run.
                    var observable = mapped.subscribeOn(Schedulers.io())
                    observableMappers.forEach {
                        observable = it(observable)
                    }
                    observable.observeOn(AndroidSchedulers.mainThread())
                }
                else -> mapped
            }
        }
    }
}
