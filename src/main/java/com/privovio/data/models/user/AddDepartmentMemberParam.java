package com.privovio.data.models.user;

import org.immutables.value.Value;

/**
 * Body of the add-department-member call; it carries no fields of its own.
 */
@Value.Immutable
public interface AddDepartmentMemberParam {
}
