/*
 * Declares the system-log contract: searching dashboard and insight logs, building list UI for log
 * entries, and loading access settings, push-notification settings and log localization. Data
 * calls return RxJava Observables. The other methods bind images into a given ImageView, return an
 * EpoxyModel for one log hit, or hand back a fragment for a given person, device or employee. Most
 * fragment getters return BaseFragment, but the intercom one returns the narrower
 * BaseSystemLogFragment.
 */
package com.privovio.baseservice.systemlog;

import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.dashboard.Setting;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.log.CommonLogEventInfo;
import com.privovio.data.models.log.LogDataV2;
import com.privovio.data.models.log.LogHitV2;
import com.privovio.data.models.log.LogLocalization;
import com.privovio.data.models.log.LogTemplate;
import com.privovio.data.models.notification.message.NotificationBundle;
import com.privovio.data.models.systemlog.LogItemListener;
import com.privovio.library.BaseFragment;

import io.reactivex.Observable;

import java.util.List;

public interface ISystemLogService {
    Observable<List<CommonLogEventInfo>> searchDashboardLogs(boolean refresh);

    Observable<JsonResult<LogDataV2>> searchLogsInsightsV2(int limit, int index, String searchTxt);
    EpoxyModel<?> getTouchPassLogModel(int size , LogHitV2 logHitV2, int position, LogItemListener listener);

    void bindLogSourceAvatar(CommonLogEventInfo logEvent, ImageView viewHolder, int resourceId);

    void bindLogSourceCredentialImage(CommonLogEventInfo logEvent, ImageView viewHolder);

    Observable<List<Setting>> getAccessSettings();

    Observable<Void> editPushNotificationSettings(List<Setting> settings);

    Observable<NotificationBundle> loadPushNotificationSettingsV2(Boolean forceRefresh);

    BaseFragment getUahLogFragment(String employeeUniqueId);

    BaseFragment getVisitorLogFragment(String uniqueId);
    BaseSystemLogFragment getIntercomLogFragment(String device);

    /**
     * Returns a String taken from a device and the chosen filter names, not a fragment like the
     * getters around it.
     */
    String getIntercomLogFilter(Device device, List<String> selectedLogFilters);

    BaseFragment getUserLogFragment(String uniqueId, String userType);

    BaseFragment getEntDoorLogFragment(String employeeId);

    Observable<LogLocalization> getSystemLogLocalization();
    Observable<LogTemplate> getSystemLogTemplate(String id);

    void refreshSystemLogLocalizationV2();
}
