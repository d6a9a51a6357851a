package utils;

// Flags the screens clear when they leave the foreground or stop playing.
public final class SessionFlags {
    /**
     * Static, so every screen in the process shares the same values.
     */
    public static boolean active;
    public static boolean isPlaying;
    public static boolean exitDialogActive;
    public static boolean inForeground;

    private SessionFlags() {
    }
}
