package com.privovio.basebusiness;

import android.content.Context;

import com.privovio.baseservice.access.IAccessService;
import com.privovio.baseservice.app.IAppService;
import com.privovio.baseservice.chooseresource.IChooseResourceService;
import com.privovio.baseservice.doorgroup.IDoorGroupService;
import com.privovio.baseservice.identification.IdentificationService;
import com.privovio.baseservice.location.ILocationService;
import com.privovio.baseservice.policy.IPolicyService;
import com.privovio.baseservice.systemlog.ISystemLogService;
import com.privovio.baseservice.user.IUserService;
import com.privovio.baseservice.visitor.IVisitorService;
import com.ui.access.rtc.pr.IProtectService;
import com.privovio.router.Router;

import io.reactivex.subjects.PublishSubject;

/**
 * Hands out the services that the feature modules register with the router under "/singleton".
 * Each getter asks the router on every call, so a module that registers late is still found; a
 * module that is not in the app gives null.
 */
public class ServerHolder {

    private static final String SINGLETON = "/singleton";

    private final Context context;

    /**
     * Intercom handset events: true when the handset is hung up, false when it is lifted.
     */
    private final PublishSubject<Boolean> hookOB = PublishSubject.create();

    /**
     * True while a wireless headset is connected.
     */
    private final PublishSubject<Boolean> wirelessHeadset = PublishSubject.create();

    /**
     * A press of the call (answer / hang up) button.
     */
    private final PublishSubject<Boolean> callControlBtnOB = PublishSubject.create();

    /**
     * A press of the microphone mute button.
     */
    private final PublishSubject<Boolean> micMuteBtnOB = PublishSubject.create();

    public ServerHolder(Context context) {
        this.context = context;
    }

    public IAccessService getAccessService() {
        return Router.getService(IAccessService.class, SINGLETON, context);
    }

    public ILocationService getLocationService() {
        return Router.getService(ILocationService.class, SINGLETON, context);
    }

    public ISystemLogService getSystemLogService() {
        return Router.getService(ISystemLogService.class, SINGLETON, context);
    }

    public IUserService getUserService() {
        return Router.getService(IUserService.class, SINGLETON, context);
    }

    public IPolicyService getPolicyService() {
        return Router.getService(IPolicyService.class, SINGLETON, context);
    }

    public IVisitorService getVisitorService() {
        return Router.getService(IVisitorService.class, SINGLETON, context);
    }

    public IChooseResourceService getChooseResourceService() {
        return Router.getService(IChooseResourceService.class, SINGLETON, context);
    }

    public IdentificationService getIdentificationService() {
        return Router.getService(IdentificationService.class, SINGLETON, context);
    }

    public IDoorGroupService getDoorGroupService() {
        return Router.getService(IDoorGroupService.class, SINGLETON, context);
    }

    public IAppService getAppService() {
        return Router.getService(IAppService.class, SINGLETON, context);
    }

    public IProtectService getProtectService() {
        return Router.getService(IProtectService.class, SINGLETON, context);
    }

    public PublishSubject<Boolean> getHookOB() {
        return hookOB;
    }

    public PublishSubject<Boolean> getWirelessHeadset() {
        return wirelessHeadset;
    }

    public PublishSubject<Boolean> getCallControlBtnOB() {
        return callControlBtnOB;
    }

    public PublishSubject<Boolean> getMicMuteBtnOB() {
        return micMuteBtnOB;
    }
}
