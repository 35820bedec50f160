/*
 * Holds one item's state: a title fixed at construction, plus selected and expanded flags, a
 * position and a width that can change later. It is attached as a view tag so that click listeners
 * can read it back.
 */
package com.alibaba.aliweex.adapter.view;

public class ItemTag {
    private String title;
    private boolean selected;
    private int position;
    private boolean expanded;
    private int width;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Only the title is set here; the flags start false and position and width start at 0 until
     * they are set.
     */
    public ItemTag(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
