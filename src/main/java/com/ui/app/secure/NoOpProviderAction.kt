package com.ui.app.secure

/** Lambda implementation that does nothing with the provider. */
internal object NoOpProviderAction : (SecuredStorageProvider) -> Unit {
    /**
     * Use this impl. if you don't expect the unlock provider to unlock the storage.
     */
    override fun invoke(provider: SecuredStorageProvider) = Unit
}
