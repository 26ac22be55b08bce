/*
 * One selectable team row for the adapter: a noc code and whether it is checked, both changeable
 * in place.
 */
package com.dalvaza.android2016.appwidget;

public class MyTeamDialogItem {
    private String noc;
    private boolean checked;

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public MyTeamDialogItem(String noc, Boolean checked){
        this.noc = noc;
        this.checked = checked;
    }

    public String getNoc() {
        return noc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setNoc(String noc) {
        this.noc = noc;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
