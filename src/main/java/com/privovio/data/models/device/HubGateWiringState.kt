package com.privovio.data.models.device

/**
 * Hub gate wiring state: one flag a terminal (gate button and DPS, the two operators, the door's
 * button, DPS and lock, emergency and aux), true when the terminal is wired ("on").
 */
data class HubGateWiringState(
    val gateBtnPos: Boolean = false,
    val gateBtnNeg: Boolean = false,
    val gateDpsPos: Boolean = false,
    val gateDpsNeg: Boolean = false,
    val gateOp1No: Boolean = false,
    val gateOp1Com: Boolean = false,
    val gateOp1Nc: Boolean = false,
    val gateOp2No: Boolean = false,
    val gateOp2Com: Boolean = false,
    val gateOp2Nc: Boolean = false,
    val gateDoorBtnPos: Boolean = false,
    val gateDoorBtnNeg: Boolean = false,
    val gateDoorDpsPos: Boolean = false,
    val gateDoorDpsNeg: Boolean = false,
    val gateDoorLockNo: Boolean = false,
    val gateDoorLockCom: Boolean = false,
    val gateDoorLockNc: Boolean = false,
    val gateEmerPos: Boolean = false,
    val gateEmerNeg: Boolean = false,
    val auxNo: Boolean = false,
    val auxCom: Boolean = false,
    val auxNc: Boolean = false,
)
