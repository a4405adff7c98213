package com.ui.core.ui.sso

import com.ui.core.ui.sso.arch.vm.UiViewModel

/**
 * The view model of a cloud account screen's session, shared by its sign-in steps (register, MFA,
 * trusted device); it holds the host's [tracesListener].
 */
class SSOAccountVM(val tracesListener: TracesListener?) : UiViewModel()
