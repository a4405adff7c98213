/*
 * Chainable setters for a card-read state row: each returns the builder, so device, time, retry
 * flag, click callback and string id can be set in one expression.
 */
package com.privovio.identification.ui.register.read.batch;

import com.privovio.data.models.device.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CardReadStateModelBuilder {
    CardReadStateModelBuilder device(Device device);

    CardReadStateModelBuilder time(long time);

    CardReadStateModelBuilder showRetry(boolean showRetry);

    CardReadStateModelBuilder clickListener(Function0<Unit> clickListener);

    CardReadStateModelBuilder id_3(CharSequence id);
}
