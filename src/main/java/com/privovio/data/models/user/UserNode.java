/*
 * A user-group tree node that also carries a User. Two such nodes count as equal when the node id
 * and the user's status, first name and last name all match.
 */
package com.privovio.data.models.user;

import android.text.TextUtils;

public class UserNode extends UserGroupNode {
    /**
     * The user shown at this node, fixed at construction.
     */
    private User user;

    public UserNode(String id, String pid, String name, UserGroup group, User staffItem) {
        this(id, pid, name, group, false, staffItem);
    }

    public UserNode(String id, String pid, String name, UserGroup group, boolean isChecked, User staffItem) {
        super(id, pid, name, group, isChecked);
        this.user = staffItem;
    }

    public User getUser() {
        return user;
    }

    /**
     * Any object that is not a UserNode, including a plain UserGroupNode, is unequal. The checked,
     * expanded and enabled flags are ignored. Both nodes must have a non-null user, and
     * TextUtils.equals treats two null names as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UserNode) {
            UserNode _obj = ((UserNode) obj);
            if (!_obj.getId().equals(this.getId())) {
                return false;
            }

            if (!TextUtils.equals(_obj.getUser().getStatus(), this.getUser().getStatus())) {
                return false;
            }

            if (!TextUtils.equals(_obj.getUser().getFirstName(), this.getUser().getFirstName())) {
                return false;
            }

            if (!TextUtils.equals(_obj.getUser().getLastName(), this.getUser().getLastName())) {
                return false;
            }

            if (!TextUtils.equals(_obj.getUser().getStatus(), this.getUser().getStatus())) {
                return false;
            }
            return true;
        }
        return false;
    }
}
