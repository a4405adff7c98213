/*
 * Mutable holder for one privilege: its constant keys, condition parameters and integer actions.
 */
package com.privovio.data.models.account;

public class Privilege {
    public String privilege_const_key;
    public String privilege_condition_const_key;
    public String privilege_condition_params;
    public int actions;
}
