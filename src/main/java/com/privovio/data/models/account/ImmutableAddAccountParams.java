package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable implementation of {@link AddAccountParams}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAddAccountParams.builder()}.
 */
public final class ImmutableAddAccountParams implements AddAccountParams {
    /**
     * Email is never null in any instance, because every constructor call passes a checked or
     * already stored value. Every other attribute may be null, and a non-null list is always
     * unmodifiable.
     */
    private final String area_code;
    private final String avatar;
    private final String email;
    private final String face_id;
    private final String first_name;
    private final String last_name;
    private final String nickname;
    private final String nfc_token;
    private final String nfc_note;
    private final String phone;
    private final List<String> department_ids;
    private final List<NewAccountRoleInfos> roles;
    private final String what_I_do;
    private final String location_id;
    private final String alias;

    /**
     * Stores each argument as given, with no copying and no null checks. Callers must pass lists
     * that are already unmodifiable and a non-null email, as build() and the with-methods do.
     */
    private ImmutableAddAccountParams(
            String area_code,
            String avatar,
            String email,
            String face_id,
            String first_name,
            String last_name,
            String nickname,
            String nfc_token,
            String nfc_note,
            String phone,
            List<String> department_ids,
            List<NewAccountRoleInfos> roles,
            String what_I_do,
            String location_id,
            String alias) {
        this.area_code = area_code;
        this.avatar = avatar;
        this.email = email;
        this.face_id = face_id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.nickname = nickname;
        this.nfc_token = nfc_token;
        this.nfc_note = nfc_note;
        this.phone = phone;
        this.department_ids = department_ids;
        this.roles = roles;
        this.what_I_do = what_I_do;
        this.location_id = location_id;
        this.alias = alias;
    }

    /**
     * @return The value of the {@code area_code} attribute
     */
    @Override
    public String area_code() {
        return area_code;
    }

    /**
     * @return The value of the {@code avatar} attribute
     */
    @Override
    public String avatar() {
        return avatar;
    }

    /**
     * @return The value of the {@code email} attribute
     */
    @Override
    public String email() {
        return email;
    }

    /**
     * @return The value of the {@code face_id} attribute
     */
    @Override
    public String face_id() {
        return face_id;
    }

    /**
     * @return The value of the {@code first_name} attribute
     */
    @Override
    public String first_name() {
        return first_name;
    }

    /**
     * @return The value of the {@code last_name} attribute
     */
    @Override
    public String last_name() {
        return last_name;
    }

    /**
     * @return The value of the {@code nickname} attribute
     */
    @Override
    public String nickname() {
        return nickname;
    }

    /**
     * @return The value of the {@code nfc_token} attribute
     */
    @Override
    public String nfc_token() {
        return nfc_token;
    }

    /**
     * @return The value of the {@code nfc_note} attribute
     */
    @Override
    public String nfc_note() {
        return nfc_note;
    }

    /**
     * @return The value of the {@code phone} attribute
     */
    @Override
    public String phone() {
        return phone;
    }

    /**
     * @return The value of the {@code department_ids} attribute
     */
    @Override
    public List<String> department_ids() {
        return department_ids;
    }

    /**
     * @return The value of the {@code roles} attribute
     */
    @Override
    public List<NewAccountRoleInfos> roles() {
        return roles;
    }

    /**
     * @return The value of the {@code what_I_do} attribute
     */
    @Override
    public String what_I_do() {
        return what_I_do;
    }

    /**
     * @return The value of the {@code location_id} attribute
     */
    @Override
    public String location_id() {
        return location_id;
    }

    /**
     * @return The value of the {@code alias} attribute
     */
    @Override
    public String alias() {
        return alias;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#area_code() area_code} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for area_code
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withArea_code(String value) {
        // The null-safe equals lets an unchanged value return this instead of a new object, so a
        // with-call may not give a distinct instance. The same rule holds for every scalar
        // with-method below.
        if (equals(this.area_code, value)) return this;
        // All other attributes, including the unmodifiable lists, are shared by reference with the
        // new instance.
        return new ImmutableAddAccountParams(
                value,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#avatar() avatar} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for avatar
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withAvatar(String value) {
        if (equals(this.avatar, value)) return this;
        return new ImmutableAddAccountParams(
                this.area_code,
                value,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#email() email} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for email
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withEmail(String value) {
        // Email is never null here, so equals is called on it directly. A null argument compares
        // unequal and then fails requireNonNull with a NullPointerException naming "email".
        if (this.email.equals(value)) return this;
        String newValue = requireNonNull(value, "email");
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                newValue,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#face_id() face_id} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for face_id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withFace_id(String value) {
        if (equals(this.face_id, value)) return this;
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                value,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#first_name() first_name} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for first_name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withFirst_name(String value) {
        if (equals(this.first_name, value)) return this;
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                value,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#last_name() last_name} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for last_name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withLast_name(String value) {
        if (equals(this.last_name, value)) return this;
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                value,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#nickname() nickname} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for nickname
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withNickname(String value) {
        if (equals(this.nickname, value)) return this;
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                value,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#nfc_token() nfc_token} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for nfc_token
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withNfc_token(String value) {
        if (equals(this.nfc_token, value)) return this;
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                value,
                this.nfc_note,
                this.phone,
                this.department_ids,
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#nfc_note() nfc_note} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for nfc_note
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withNfc_note(String value) {
        if (equals(this.nfc_note, value)) return this;
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                value,
                this.phone,
                this.department_ids,
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#phone() phone} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for phone
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withPhone(String value) {
        if (equals(this.phone, value)) return this;
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                value,
                this.department_ids,
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AddAccountParams#department_ids() department_ids}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAddAccountParams withDepartment_ids(String... elements) {
        // A null array sets the list to null rather than to an empty list. Unlike the Iterable
        // overload, there is no shortcut returning this.
        if (elements == null) return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                null,
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
        // Elements are copied into a new list, so later changes to the caller's array do not reach
        // this instance. A null element throws NullPointerException, and an empty array yields the
        // shared empty list.
        List<String> newValue = elements == null ? null : createSafeList(Arrays.asList(elements), true, false);
        // The list was just built here and nothing else holds it, so it is wrapped without a
        // second copy.
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                createUnmodifiableList(false, newValue),
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AddAccountParams#department_ids() department_ids}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of department_ids elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAddAccountParams withDepartment_ids(Iterable<String> elements) {
        // Only the identical list object short-circuits, so an equal but distinct list still
        // produces a new instance. Passing null sets department_ids to null.
        if (this.department_ids == elements) return this;
        List<String> newValue = elements == null ? null : createSafeList(elements, true, false);
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                newValue == null ? null : createUnmodifiableList(false, newValue),
                this.roles,
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AddAccountParams#roles() roles}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAddAccountParams withRoles(NewAccountRoleInfos... elements) {
        // Same rules as the department_ids array overload: null clears the list to null, elements
        // are copied, and each element must be non-null.
        if (elements == null) return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                null,
                this.what_I_do,
                this.location_id,
                this.alias);
        List<NewAccountRoleInfos> newValue = elements == null ? null : createSafeList(Arrays.asList(elements), true, false);
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                createUnmodifiableList(false, newValue),
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AddAccountParams#roles() roles}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of roles elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAddAccountParams withRoles(Iterable<? extends NewAccountRoleInfos> elements) {
        // This is a reference check only, as for department_ids, and null sets roles to null. The
        // wildcard accepts lists of any subtype of NewAccountRoleInfos.
        if (this.roles == elements) return this;
        List<NewAccountRoleInfos> newValue = elements == null ? null : createSafeList(elements, true, false);
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                newValue == null ? null : createUnmodifiableList(false, newValue),
                this.what_I_do,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#what_I_do() what_I_do} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for what_I_do
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withWhat_I_do(String value) {
        if (equals(this.what_I_do, value)) return this;
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                this.roles,
                value,
                this.location_id,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#location_id() location_id} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for location_id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withLocation_id(String value) {
        if (equals(this.location_id, value)) return this;
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                this.roles,
                this.what_I_do,
                value,
                this.alias);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddAccountParams#alias() alias} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for alias
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddAccountParams withAlias(String value) {
        if (equals(this.alias, value)) return this;
        return new ImmutableAddAccountParams(
                this.area_code,
                this.avatar,
                this.email,
                this.face_id,
                this.first_name,
                this.last_name,
                this.nickname,
                this.nfc_token,
                this.nfc_note,
                this.phone,
                this.department_ids,
                this.roles,
                this.what_I_do,
                this.location_id,
                value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableAddAccountParams} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        // Only another ImmutableAddAccountParams can be equal. Any other AddAccountParams
        // implementation holding the same values compares unequal.
        if (this == another) return true;
        return another instanceof ImmutableAddAccountParams
                && equalTo((ImmutableAddAccountParams) another);
    }

    private boolean equalTo(ImmutableAddAccountParams another) {
        // Email is compared directly because it is never null. Every other attribute goes through
        // the null-safe helper, so two nulls count as equal, and lists compare element by element
        // in order.
        return equals(area_code, another.area_code)
                && equals(avatar, another.avatar)
                && email.equals(another.email)
                && equals(face_id, another.face_id)
                && equals(first_name, another.first_name)
                && equals(last_name, another.last_name)
                && equals(nickname, another.nickname)
                && equals(nfc_token, another.nfc_token)
                && equals(nfc_note, another.nfc_note)
                && equals(phone, another.phone)
                && equals(department_ids, another.department_ids)
                && equals(roles, another.roles)
                && equals(what_I_do, another.what_I_do)
                && equals(location_id, another.location_id)
                && equals(alias, another.alias);
    }

    /**
     * Computes a hash code from attributes: {@code area_code}, {@code avatar}, {@code email}, {@code face_id}, {@code first_name}, {@code last_name}, {@code nickname}, {@code nfc_token}, {@code nfc_note}, {@code phone}, {@code department_ids}, {@code roles}, {@code what_I_do}, {@code location_id}, {@code alias}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step computes h = h * 33 + hash, since h + (h << 5) equals h * 33, and int overflow
        // wraps silently. For example, with a null area_code the first step gives 5381 * 33 + 0 =
        // 177573. The attribute set must match equalTo so that equal instances hash alike.
        int h = 5381;
        h += (h << 5) + hashCode(area_code);
        h += (h << 5) + hashCode(avatar);
        // Email is hashed directly because it is never null; null attributes contribute 0 through
        // the helper.
        h += (h << 5) + email.hashCode();
        h += (h << 5) + hashCode(face_id);
        h += (h << 5) + hashCode(first_name);
        h += (h << 5) + hashCode(last_name);
        h += (h << 5) + hashCode(nickname);
        h += (h << 5) + hashCode(nfc_token);
        h += (h << 5) + hashCode(nfc_note);
        h += (h << 5) + hashCode(phone);
        h += (h << 5) + hashCode(department_ids);
        h += (h << 5) + hashCode(roles);
        h += (h << 5) + hashCode(what_I_do);
        h += (h << 5) + hashCode(location_id);
        h += (h << 5) + hashCode(alias);
        return h;
    }

    /**
     * Prints the immutable value {@code AddAccountParams} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // Every attribute is printed verbatim, including nfc_token and face_id. Null values print
        // as "null", and lists use their own toString.
        return "AddAccountParams{"
                + "area_code=" + area_code
                + ", avatar=" + avatar
                + ", email=" + email
                + ", face_id=" + face_id
                + ", first_name=" + first_name
                + ", last_name=" + last_name
                + ", nickname=" + nickname
                + ", nfc_token=" + nfc_token
                + ", nfc_note=" + nfc_note
                + ", phone=" + phone
                + ", department_ids=" + department_ids
                + ", roles=" + roles
                + ", what_I_do=" + what_I_do
                + ", location_id=" + location_id
                + ", alias=" + alias
                + "}";
    }

    /**
     * Creates an immutable copy of a {@link AddAccountParams} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable AddAccountParams instance
     */
    public static ImmutableAddAccountParams copyOf(AddAccountParams instance) {
        // An existing immutable instance is returned as is, with no copy. For any other
        // implementation the builder copies the values. A null instance or a null email throws
        // NullPointerException, and null lists stay null.
        if (instance instanceof ImmutableAddAccountParams) {
            return (ImmutableAddAccountParams) instance;
        }
        return ImmutableAddAccountParams.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableAddAccountParams ImmutableAddAccountParams}.
     * <pre>
     * ImmutableAddAccountParams.builder()
     *    .area_code(String | null) // nullable {@link AddAccountParams#area_code() area_code}
     *    .avatar(String | null) // nullable {@link AddAccountParams#avatar() avatar}
     *    .email(String) // required {@link AddAccountParams#email() email}
     *    .face_id(String | null) // nullable {@link AddAccountParams#face_id() face_id}
     *    .first_name(String | null) // nullable {@link AddAccountParams#first_name() first_name}
     *    .last_name(String | null) // nullable {@link AddAccountParams#last_name() last_name}
     *    .nickname(String | null) // nullable {@link AddAccountParams#nickname() nickname}
     *    .nfc_token(String | null) // nullable {@link AddAccountParams#nfc_token() nfc_token}
     *    .nfc_note(String | null) // nullable {@link AddAccountParams#nfc_note() nfc_note}
     *    .phone(String | null) // nullable {@link AddAccountParams#phone() phone}
     *    .addDepartment_ids|addAllDepartment_ids(String) // {@link AddAccountParams#department_ids() department_ids} elements
     *    .addRoles|addAllRoles(com.privovio.data.models.account.NewAccountRoleInfos) // {@link AddAccountParams#roles() roles} elements
     *    .what_I_do(String | null) // nullable {@link AddAccountParams#what_I_do() what_I_do}
     *    .location_id(String | null) // nullable {@link AddAccountParams#location_id() location_id}
     *    .alias(String | null) // nullable {@link AddAccountParams#alias() alias}
     *    .build();
     * </pre>
     * @return A new ImmutableAddAccountParams builder
     */
    public static ImmutableAddAccountParams.Builder builder() {
        // Each call returns a fresh builder with email missing and both lists unset.
        return new ImmutableAddAccountParams.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableAddAccountParams ImmutableAddAccountParams}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class Builder {
        /**
         * Each required attribute owns one bit, and email is the only one.
         */
        private static final long INIT_BIT_EMAIL = 0x1L;
        /**
         * Starts with the email bit set. email() clears it, and build() refuses to run while any
         * bit remains, so a new required attribute needs its own bit here as well as in the
         * missing-attributes message.
         */
        private long initBits = 0x1L;

        private String area_code;
        private String avatar;
        private String email;
        private String face_id;
        private String first_name;
        private String last_name;
        private String nickname;
        private String nfc_token;
        private String nfc_note;
        private String phone;
        /**
         * Null marks a list that was never touched, and build() keeps it null rather than turning
         * it into an empty list.
         */
        private List<String> department_ids = null;
        private List<NewAccountRoleInfos> roles = null;
        private String what_I_do;
        private String location_id;
        private String alias;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code AddAccountParams} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(AddAccountParams instance) {
            // Null scalars in the source leave the builder's current values in place. Lists are
            // appended to, not replaced, so calling from twice with the same source duplicates
            // every list element. Email is copied unconditionally, so a source with a null email
            // throws.
            requireNonNull(instance, "instance");
            String areaCodeValue = instance.area_code();
            if (areaCodeValue != null) {
                area_code(areaCodeValue);
            }
            String avatarValue = instance.avatar();
            if (avatarValue != null) {
                avatar(avatarValue);
            }
            email(instance.email());
            String face_idValue = instance.face_id();
            if (face_idValue != null) {
                face_id(face_idValue);
            }
            String first_nameValue = instance.first_name();
            if (first_nameValue != null) {
                first_name(first_nameValue);
            }
            String last_nameValue = instance.last_name();
            if (last_nameValue != null) {
                last_name(last_nameValue);
            }
            String nicknameValue = instance.nickname();
            if (nicknameValue != null) {
                nickname(nicknameValue);
            }
            String nfc_tokenValue = instance.nfc_token();
            if (nfc_tokenValue != null) {
                nfc_token(nfc_tokenValue);
            }
            String nfc_noteValue = instance.nfc_note();
            if (nfc_noteValue != null) {
                nfc_note(nfc_noteValue);
            }
            String phoneValue = instance.phone();
            if (phoneValue != null) {
                phone(phoneValue);
            }
            List<String> department_idsValue = instance.department_ids();
            if (department_idsValue != null) {
                addAllDepartment_ids(department_idsValue);
            }
            List<NewAccountRoleInfos> rolesValue = instance.roles();
            if (rolesValue != null) {
                addAllRoles(rolesValue);
            }
            String what_I_doValue = instance.what_I_do();
            if (what_I_doValue != null) {
                what_I_do(what_I_doValue);
            }
            String location_idValue = instance.location_id();
            if (location_idValue != null) {
                location_id(location_idValue);
            }
            String aliasValue = instance.alias();
            if (aliasValue != null) {
                alias(aliasValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#area_code() area_code} attribute.
         * @param area_code The value for area_code (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder area_code(String area_code) {
            this.area_code = area_code;
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#avatar() avatar} attribute.
         * @param avatar The value for avatar (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#email() email} attribute.
         * @param email The value for email 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder email(String email) {
            // The bit is cleared only after the null check passes, so a failed call leaves email
            // counted as missing. Setting email again simply overwrites the earlier value.
            this.email = requireNonNull(email, "email");
            initBits &= ~INIT_BIT_EMAIL;
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#face_id() face_id} attribute.
         * @param face_id The value for face_id (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder face_id(String face_id) {
            this.face_id = face_id;
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#first_name() first_name} attribute.
         * @param first_name The value for first_name (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder first_name(String first_name) {
            this.first_name = first_name;
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#last_name() last_name} attribute.
         * @param last_name The value for last_name (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder last_name(String last_name) {
            this.last_name = last_name;
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#nickname() nickname} attribute.
         * @param nickname The value for nickname (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#nfc_token() nfc_token} attribute.
         * @param nfc_token The value for nfc_token (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder nfc_token(String nfc_token) {
            this.nfc_token = nfc_token;
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#nfc_note() nfc_note} attribute.
         * @param nfc_note The value for nfc_note (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder nfc_note(String nfc_note) {
            this.nfc_note = nfc_note;
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#phone() phone} attribute.
         * @param phone The value for phone (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * Adds one element to {@link AddAccountParams#department_ids() department_ids} list.
         * @param element A department_ids element
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addDepartment_ids(String element) {
            // The list is created lazily, so a builder that never touches department_ids builds
            // with null.
            if (this.department_ids == null) {
                this.department_ids = new ArrayList<String>();
            }
            // A null element throws NullPointerException with the message "department_ids element"
            // and is not added.
            this.department_ids.add(requireNonNull(element, "department_ids element"));
            return this;
        }

        /**
         * Adds elements to {@link AddAccountParams#department_ids() department_ids} list.
         * @param elements An array of department_ids elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addDepartment_ids(String... elements) {
            // The list is created before the loop, so even an empty array makes the built list
            // empty instead of null. A null array throws NullPointerException. A null element
            // part-way through throws after the earlier elements were already added.
            if (this.department_ids == null) {
                this.department_ids = new ArrayList<String>();
            }
            for (String element : elements) {
                this.department_ids.add(requireNonNull(element, "department_ids element"));
            }
            return this;
        }

        /**
         * Sets or replaces all elements for {@link AddAccountParams#department_ids() department_ids} list.
         * @param elements An iterable of department_ids elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder department_ids(Iterable<String> elements) {
            // Null resets the list to the never-set state, which builds as null. An empty iterable
            // instead gives an empty list.
            if (elements == null) {
                this.department_ids = null;
                return this;
            }
            // The old list is dropped first, so this call replaces the contents rather than
            // appending to them.
            this.department_ids = new ArrayList<String>();
            return addAllDepartment_ids(elements);
        }

        /**
         * Adds elements to {@link AddAccountParams#department_ids() department_ids} list.
         * @param elements An iterable of department_ids elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addAllDepartment_ids(Iterable<String> elements) {
            // A null iterable throws NullPointerException, also with the message "department_ids
            // element". Elements are checked one at a time, so a null element stops the loop and
            // keeps the ones added before it.
            requireNonNull(elements, "department_ids element");
            if (this.department_ids == null) {
                this.department_ids = new ArrayList<String>();
            }
            for (String element : elements) {
                this.department_ids.add(requireNonNull(element, "department_ids element"));
            }
            return this;
        }

        /**
         * Adds one element to {@link AddAccountParams#roles() roles} list.
         * @param element A roles element
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addRoles(NewAccountRoleInfos element) {
            // Same rules as addDepartment_ids: lazy creation, and a null element throws with the
            // message "roles element".
            if (this.roles == null) {
                this.roles = new ArrayList<NewAccountRoleInfos>();
            }
            this.roles.add(requireNonNull(element, "roles element"));
            return this;
        }

        /**
         * Adds elements to {@link AddAccountParams#roles() roles} list.
         * @param elements An array of roles elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addRoles(NewAccountRoleInfos... elements) {
            // Same as the department_ids array overload: the list is created before the loop, a
            // null array throws, and a null element part-way through keeps the earlier elements.
            if (this.roles == null) {
                this.roles = new ArrayList<NewAccountRoleInfos>();
            }
            for (NewAccountRoleInfos element : elements) {
                this.roles.add(requireNonNull(element, "roles element"));
            }
            return this;
        }

        /**
         * Sets or replaces all elements for {@link AddAccountParams#roles() roles} list.
         * @param elements An iterable of roles elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder roles(Iterable<? extends NewAccountRoleInfos> elements) {
            // Null resets roles to the never-set state, and anything else replaces the current
            // contents.
            if (elements == null) {
                this.roles = null;
                return this;
            }
            this.roles = new ArrayList<NewAccountRoleInfos>();
            return addAllRoles(elements);
        }

        /**
         * Adds elements to {@link AddAccountParams#roles() roles} list.
         * @param elements An iterable of roles elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addAllRoles(Iterable<? extends NewAccountRoleInfos> elements) {
            // A null iterable or a null element throws NullPointerException with the message
            // "roles element". Elements added before the failure remain.
            requireNonNull(elements, "roles element");
            if (this.roles == null) {
                this.roles = new ArrayList<NewAccountRoleInfos>();
            }
            for (NewAccountRoleInfos element : elements) {
                this.roles.add(requireNonNull(element, "roles element"));
            }
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#what_I_do() what_I_do} attribute.
         * @param what_I_do The value for what_I_do (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder what_I_do(String what_I_do) {
            this.what_I_do = what_I_do;
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#location_id() location_id} attribute.
         * @param location_id The value for location_id (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder location_id(String location_id) {
            this.location_id = location_id;
            return this;
        }

        /**
         * Initializes the value for the {@link AddAccountParams#alias() alias} attribute.
         * @param alias The value for alias (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        /**
         * Builds a new {@link ImmutableAddAccountParams ImmutableAddAccountParams}.
         * @return An immutable instance of AddAccountParams
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableAddAccountParams build() {
            // Fails with IllegalStateException naming each missing required attribute, for example
            // "Cannot build AddAccountParams, some of required attributes are not set [email]".
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            // The lists are copied (clone true) because the builder keeps its own ArrayLists.
            // Later add calls on the same builder therefore never change instances already built,
            // and null lists stay null.
            return new ImmutableAddAccountParams(
                    area_code,
                    avatar,
                    email,
                    face_id,
                    first_name,
                    last_name,
                    nickname,
                    nfc_token,
                    nfc_note,
                    phone,
                    department_ids == null ? null : createUnmodifiableList(true, department_ids),
                    roles == null ? null : createUnmodifiableList(true, roles),
                    what_I_do,
                    location_id,
                    alias);
        }

        /**
         * Collects the names whose init bits are still set; the List toString produces the
         * bracketed form in the message.
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<String>();
            if ((initBits & INIT_BIT_EMAIL) != 0) attributes.add("email");
            return "Cannot build AddAccountParams, some of required attributes are not set " + attributes;
        }
    }

    /**
     * Copies any iterable into a new list. An empty Collection returns the shared empty list at
     * once, while other iterables always allocate. skipNulls is tested before checkNulls, so it
     * wins when both are true. Every caller here passes checkNulls true and skipNulls false, so a
     * null element throws NullPointerException with the message "element".
     */
    private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
        ArrayList<T> list;
        if (iterable instanceof Collection<?>) {
            int size = ((Collection<?>) iterable).size();
            // The shared empty list is immutable, and createUnmodifiableList returns it unchanged
            // for size 0.
            if (size == 0) return Collections.emptyList();
            list = new ArrayList<T>();
        } else {
            list = new ArrayList<T>();
        }
        for (T element : iterable) {
            if (skipNulls && element == null) continue;
            if (checkNulls) requireNonNull(element, "element");
            list.add(element);
        }
        return list;
    }

    /**
     * Sizes 0 and 1 map to compact immutable lists. For larger lists, clone true wraps a fresh
     * copy, while clone false wraps the given list itself, so the caller must not keep or change
     * that list afterwards.
     */
    private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
        switch(list.size()) {
        case 0: return Collections.emptyList();
        // The single element is read out, so the result no longer depends on the source list.
        case 1: return Collections.singletonList(list.get(0));
        default:
          if (clone) {
            return Collections.unmodifiableList(new ArrayList<T>(list));
          } else {
            // Spare capacity is dropped because the wrapped list never grows again. For example, a
            // 3-element ArrayList with capacity 10 is trimmed to capacity 3 and wrapped without
            // copying.
            if (list instanceof ArrayList<?>) {
              ((ArrayList<?>) list).trimToSize();
            }
            return Collections.unmodifiableList(list);
          }
        }
    }

    /**
     * Null-safe: two nulls are equal, and null never equals a non-null value.
     */
    private static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Returns its argument so checks can be written inline in assignments and calls.
     */
    private static <T> T requireNonNull(T t, String message) {
        if (t == null) {
            throw new NullPointerException(message);
        }
        return t;
    }

    /**
     * A null attribute contributes 0 to the hash.
     */
    private static int hashCode(Object o) {
        return o != null ? o.hashCode() : 0;
    }
}
