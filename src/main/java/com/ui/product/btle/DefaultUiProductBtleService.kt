package com.ui.product.btle

class DefaultUiProductBtleService(
    override val id: UiProductBtleService.ID,
    override val state: UiProductBtleService.State?,
    private val changesTrigger: Boolean? = null,
) : UiProductBtleService {

    // Equality covers id and state, while the hash only uses the id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefaultUiProductBtleService

        if (id != other.id) return false
        return state == other.state
    }

    /**
     * Still meets the hashCode contract, since equal instances always share an id; states of one
     * id just collide.
     */
    override fun hashCode(): Int = id.hashCode()

}
