/*
 * Summarises the selected location resources as text and opens the location resource picker with
 * the current selection. fetchPolicyLocationsTip returns the all-locations label when that policy
 * is supported and all locations are covered. Otherwise it joins counts of location groups, nested
 * locations and elevators. goSelectLocations flattens the three lists into selection ids and
 * passes the picker's result straight to the callback. The format strings are loaded lazily from
 * the constructor context.
 */
package com.privovio.basebusiness.domain

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.utils.ResourceUtils
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.building.ResourceCallBackV2Arg

/**
 *
 * des：选择locations区域
 *
 */

class LocationsResourceCase(context: Context) {
   /**
    * Each lazy lookup runs once, on first use, and keeps the constructor context captured until
    * then.
    */
   private val formatLocation by lazy {
      context.getString(com.privovio.basebusiness.R.string.uum_location_count)
   }

   private val formatLocationGroup by lazy {
      context.getString(com.privovio.basebusiness.R.string.uum_location_group_count)
   }

   private val formatElevator by lazy {
      context.getString(com.privovio.basebusiness.R.string.uum_elevator_count)
   }

   /**
    * 获取选择的 Location 的tip
    * @param context Context
    * @param supportPolicyAllLocation Boolean
    * @param hasAllLocationResources Boolean
    * @return String
    */
   fun fetchPolicyLocationsTip(
      context: Context,
      accessGroupTypeResources: List<DoorGroupDetail>,
      elevatorListTypeResources: List<DoorGroupResource>,
      resourceListTypeResources: List<DoorGroupResource>,
      supportPolicyAllLocation: Boolean,
      hasAllLocationResources: Boolean
   ): String {
      // The all-locations label needs supportPolicyAllLocation. After that, either the flag or the
      // ResourceUtils check on the group list is enough.
      if (supportPolicyAllLocation && (hasAllLocationResources || ResourceUtils.hasAllLocationResources(
            accessGroupTypeResources
         ))
      ) {
         return context.getString(R.string.uum_device_tab_all)
      }
      // 双层配置资源
      var otherCount = 0
      // Counts the nested resources of each entry rather than the entries themselves, with null
      // children counting as zero.
      resourceListTypeResources.forEach { resource ->
         otherCount += resource.resources?.size ?: 0
      }
      // elevator
      val elevatorCount = elevatorListTypeResources.size
      // location group
      val locationGroupCount = accessGroupTypeResources.size
      val tipBuilder = StringBuilder()
      // Example: 2 groups, 0 nested and 3 elevators give the group text, then ", ", then the
      // elevator text. A separator is added only when a later part follows, and all-zero counts
      // return an empty string.
      if (locationGroupCount != 0) {
         tipBuilder.append(formatLocationGroup.choiceFormat(locationGroupCount))
         if (elevatorCount != 0 || otherCount != 0) {
            tipBuilder.append(", ")
         }
      }
      if (otherCount != 0) {
         tipBuilder.append(formatLocation.choiceFormat(otherCount))
         if (elevatorCount != 0) {
            tipBuilder.append(", ")
         }
      }
      if (elevatorCount != 0) {
         tipBuilder.append(formatElevator.choiceFormat(elevatorCount))
      }
      return tipBuilder.toString()
   }

   /**
    * 选择 locations
    */
   fun goSelectLocations(
      accessGroupTypeResources: List<DoorGroupDetail>,
      elevatorListTypeResources: List<DoorGroupResource>,
      resourceListTypeResources: List<DoorGroupResource>,
      isSupportAllLocationResources: Boolean,
      fragmentManager: FragmentManager,
      serverHolder: ServerHolder,
      callback: ((ResourceCallBackV2Arg) -> Unit)?
   ) {
      // For elevator and resource list entries, each id is the parent resource_id joined directly
      // to the child's resource_id with no separator. Groups use their id, or an empty string when
      // it is null.
      val selectedResourceIds = mutableListOf<String>().apply {
         elevatorListTypeResources.forEach { deviceResource ->
            deviceResource.resources?.map {
               "${deviceResource.resource_id}${it.resource_id}"
            }?.let { addAll(it) }
         }
         resourceListTypeResources.forEach { deviceResource ->
            deviceResource.resources?.map {
               "${deviceResource.resource_id}${it.resource_id}"
            }?.let { addAll(it) }
         }
         accessGroupTypeResources.forEach {
            add(it.id ?: "")
         }
      }
      // The selection ids go first and isSupportAllLocationResources last. The picker's result is
      // forwarded unchanged, and only when a callback was given.
      serverHolder.chooseResourceService.showChooseLocationResourceV2Dialog(fragmentManager, ChooseResourceArgs(
         selectedResourceIds,
         0,
         3,
         "",
         false,
         true,
         true,
         true,
         true,
         false,
         false,
         false,
         isSupportAllLocationResources,
      )) { rspV2Arg ->
         callback?.invoke(rspV2Arg)
      }
   }
}
