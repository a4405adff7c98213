/*
 * Passes the policy and schedule screen routes to the handler, one path and activity class name
 * per call. Most paths start with "/access_group". Class names are unchecked strings and must
 * follow any rename.
 */
package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

public class UriAnnotationInit_b3503bdfbb0b7b6f980f0fb1816c16f8 implements IUriAnnotationInit {
  @Override
  public void init(UriAnnotationHandler handler) {
    handler.register("","","/access_group/schedule/create","com.ui.policy.ui.schedule.create.ScheduleCreateActivity",false);
    // This path and the caller-schedule path below use the "/access" prefix, although their
    // classes live in the same policy package.
    handler.register("","","/access/schedule/leave_unlock","com.ui.policy.ui.schedule.leave.LeaveUnlockActivity",false);
    handler.register("","","/access_group/schedule/select_v2","com.ui.policy.ui.schedule.selectv2.SelectV2ScheduleActivity",false);
    handler.register("","","/access_group/schedule/detail_v2","com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2Activity",false);
    handler.register("","","/access_group/schedule/list_v2","com.ui.policy.ui.schedule.listv2.ScheduleListV2Activity",false);
    // The create path maps to a class with V2 in its name, even though the path has no version
    // suffix.
    handler.register("","","/access_group/create","com.ui.policy.ui.policy.create.PolicyCreateV2Activity",false);
    handler.register("","","/access_group/policy/detail","com.ui.policy.ui.policy.details.PolicyDetailsActivity",false);
    handler.register("","","/access_group/main","com.ui.policy.ui.main.PolicyMainActivity",false);
    handler.register("","","/access/caller_manager_schedule","com.ui.policy.ui.schedule.caller.CallerScheduleActivity",false);
  }
}
