/*
 * Declares the location contract: building lists, floors, doors and door operators, dashboard
 * location data, and device location updates. Reads come back as RxJava streams. Observable and
 * Single serve one-off requests and Flowable serves ongoing observation, and most wrap their
 * payload in Resource or JsonResult rather than a bare model. The four on...Event methods take
 * change notifications in. The two observe methods stream location-device changes and pending
 * adopt devices out. Several reads take a refresh or forceRefresh flag whose effect rests with the
 * implementation.
 */
package com.privovio.baseservice.location;

import androidx.fragment.app.FragmentManager;

import com.privovio.data.args.AddFloorArgs;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.building.Building;
import com.privovio.data.models.building.Door;
import com.privovio.data.models.building.DoorOperator;
import com.privovio.data.models.building.Floor;
import com.privovio.data.models.building.UpdateDoorInfoParam;
import com.privovio.data.models.dashboard.AccessV2LocationDeviceDataChangedEvent;
import com.privovio.data.models.dashboard.LocationDataV2;
import com.privovio.data.models.device.AdoptDevices;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.device.DeviceLocation;
import com.privovio.library.data.Resource;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ILocationService {
    boolean hasCachedBuildings();
    Observable<Resource<List<Building>>> getCompanyAllBuildingList(boolean forceRefresh);

    /**
     * Overload of the single-flag list call with three more switches, scanSecureDoor, scanEnabled
     * and updateDevices, whose effect is left to the implementation.
     */
    Observable<Resource<List<Building>>> getCompanyAllBuildingList(boolean scanSecureDoor, boolean scanEnabled, boolean forceRefresh, boolean updateDevices);
    Observable<?> updateLocationDevices(String locationId, List<String> devicelist);
    Single<Floor> getDefaultFloorInfo();
    /**
     * Unlike the other refresh flags, forceRefresh is a String here, not a boolean.
     */
    Single<JsonResult<Floor>> getFloorInfo(String forceRefresh);
    Observable<JsonResult<List<DoorOperator>>> fetchDoorOperators(boolean refresh);
    Observable<JsonResult<List<Door>>> fetchDoorAttendantDoor(boolean refresh);
    Flowable<List<Building>> observerBuildings();

    Observable<JsonResult<Door>> updateDoorInfo(String doorId, UpdateDoorInfoParam param);
    Observable<JsonResult<LocationDataV2>> getDashboardLocations(List<String> deviceIds, boolean includeCredentials, boolean includeFloors);
    void onDeviceDeleteEvent(@NotNull Device event);
    void onDeviceLocationChangeEvent(@NotNull DeviceLocation event);
    void onDeviceLocationV2ChangeEvent(@NotNull AccessV2LocationDeviceDataChangedEvent event);
    void onDeviceChangeEvent(@NotNull Device event);
    Flowable<AccessV2LocationDeviceDataChangedEvent> observeLocationDeviceDataChanges();
    Flowable<AdoptDevices> observePendingDevices();
    /**
     * Shows the floor picker over fragmentManager; callback gets the floor chosen there.
     */
    void showSelectFloorFragment(AddFloorArgs args, FragmentManager fragmentManager, Function1<Floor, Unit> callback);
}
