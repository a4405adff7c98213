package com.privovio.data.models.device

/**
 * Hub wiring state: one flag a terminal, true when the terminal is wired ("on").
 */
data class HubWiringState(
    val pw12Pos: Boolean = false,
    val pw12Neg: Boolean = false,
    val rEnPos: Boolean = false,
    val rEnNeg: Boolean = false,
    val rExPos: Boolean = false,
    val rExNeg: Boolean = false,
    val dpsPos: Boolean = false,
    val dpsNeg: Boolean = false,
    val relayPos: Boolean = false,
    val relayNeg: Boolean = false,
    val lockDryNc: Boolean = false,
    val lockDryCom: Boolean = false,
    val lockDryNo: Boolean = false,
    val lockWetNc: Boolean = false,
    val lockWetCom: Boolean = false,
    val lockWetNo: Boolean = false,
    val auxDryNc: Boolean = false,
    val auxDryCom: Boolean = false,
    val auxDryNo: Boolean = false,
    val auxWetNc: Boolean = false,
    val auxWetCom: Boolean = false,
    val auxWetNo: Boolean = false,
)
