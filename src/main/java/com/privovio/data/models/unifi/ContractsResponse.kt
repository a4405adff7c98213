/*
 * Lists contract strings for a group alongside ContractData keyed by string, plus a URL.
 */
package com.privovio.data.models.unifi

data class ContractsResponse(
    val group: Int,
    val contracts: List<String>,
    val contract_data: Map<String, ContractData>,
    val legal_center_url: String
)
