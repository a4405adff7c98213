/*
 * Empty class with no fields or methods, so only its type distinguishes instances.
 */
package com.privovio.basebusiness.events;

public class UpdateDaConfigEvent {
}
