/*
 * Registers three location screens with the URI router, one register call per path, pairing each
 * path with the fully qualified name of the activity to open.
 */
package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

public class UriAnnotationInit_1b7423eace26c1c896ba4fe071d79d03 implements IUriAnnotationInit {

	@Override
	public void init(UriAnnotationHandler handler) {
		// The class is named only by a string, so the compiler does not check it against the real
		// activity.
		handler.register("", "", "/location/details", "com.ui.location.ui.group.LocationGroupActivity", false);
		handler.register("", "", "/location/list", "com.ui.location.ui.group.list.LocationGroupListActivity", false);
		handler.register("", "", "/location/edit/Floor2", "com.ui.location.ui.floor.editv2.EditFloorV2Activity", false);
	}
}
