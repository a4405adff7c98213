/*
 * Declares a fluent builder for one device row in a list, where each method sets one attribute and
 * returns the builder so calls can be chained. TypeInDevicesItemViewModel_ implements it, requires
 * uniId and deviceInfo before the model is added, and passes the three callbacks on to the view.
 */
package com.privovio.identification.ui.nfcmanager.register.device;

import com.privovio.data.models.device.AccessDevice;
import com.privovio.data.models.device.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface TypeInDevicesItemViewModelBuilder {

    /**
     * The implementation forwards this to id_4, which sets the model id from a CharSequence.
     */
    TypeInDevicesItemViewModelBuilder id_3(CharSequence id);

    TypeInDevicesItemViewModelBuilder divideVisibility(boolean divideVisibility);

    TypeInDevicesItemViewModelBuilder bgLayout(Integer bgLayout);

    TypeInDevicesItemViewModelBuilder uniId(String uniId);

    TypeInDevicesItemViewModelBuilder isAllowThirdPartyCards(boolean isAllowThirdPartyCards);

    TypeInDevicesItemViewModelBuilder deviceInfo(AccessDevice deviceInfo);

    TypeInDevicesItemViewModelBuilder stopAnim(boolean stopAnim);

    TypeInDevicesItemViewModelBuilder listener(Function1<? super AccessDevice, Unit> listener);

    TypeInDevicesItemViewModelBuilder locationListener(Function1<? super Device, Unit> listener);

    TypeInDevicesItemViewModelBuilder wiegandTipListener(Function0<Unit> listener);
}
