/*
 * Declares the chained setters for a door guard list row; each returns the builder so calls can be
 * strung together, and id_3 sets the row's key from a CharSequence.
 */
package com.ui.access.ui.device.details.uah.doorguard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DoorGuardItemModelBuilder {
    DoorGuardItemModelBuilder id_3(CharSequence id);

    DoorGuardItemModelBuilder avatarFirst(String avatarFirst);

    DoorGuardItemModelBuilder avatarFull(String avatarFull);

    DoorGuardItemModelBuilder avatarLast(String avatarLast);

    DoorGuardItemModelBuilder avatarUrl(String avatarUrl);

    DoorGuardItemModelBuilder deleteOnClicked(Function0<Unit> deleteOnClicked);

    DoorGuardItemModelBuilder editMode(boolean editMode);

    /**
     * This is a boxed Integer, so it can be null, unlike the two boolean flags.
     */
    DoorGuardItemModelBuilder layoutBg(Integer layoutBg);

    DoorGuardItemModelBuilder showDivider(boolean showDivider);
}
