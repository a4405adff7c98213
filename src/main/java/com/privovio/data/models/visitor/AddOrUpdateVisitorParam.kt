package com.privovio.data.models.visitor

import com.privovio.data.models.nfc.NfcTransferResultParam
import com.privovio.data.models.permission.AddOrUpdateScheduleParam

data class AddOrUpdateVisitorParam @JvmOverloads constructor(
    val first_name: String? = null,
    val last_name: String? = null,
    val mobile_phone: String? = null,
    val email: String? = null,
    /**
     * Reason for visiting.
     */
    val visit_reason: String? = null,
    /**
     * Company the visitors belong to.
     */
    val visitor_company: String? = null,
    /**
     * Time the schedule begins at.
     */
    val start_time: Long? = null,
    /**
     * Time the schedule ends at.
     */
    val end_time: Long? = null,
    val schedule_id: String? = null,
    val inform_user_ids: List<String>? = null,
    val resource: List<VisitorResource>? = null,
    val nfc_cards: List<NfcTransferResultParam>? = emptyList(),
    val delete_nfc_cards: List<String>? = emptyList(),
    /**
     * Remarks
     */
    val remarks: String? = null,
    /**
     * The unique PIN for visitor
     */
    val pin_code: String? = null,
    /**
     * Schedule information
     */
    val schedule: AddOrUpdateScheduleParam? = null,
    /**
     * The unique id of this visitor.
     */
    val unique_id: String? = null,
    /**
     * Tick this check box to assign QR code.
     */
    val assign_qr_code: Boolean? = null,
    /**
     * Tick this checkbox if user already has QR code.
     */
    val has_qr_code: Boolean? =null,
    /**
     * List of visitor's car plates.
     */
    val license_plates: List<String>? = null,
    /**
     * Whether the visitor has to check in.
     */
    val require_check_in: Boolean? = null,

    val fingerprint_asset_ids : List<String>? = null
)
