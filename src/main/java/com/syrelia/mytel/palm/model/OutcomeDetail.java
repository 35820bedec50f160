/*
 * Plain holder of three public strings, a date, a name and a value, with no accessors or checks.
 */
package com.syrelia.mytel.palm.model;

public class OutcomeDetail {
    public String date;
    public String name;
    public String value;
}
