/*
 * Turns door-group and visitor resources into display names, and classifies resources by their
 * type and name strings. On the keep-alive version with a non-empty console site name, a building
 * is labelled with the all-locations text followed by that site name in parentheses. In every
 * other case a building gets the bare all-locations text. Non-building resources always keep their
 * own name.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.visitor.VisitorResource

object ResourceUtils {

    /**
     * Resolved from the app's base component on first use, so that component must be ready before
     * either name mapper runs.
     */
    private val uniFiScopesValidator by lazy {
        App.baseComponent.uniFiScopesValidator
    }

    fun mapperResourcesName(context: Context, resources: DoorGroupDetail): String? =
            uniFiScopesValidator.apply {
                if (isUaKeepAliveVersion()) {
                    // A null or empty site name skips this block. Otherwise the labeled return
                    // leaves the whole function from inside apply, so the run fallback below runs
                    // only when no site name applies.
                    consoleSiteName?.takeIf { it.isNotEmpty() }?.let {
                        return@mapperResourcesName if (resources.type == "building") {
                            "${context.getString(R.string.uum_all_locations)} ($it)"
                        } else {
                            resources.name
                        }
                    }
                }
            }.run {
                if (resources.type == "building") context.getString(R.string.uum_all_locations) else resources.name
            }

    fun mapperVisitorResourcesName(context: Context, resources: VisitorResource): String? =
            uniFiScopesValidator.apply {
                if (isUaKeepAliveVersion()) {
                    consoleSiteName?.takeIf { it.isNotEmpty() }?.let {
                        return@mapperVisitorResourcesName if (resources.resourceType == "building") {
                            "${context.getString(R.string.uum_all_locations)} ($it)"
                        } else {
                            resources.name
                        }
                    }
                }
            }.run {
                if (resources.resourceType == "building") context.getString(R.string.uum_all_locations) else resources.name
            }

    @JvmStatic
    fun isResourceListTypeResource(type: String?, name: String?): Boolean {
        return "resource" == type && "resource_list" == name
    }

    @JvmStatic
    fun isElevatorListTypeResource(type: String?, name: String?): Boolean {
        return "resource" == type && "elevator_list" == name
    }

    fun hasAllLocationResources(accessGroupTypeResources: List<DoorGroupDetail>): Boolean {
        return accessGroupTypeResources.any { isAllLocationResources(it) }
    }

    fun isAllLocationResources(accessGroupTypeResource: DoorGroupDetail): Boolean {
        // A resource covers all locations if its type is one of the three listed strings, or if
        // its isBuilding flag is set whatever its type.
        return accessGroupTypeResource.type == "all_doors_of_company" || accessGroupTypeResource.type == "doors_in_building" || accessGroupTypeResource.type == "building" || accessGroupTypeResource.isBuilding
    }
}
