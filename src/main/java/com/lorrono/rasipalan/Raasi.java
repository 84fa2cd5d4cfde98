/*
 * Mutable holder for one sign's forecast: an id and name plus weekly, monthly and annual text.
 * MainActivity fills it from the Parse fields of the same names, and WeeklyFragment reads it
 * through GlobalValues.selectedRaasi.
 */
package com.lorrono.rasipalan;

public class Raasi {

    /**
     * Equals the grid position that was tapped, since MainActivity queries RaasiId by that
     * position.
     */
    private int raasiId;
    private String raasiName;
    /**
     * Any text field may be null when the backend row lacks that field.
     */
    private String weeklyPalan;
    private String monthlyPalan;
    private String annualPalan;

    public Raasi(int raasiId, String raasiName, String weeklyPalan, String monthlyPalan, String annualPalan){
        this.raasiId = raasiId;
        this.raasiName = raasiName;
        this.weeklyPalan = weeklyPalan;
        this.monthlyPalan = monthlyPalan;
        this.annualPalan = annualPalan;
    }

    public int getRaasiId() {
        return raasiId;
    }

    public void setRaasiId(int raasiId) {
        this.raasiId = raasiId;
    }

    public String getRaasiName() {
        return raasiName;
    }

    public void setRaasiName(String raasiName) {
        this.raasiName = raasiName;
    }

    public String getWeeklyPalan() {
        return weeklyPalan;
    }

    public void setWeeklyPalan(String weeklyPalan) {
        this.weeklyPalan = weeklyPalan;
    }

    public String getMonthlyPalan() {
        return monthlyPalan;
    }

    public void setMonthlyPalan(String monthlyPalan) {
        this.monthlyPalan = monthlyPalan;
    }

    public String getAnnualPalan() {
        return annualPalan;
    }

    public void setAnnualPalan(String annualPalan) {
        this.annualPalan = annualPalan;
    }
}
