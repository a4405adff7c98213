/*
 * Plain mutable pair of public type and name strings, with no behavior.
 */
package com.privovio.data.models.account;

public class AuthenticationProvider {
    public String type;
    public String name;
}
