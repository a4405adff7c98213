/*
 * Tree node for a selectable hierarchy: each node links to its parent and holds a mutable child
 * list, plus checked, expanded and enabled flags and a checked count that callers maintain. Level,
 * root and leaf status are derived from those links. As a Parcelable it writes its own fields and,
 * recursively, its parent chain, but never its children. A node rebuilt from a Parcel therefore
 * has an empty child list, and its ancestors are fresh copies.
 */
package com.privovio.data.models.building;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BuildingNode implements Parcelable {
    private String id;
    private String name;
    private String full_name;
    /**
     * Starts empty, so a new node is a leaf until children are added; setChildren replaces the
     * whole list.
     */
    private ArrayList<BuildingNode> children = new ArrayList<>();
    private BuildingNode parent;
    private boolean isChecked = false;
    /**
     * Stored value only; nothing here recomputes it from the children's checked flags.
     */
    private int checkedCount;
    private boolean isExpanded = false;
    private boolean isEnable = true;
    private String extra_type;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * misreads every later field.
     */
    protected BuildingNode(Parcel in) {
        id = in.readString();
        name = in.readString();
        full_name = in.readString();
        extra_type = in.readString();
        // Recurses through the parent's own Parcel constructor, so the whole ancestor chain is
        // rebuilt, each ancestor with an empty children list.
        parent = in.readParcelable(BuildingNode.class.getClassLoader());
        isChecked = in.readByte() != 0;
        isExpanded = in.readByte() != 0;
        isEnable = in.readByte() != 0;
        checkedCount = in.readInt();
    }

    /**
     * Uses the short name as the full name too.
     */
    public BuildingNode(String id, String name) {
        this(id, name, name);
    }

    public BuildingNode(String id, String name, String full_name) {
        this.id = id;
        this.name = name;
        this.full_name = full_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return full_name;
    }

    public ArrayList<BuildingNode> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<BuildingNode> children) {
        this.children = children;
    }

    public BuildingNode getParent() {
        return parent;
    }

    public void setParent(BuildingNode parent) {
        this.parent = parent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public int getLevel() {
        // Walks up the parent links: a root gives 0, its child 1 and a grandchild 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public ArrayList<BuildingNode> getBrothers() {
        // Returns the parent's live child list, which includes this node; on a root the parent is
        // null and this throws NullPointerException.
        return getParent().getChildren();
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public String getExtra_type() {
        // Maps a null extra_type to an empty string, so this getter never returns null.
        return extra_type == null ? "" : extra_type;
    }

    public void setExtra_type(String extra_type) {
        this.extra_type = extra_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(full_name);
        dest.writeString(extra_type);
        dest.writeParcelable(parent, flags);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isExpanded ? 1 : 0));
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeInt(checkedCount);
    }

    public static final Creator<BuildingNode> CREATOR = new Creator<BuildingNode>() {
        @Override
        public BuildingNode createFromParcel(Parcel in) {
            return new BuildingNode(in);
        }

        @Override
        public BuildingNode[] newArray(int size) {
            return new BuildingNode[size];
        }
    };
}
