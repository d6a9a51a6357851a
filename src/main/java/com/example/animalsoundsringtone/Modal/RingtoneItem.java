package com.example.animalsoundsringtone.Modal;

// One stored favourite: ringtone name, its URL, the animal icon and colour resource.
public class RingtoneItem {
    String name;
    String link;
    int svg;
    int colorCode;

    /**
     * Mirrors one row of the favorites table. link is the key DatabaseHelper looks up and deletes
     * by.
     */
    public RingtoneItem(String name, String link, int svg, int colorCode) {
        this.name = name;
        this.link = link;
        this.svg = svg;
        this.colorCode = colorCode;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getSvg() {
        return svg;
    }

    public int getColorCode() {
        return colorCode;
    }
}
