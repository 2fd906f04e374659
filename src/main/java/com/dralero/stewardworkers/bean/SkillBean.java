package com.dralero.stewardworkers.bean;

/**
 * A service type.
 */
public class SkillBean {
    private String id;
    private String name;
    private String service;
    /**
     * Chosen on the screen, not sent by the server.
     */
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getService() {
        return service;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
