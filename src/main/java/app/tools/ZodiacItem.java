/*
 * Immutable value of one constellation row: an image resource id, a title and a description, set
 * once in the constructor and afterwards only read through the getters.
 */
package app.tools;

/**
 * One row of the constellation list: its image, name and date range.
 */
public final class ZodiacItem {
    /**
     * An Android resource id held as a plain int.
     */
    private final int imageRes;
    private final String title;
    private final String description;

    public ZodiacItem(int imageRes, String title, String description) {
        this.imageRes = imageRes;
        this.title = title;
        this.description = description;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
