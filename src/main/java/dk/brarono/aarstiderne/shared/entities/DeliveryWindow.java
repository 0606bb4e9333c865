package dk.brarono.aarstiderne.shared.entities;

import java.util.Date;

/**
 * Title, subtitle, code and date can't be changed after construction; label and note can be set
 * later.
 */
public final class DeliveryWindow {
    private String label;
    private String note;
    private final String title;
    private final String subtitle;
    private final String code;
    private final Date date;
    private boolean selected;

    public DeliveryWindow(String title, String subtitle, String code, Date date) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.date = date;
    }

    /**
     * Selection state can only be given here, because the class has no setter for it.
     */
    public DeliveryWindow(String label, String note, String title, String subtitle, String code, Date date, boolean selected) {
        this(title, subtitle, code, date);
        this.label = label;
        this.note = note;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }
}
