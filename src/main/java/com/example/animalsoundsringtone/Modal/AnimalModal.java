/*
 * Name and selection flag for one chip; there is no constructor, so a new instance starts with a
 * null name and unselected.
 */
package com.example.animalsoundsringtone.Modal;

// One category chip of the main screen.
public class AnimalModal {
    String animalName;
    boolean selected;

    public String getAnimalName() {
        return animalName;
    }

    public void setName(String animalName) {
        this.animalName = animalName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
