/*
 * Wraps the credential HTTP endpoints as calls to the inherited request helper. Each call names a
 * path, an optional method and JSON body, and the JsonResult type the response is decoded into.
 * Lookups leave the method to the helper's default, while removal, update, PIN generation and
 * invites are POSTs.
 */
package com.privovio.basebusiness.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.unifi.Method
import com.privovio.data.models.JsonResult
import com.privovio.data.models.credential.CredentialInviteParam
import com.privovio.data.models.credential.UpdateUserCredentialParam
import com.privovio.data.models.credential.UserCredential
import io.reactivex.Single

class CredentialRepository(private val gson: Gson) : BaseRepository(gson) {

    fun requestUserCredentials(userId: String) = request<JsonResult<List<UserCredential>>>(
        path = "/api/v2/credential/user/$userId"
    )

    /**
     * The credential value and its type travel as query parameters, and the response decodes a
     * single credential.
     */
    fun checkCredentialValid(
        credential: String,
        credentialType: String
    ) = request<JsonResult<UserCredential>>(
        path = "/api/v2/credential?credential=$credential&credential_type=$credentialType"
    )

    /**
     * Removal posts to a delete path with the same parameter type that update uses.
     */
    fun removeCredential(
        param: UpdateUserCredentialParam
    ) = request<JsonResult<Any>>(
        method = Method.POST,
        path = "/api/v2/credential/delete",
        jsonBody = param
    )

    fun updateUserCredentials(
        param: UpdateUserCredentialParam
    ) = request<JsonResult<List<UserCredential>>>(
        method = Method.POST,
        path = "/api/v2/credential",
        jsonBody = param
    )

    /**
     * Passes the response type as an explicit Gson TypeToken to the positional overload instead of
     * a type argument.
     */
    fun getPinCodeGenerate(): Single<JsonResult<String>> = request(
        "/api/v2/pin_codes/generate",
        object : TypeToken<JsonResult<String>>() {}.type,
        Method.POST
    )

    fun inviteCredential(credentialInviteParam: CredentialInviteParam) = request<JsonResult<Any>>(
        path = "/api/v2/credential/invite",
        jsonBody = credentialInviteParam,
        method = Method.POST
    )

}
