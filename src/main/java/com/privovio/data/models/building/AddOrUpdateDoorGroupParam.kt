/*
 * Every field defaults to null, so a caller can fill in only the door group fields it needs.
 */
package com.privovio.data.models.building

data class AddOrUpdateDoorGroupParam(
    val group_name: String? = null,
    val group_type: String? = null,
    val group_configs: List<DoorGroupConfigBean>? = null,
    val group_resources: List<DoorGroupResource>? = null //指定doorGroup下门资源
)
