/*
 * Lists the kinds of visit information a VisitInfoEditArg can carry, which it writes into a Parcel
 * by constant name.
 */
package com.privovio.data.args

enum class VisitInfoType {
    COMPANY, REMARKS
}
