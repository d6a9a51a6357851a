/*
 * Plain holder for a language row; selected is public as well as having accessors, so list code
 * can flip it directly.
 */
package com.example.animalsoundsringtone.Modal;

// One row of the language picker: flag, display name, locale code and whether it is ticked.
public class LanguageModel {
    int icon;
    String name;
    String specifies;
    public boolean selected;

    public LanguageModel(int icon, String name, String specifies, boolean selected) {
        this.icon = icon;
        this.name = name;
        this.specifies = specifies;
        this.selected = selected;
    }

    /**
     * Takes name before icon, the reverse of the main constructor, and always starts unselected.
     */
    public LanguageModel(String name, int icon, String specifies) {
        this(icon, name, specifies, false);
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getSpecifies() {
        return specifies;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
