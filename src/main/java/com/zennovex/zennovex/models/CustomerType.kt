/*
 * Four kinds of customer; Customer.type defaults to PrivatePerson.
 */
package com.zennovex.zennovex.models

enum class CustomerType {
    PrivatePerson,
    Company,
    Professional,
    PointOfSales
}
