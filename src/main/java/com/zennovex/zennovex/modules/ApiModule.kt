/*
 * Dagger module that builds the app's networking stack and hands it out. It provides one
 * OkHttpClient that carries a user-agent interceptor, network hooks, a logging interceptor and a
 * traffic listener. On top of that client sit a Retrofit using the configured backend URL, a Gson
 * converter and the hooks' call adapter, and a Picasso that downloads through the same client. It
 * also provides one Retrofit-generated implementation per API interface. NetworkHooks feeds both
 * the client and Retrofit, so one instance shapes requests and call results, and every API object
 * shares the single Retrofit and client.
 */
package com.zennovex.zennovex.modules

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.IdlingResources
import com.zennovex.zennovex.apis.AppApi
import com.zennovex.zennovex.apis.BookingApi
import com.zennovex.zennovex.apis.CarQueryApi
import com.zennovex.zennovex.apis.CustomerApi
import com.zennovex.zennovex.apis.EquipmentApi
import com.zennovex.zennovex.apis.GeoCodingApi
import com.zennovex.zennovex.apis.OperationApi
import com.zennovex.zennovex.apis.OperationPermissionApi
import com.zennovex.zennovex.apis.OperatorGroupApi
import com.zennovex.zennovex.apis.PaymentApi
import com.zennovex.zennovex.apis.ProductApi
import com.zennovex.zennovex.apis.SiteApi
import com.zennovex.zennovex.apis.UserApi
import com.zennovex.zennovex.apis.UserAppApi
import com.zennovex.zennovex.apis.VehicleApi
import com.zennovex.zennovex.gson.SerializableAsNullConverter
import com.zennovex.zennovex.utils.NetworkHooks
import com.zennovex.zennovex.utils.NetworkTrafficListener
import com.zennovex.zennovex.utils.updateAndroidSecurityProvider
import com.zennovex.zennovex.utils.UserAgent
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    /**
     * Singleton so that the instance wired into the OkHttp interceptor chain is the same one that
     * supplies Retrofit's call adapter factory.
     */
    @Provides
    @Singleton
    fun provideNetworkHooks() = NetworkHooks()

    @Provides
    @Singleton
    fun provideNetworkTrafficListener() = NetworkTrafficListener()

    @Provides
    @Singleton
    fun provideOkHttpClient(networkHooks: NetworkHooks, trafficListener: NetworkTrafficListener, app: Application): OkHttpClient {

        // Runs before the client is built, so whatever it sets up is in place before this client
        // makes its first connection.
        updateAndroidSecurityProvider(app.applicationContext)
        val userAgent = UserAgent(app.applicationContext).createOkHttpInterceptor()
        // Level NONE makes this interceptor pass calls through without logging anything; raising
        // the level here turns on HTTP logging for every API and Picasso call.
        val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)

        // Application interceptors run once per call in the order they are added: user agent, then
        // network hooks, then logging. The traffic listener is a network interceptor, so it runs
        // for each actual network request, including redirects and retries, and not for cached
        // responses. Read, write and connect timeouts are each 30 seconds.
        val client = OkHttpClient.Builder()
                .addInterceptor(Interceptor(userAgent))
                .addInterceptor(networkHooks.createOkHttpInterceptor())
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(trafficListener)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()
        // The finished client is registered under the name "okhttp" before it is returned, so the
        // registration covers every call made through this singleton.
        IdlingResources.registerOkHttp(client, "okhttp")
        return client
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, config: Configuration, networkHooks: NetworkHooks, gson: Gson): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        // Every API interface created below resolves its relative paths against this base URL from
        // Configuration. Gson converts the request and response bodies, and the hooks' factory
        // adapts the call return types.
        return retrofitBuilder.baseUrl(config.backendBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(networkHooks.createRetrofitCallAdapterFactory())
            .build()
    }

    @Provides
    fun provideGson(): Gson {
        return GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .registerTypeAdapterFactory(SerializableAsNullConverter())
                .create()
    }

    @Provides
    @Singleton
    fun providePicasso(client: OkHttpClient, app: Application): Picasso {
        // Sharing the client means image downloads pass through the same interceptors, traffic
        // listener and 30-second timeouts as API calls.
        return Picasso.Builder(app)
                .downloader(OkHttp3Downloader(client)).build()
    }

    @Provides
    @Singleton
    fun providesCustomerApi(retrofit: Retrofit): CustomerApi {
        return retrofit.create(CustomerApi::class.java)
    }

    @Provides
    @Singleton
    fun providesUserApi(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    @Provides
    @Singleton
    fun providesProductApi(retrofit: Retrofit): ProductApi {
        return retrofit.create(ProductApi::class.java)
    }

    @Provides
    @Singleton
    fun providesOperatorGroupApi(retrofit: Retrofit): OperatorGroupApi {
        return retrofit.create(OperatorGroupApi::class.java)
    }

    @Provides
    @Singleton
    fun providesSiteApi(retrofit: Retrofit): SiteApi {
        return retrofit.create(SiteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideVehicleApi(retrofit: Retrofit): VehicleApi {
        return retrofit.create(VehicleApi::class.java)
    }

    @Provides
    @Singleton
    fun providesEquipmentApi(retrofit: Retrofit): EquipmentApi {
        return retrofit.create(EquipmentApi::class.java)
    }

    @Provides
    @Singleton
    fun providesOperationApi(retrofit: Retrofit): OperationApi {
        return retrofit.create(OperationApi::class.java)
    }

    @Provides
    @Singleton
    fun providesOperationPermissionApi(retrofit: Retrofit): OperationPermissionApi {
        return retrofit.create(OperationPermissionApi::class.java)
    }

    @Provides
    @Singleton
    fun providesCarQueryApi(retrofit: Retrofit): CarQueryApi {
        return retrofit.create(CarQueryApi::class.java)
    }

    @Provides
    @Singleton
    fun providesGeoCodingApi(retrofit: Retrofit): GeoCodingApi {
        return retrofit.create(GeoCodingApi::class.java)
    }

    @Provides
    @Singleton
    fun providesBookingApi(retrofit: Retrofit): BookingApi {
        return retrofit.create(BookingApi::class.java)
    }

    @Provides
    @Singleton
    fun providesPaymentApi(retrofit: Retrofit): PaymentApi {
        return retrofit.create(PaymentApi::class.java)
    }

    @Provides
    @Singleton
    fun providesAppApi(retrofit: Retrofit): AppApi {
        return retrofit.create(AppApi::class.java)
    }

    @Provides
    @Singleton
    fun providesUserAppApi(retrofit: Retrofit): UserAppApi {
        return retrofit.create(UserAppApi::class.java)
    }
}
