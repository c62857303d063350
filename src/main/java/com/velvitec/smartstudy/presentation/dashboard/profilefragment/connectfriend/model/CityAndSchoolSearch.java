package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model;

/**
 * A city or school in the connect-friend search lists; type is "city" or "school".
 */
public class CityAndSchoolSearch {
    private String name;
    /**
     * Selection is fixed at construction with no setter, so a changed selection needs a new
     * object.
     */
    private boolean selected;
    private int id;
    private String type;

    public CityAndSchoolSearch(String name, boolean selected, int id, String type) {
        this.name = name;
        this.selected = selected;
        this.id = id;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
