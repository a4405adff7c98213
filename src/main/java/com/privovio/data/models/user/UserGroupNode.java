/*
 * A node in a tree of user groups that pairs a UserGroup with its ids, its name and four UI flags:
 * checked, expanded, enabled and unassigned. buildChildNode turns a flat list of groups into
 * linked subtrees by matching each group's upId to a node's id, setting the parent and children
 * links as it goes. The links are not parceled, so a node rebuilt from a Parcel is a root with no
 * children. Level and the parent's checked state are read through the parent link.
 */
package com.privovio.data.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserGroupNode implements Parcelable {
    private UserGroup group;
    private String id;
    private String pid;
    private String name;
    private boolean isChecked = false;
    private ArrayList<UserGroupNode> children = new ArrayList<>();
    private UserGroupNode parent;
    private boolean isExpand = false;
    private boolean enable = true;
    private boolean isUnassigned = false;

    /**
     * Reads fields in exactly the order writeToParcel writes them; children remains a new empty
     * list and parent stays null.
     */
    protected UserGroupNode(Parcel in) {
        group = in.readParcelable(UserGroup.class.getClassLoader());
        id = in.readString();
        pid = in.readString();
        name = in.readString();
        isChecked = in.readByte() != 0;
        isExpand = in.readByte() != 0;
        enable = in.readByte() != 0;
        isUnassigned = in.readByte() != 0;
    }

    public static final Creator<UserGroupNode> CREATOR = new Creator<UserGroupNode>() {
        @Override
        public UserGroupNode createFromParcel(Parcel in) {
            return new UserGroupNode(in);
        }

        @Override
        public UserGroupNode[] newArray(int size) {
            return new UserGroupNode[size];
        }
    };

    /**
     * Starts unchecked; the three-argument constructor below also leaves the group null.
     */
    public UserGroupNode(String id, String pid, String name, UserGroup group) {
        this(id, pid, name, group, false);
    }

    public UserGroupNode(String id, String pid, String name) {
        this(id, pid, name, null);
    }

    public UserGroupNode(String id, String pid, String name, UserGroup group, boolean isChecked) {
        this.id = id;
        this.pid = pid;
        this.name = name;
        this.group = group;
        this.isChecked = isChecked;
    }

    public UserGroup getUserGroup() {
        return group;
    }

    public void setUserGroup(UserGroup group) {
        this.group = group;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns the live list, so changes made through it change this node's children.
     */
    public ArrayList<UserGroupNode> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<UserGroupNode> children) {
        this.children = children;
    }

    public UserGroupNode getParent() {
        return parent;
    }

    public void setParent(UserGroupNode parent) {
        this.parent = parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    /**
     * Walks up the parent chain: a root is 0 and its child is 1.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * For each group whose upId equals this node's id, creates a node whose id is the group's
     * unique id and recurses into it, so deeper groups must point at their parent's unique id.
     * Groups with a null upId are skipped. Each match rescans the whole list, so a chain of upIds
     * that loops back would recurse without end. Duplicate groups in the list yield duplicate
     * nodes.
     */
    public static ArrayList<UserGroupNode> buildChildNode(ArrayList<UserGroup> list, UserGroupNode node) {
        ArrayList<UserGroupNode> nodes = new ArrayList<>();
        for (UserGroup group : list) {
            if (group.getUpId() != null && group.getUpId().equals(node.getId())) {
                boolean isChecked = group.isChecked();
                UserGroupNode treeNode = new UserGroupNode(group.getUniqueId(), node.getId(), group.getName(), group, isChecked);
                treeNode.setParent(node);
                treeNode.setChildren(buildChildNode(list, treeNode));
                nodes.add(treeNode);
            }
        }
        return nodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(group, flags);
        dest.writeString(id);
        dest.writeString(pid);
        dest.writeString(name);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isExpand ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeByte((byte) (isUnassigned ? 1 : 0));
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isUnassigned() {
        return isUnassigned;
    }

    public void setUnassigned(boolean unassigned) {
        isUnassigned = unassigned;
    }

    /**
     * False for a root, because it has no parent.
     */
    public boolean isParentChecked() {
        return parent != null && parent.isChecked;
    }
}
