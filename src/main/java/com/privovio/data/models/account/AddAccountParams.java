/*
 * Declares fifteen read-only values, thirteen strings and two lists, that the Immutables processor
 * implements as ImmutableAddAccountParams.
 */
package com.privovio.data.models.account;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface AddAccountParams {

    public String area_code();
    public String avatar();
    /**
     * The only required value: the generated builder rejects null here, and build() throws
     * IllegalStateException if it was never set.
     */
    public String email();
    public String face_id();
    public String first_name();
    public String last_name();
    public String nickname();
    public String nfc_token();
    public String nfc_note();
    public String phone();
    public List<String> department_ids();
    public List<NewAccountRoleInfos> roles();
    public String what_I_do();
    public String location_id();
    public String alias();
}
