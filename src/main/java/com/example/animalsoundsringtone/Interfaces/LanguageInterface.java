/*
 * Callback for a picked language row: its position and language string.
 */
package com.example.animalsoundsringtone.Interfaces;

public interface LanguageInterface {
    void OnClickItemLanguage(int position, String language);
}
