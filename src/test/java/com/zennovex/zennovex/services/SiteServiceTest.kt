package com.zennovex.zennovex.services

import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException

/**
 * Sites through the app's SiteService against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class SiteServiceTest {

    @Before
    fun setUp() {
        BackendStandIn.startAndReset()
    }

    @Test
    fun unknownSiteEndsInTheHttpErrorItsCallersHandle() {
        val app = startApp()
        app.loggedIn("ola@example.com")
        val siteService: SiteService = app.injected(ProductSelectorViewModel(), "siteService")

        val error = siteService.get(999).awaitError()

        // The QR scan reports a 403 as an invalid code and hands any other HttpException to
        // defaultErrorHandler.
        assertEquals(404, (error as HttpException).code())
        assertEquals(1, siteService.get(1).await().id)
    }
}
