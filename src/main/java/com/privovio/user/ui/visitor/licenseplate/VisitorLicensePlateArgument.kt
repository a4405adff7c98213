/*
 * Parcelable screen argument holding an optional visitor and that visitor's credentials, so it can
 * travel inside an Intent or Bundle.
 */
package com.privovio.user.ui.visitor.licenseplate

import android.os.Parcelable
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.visitor.Visitor
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisitorLicensePlateArgument(
    val visitor: Visitor?,
    val visitorCredentials: List<ICommonUserCredential>
) : Parcelable
