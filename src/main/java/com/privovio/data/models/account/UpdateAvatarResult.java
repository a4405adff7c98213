/*
 * Result holder with a single public url string for an avatar update.
 */
package com.privovio.data.models.account;

public class UpdateAvatarResult {

    public String url;
}
