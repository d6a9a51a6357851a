package com.example.animalsoundsringtone.Modal;

// One animal of the list: icon, colour resource, name, wikipedia link and its key in the JSON.
public class AnimalDetailModal {
    int svg;
    int colorCode;
    String name;
    String link;
    String firebaseName;

    /**
     * There are no setters, so an animal never changes after construction. svg and colorCode are
     * resource ids.
     */
    public AnimalDetailModal(int svg, int colorCode, String name, String link, String firebaseName) {
        this.svg = svg;
        this.colorCode = colorCode;
        this.name = name;
        this.link = link;
        this.firebaseName = firebaseName;
    }

    public int getSvg() {
        return svg;
    }

    public int getColorCode() {
        return colorCode;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getFirebaseName() {
        return firebaseName;
    }
}
