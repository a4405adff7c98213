/*
 * Declares a lost-access sheet content router whose behavior all comes from BaseViewRouter.
 */
package com.ui.core.ui.sso.mfa

import com.ui.core.ui.sso.arch.routing.BaseViewRouter

internal class  LostAccessSheetContentRouter : BaseViewRouter()
