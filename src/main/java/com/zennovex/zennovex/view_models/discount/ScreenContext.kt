/*
 * Screen that asks for loyalty state; the Tvatta service picks info texts for each value.
 */
package com.zennovex.zennovex.view_models.discount

enum class ScreenContext{
    SiteList,
    OperationOptionList,
    Operation,
    Offers
}
